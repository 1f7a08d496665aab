// Stand-in for XBanner 1.x (not on Maven Central): auto-advancing carousel whose pages the app's XBannerAdapter fills.
package com.stx.xhb.xbanner;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.stx.xhb.xbanner.entity.SimpleBannerInfo;
import com.stx.xhb.xbanner.transformers.Transformer;

import java.util.ArrayList;
import java.util.List;

public class XBanner extends RelativeLayout {
    public static final int LEFT = 0, CENTER = 1, RIGHT = 2;
    /**
     * Auto-play is always on at this fixed interval, with no setter to turn it off or change it,
     * unlike XBanner.
     */
    private static final int INTERVAL = 5000;

    private final ViewPager pager;
    private final LinearLayout points;
    private List<?> data = new ArrayList<>();
    private int layoutResId = -1;
    private XBannerAdapter adapter;
    private OnItemClickListener clickListener;
    private ViewPager.OnPageChangeListener pageListener;
    private final Runnable advance = new Runnable() {
        @Override
        public void run() {
            if (data.size() > 1) pager.setCurrentItem((pager.getCurrentItem() + 1) % data.size());
            postDelayed(this, INTERVAL);
        }
    };

    public XBanner(Context context) {
        this(context, null);
    }

    public XBanner(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public XBanner(Context context, AttributeSet attrs, int defStyleAttr) {
        // XML attributes go only to RelativeLayout; none of XBanner's own attributes, such as
        // point position or play interval, are read.
        super(context, attrs, defStyleAttr);
        pager = new ViewPager(context);
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        points = new LinearLayout(context);
        int pad = dp(8);
        points.setPadding(pad, pad, pad, pad);
        LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        lp.addRule(ALIGN_PARENT_BOTTOM);
        addView(points, lp);
        setPointPosition(CENTER);
        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float offset, int offsetPixels) {
                if (pageListener != null) pageListener.onPageScrolled(position, offset, offsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                showPoint(position);
                if (pageListener != null) pageListener.onPageSelected(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                if (pageListener != null) pageListener.onPageScrollStateChanged(state);
            }
        });
    }

    /** Pages are ImageViews. */
    public void setBannerData(List<? extends SimpleBannerInfo> models) {
        setBannerData(-1, models);
    }

    /** Pages are inflated from layoutResId. */
    public void setBannerData(int layoutResId, List<? extends SimpleBannerInfo> models) {
        this.layoutResId = layoutResId;
        data = models == null ? new ArrayList<>() : models;
        // No title text is ever shown from getXBannerTitle, unlike XBanner, which can show tips
        // under the pages.
        points.removeAllViews();
        for (int i = 0; data.size() > 1 && i < data.size(); i++) {
            View point = new View(getContext());
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(dp(6), dp(6));
            lp.setMargins(dp(3), 0, dp(3), 0);
            points.addView(point, lp);
        }
        pager.setAdapter(new Pages());
        showPoint(0);
        startAutoPlay();
    }

    public void loadImage(XBannerAdapter adapter) {
        this.adapter = adapter;
        if (pager.getAdapter() != null) pager.getAdapter().notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        clickListener = listener;
    }

    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        pageListener = listener;
    }

    public void setPageTransformer(Transformer transformer) {
        // The transformer argument is ignored and no page effect is set, unlike XBanner, which
        // applies the chosen transformer.
        pager.setPageTransformer(true, null);
    }

    public void setPointPosition(int position) {
        points.setGravity(Gravity.CENTER_VERTICAL | (position == LEFT ? Gravity.START : position == RIGHT ? Gravity.END : Gravity.CENTER_HORIZONTAL));
    }

    public int getRealCount() {
        return data.size();
    }

    public int getBannerCurrentItem() {
        return pager.getCurrentItem();
    }

    public void setBannerCurrentItem(int position) {
        pager.setCurrentItem(position);
    }

    private void showPoint(int position) {
        for (int i = 0; i < points.getChildCount(); i++) {
            GradientDrawable dot = new GradientDrawable();
            dot.setShape(GradientDrawable.OVAL);
            dot.setColor(i == position ? 0xFFFFFFFF : 0x80FFFFFF);
            points.getChildAt(i).setBackground(dot);
        }
    }

    private void startAutoPlay() {
        removeCallbacks(advance);
        if (data.size() > 1) postDelayed(advance, INTERVAL);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) removeCallbacks(advance);
        else if (ev.getActionMasked() == MotionEvent.ACTION_UP || ev.getActionMasked() == MotionEvent.ACTION_CANCEL) startAutoPlay();
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        startAutoPlay();
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(advance);
        super.onDetachedFromWindow();
    }

    private int dp(int value) {
        return (int) (value * getResources().getDisplayMetrics().density);
    }

    private class Pages extends PagerAdapter {
        @Override
        public int getCount() {
            return data.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public int getItemPosition(Object object) {
            return POSITION_NONE;
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            final View page;
            if (layoutResId != -1) {
                page = LayoutInflater.from(getContext()).inflate(layoutResId, container, false);
            } else {
                ImageView image = new ImageView(getContext());
                image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                page = image;
            }
            final Object model = data.get(position);
            page.setOnClickListener(v -> {
                if (clickListener != null) clickListener.onItemClick(XBanner.this, model, v, position);
            });
            if (adapter != null) adapter.loadBanner(XBanner.this, model, page, position);
            container.addView(page);
            return page;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }

    public interface XBannerAdapter {
        void loadBanner(XBanner banner, Object model, View view, int position);
    }

    public interface OnItemClickListener {
        void onItemClick(XBanner banner, Object model, View view, int position);
    }
}
