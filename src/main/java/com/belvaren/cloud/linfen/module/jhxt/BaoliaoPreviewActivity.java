/*
 * Shows a swipeable pager over the image URLs passed in "imgs", opening at the index in
 * "position". The title shows the current image number out of the total as the pager scrolls.
 * `BaoliaoDetailActivity.openImage` supplies both extras.
 */
package com.belvaren.cloud.linfen.module.jhxt;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import com.belvaren.cloud.linfen.R;
import com.belvaren.cloud.linfen.app.ToolBarActivity;
import com.belvaren.cloud.linfen.module.jhxt.adapter.NewsPicPageAdapter;

import java.util.ArrayList;

public class BaoliaoPreviewActivity extends ToolBarActivity {

    Toolbar mToolbar;
    ViewPager mViewPager;
    TextView tvTitle;

    @Override
    public void initView() {
        // Defaults to the first image when no position is passed.
        int position = getIntent().getIntExtra("position", 0);
        ArrayList<String> imgs = getIntent().getStringArrayListExtra("imgs");
        mToolbar.setNavigationOnClickListener(view -> onBackPressed());

        mViewPager.setAdapter(new NewsPicPageAdapter(this, imgs));
        // The adapter is set first because the pager can only move to an item the adapter holds.
        mViewPager.setCurrentItem(position);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
                // `i` is the 0-based index of the leftmost visible page, so at index 2 of 5 images
                // the title reads "3/5".
                tvTitle.setText((i + 1) + "/" + imgs.size());
            }

            @Override
            public void onPageSelected(int i) {

            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }


    @Override
    public int setMyContentView() {
        return R.layout.activity_pic_preview;
    }
}
