/*
 * The pager builds a new page view in instantiateItem and removes it in destroyItem. At any time,
 * only the current page and its neighbours exist. The counter is set once for the start page, and
 * after that the page-change listener updates it. Tapping any image also finishes the activity.
 */
package com.belvaren.cloud.linfen.module.news.activity;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belvaren.cloud.linfen.R;
import com.belvaren.cloud.linfen.app.ToolBarActivity;
import com.belvaren.cloud.linfen.custorm.TouchImageView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.List;

/**
 * Full-screen viewer of an article's images: the "imags" list opened at "position", swiped page
 * by page and zoomable, with the page number shown. The close row leaves the viewer.
 */
public class Album_Activity extends ToolBarActivity {
    ViewPager mViewPager;
    TextView mTextViewTitle;
    TextView mTextViewContent;
    TextView mTextViewNumber;

    private List<String> images = new ArrayList<>();

    @Override
    public int setMyContentView() {
        return R.layout.activity_album;
    }

    @Override
    public void initView() {
        setToolBarVisiable(false);
        // A missing extra keeps the empty list, so the pager has no pages and the counter stays
        // blank.
        ArrayList<String> extra = getIntent().getStringArrayListExtra("imags");
        if (extra != null) {
            images = extra;
        }
        // Clamps the start index into the list. With three images, 5 gives max(0, min(5, 2)) = 2,
        // the third page, shown as 3/3. An empty list gives max(0, -1) = 0.
        int position = Math.max(0, Math.min(getIntent().getIntExtra("position", 0), images.size() - 1));
        mViewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return images.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // Nothing is reused: each time a page is rebuilt, a new view is made and Glide is
                // asked for the image again.
                TouchImageView img = new TouchImageView(activity);
                Glide.with(activity).load(images.get(position))
                        .apply(new RequestOptions().placeholder(R.mipmap.ic_169_hor).error(R.mipmap.ic_169_hor)).into(img);
                img.setOnClickListener(v -> finish());
                container.addView(img, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                return img;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        // The listener is added before setCurrentItem, so a jump to a later start page also
        // updates the counter.
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showNumber(position);
            }
        });
        // Moving to page 0 doesn't fire onPageSelected, because the pager is already there, so
        // showNumber is also called directly.
        mViewPager.setCurrentItem(position);
        showNumber(position);
    }

    private void showNumber(int position) {
        // Counts from 1: position 0 of 4 images reads "1/4", and an empty list shows nothing.
        mTextViewNumber.setText(images.isEmpty() ? "" : (position + 1) + "/" + images.size());
    }

    public void onViewClicked(View view) {
        if (view.getId() == R.id.ll_comment) {
            finish();
        }
    }
}
