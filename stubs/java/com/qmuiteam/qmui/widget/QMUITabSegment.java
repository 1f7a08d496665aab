// Stand-in for QMUI Android 1.x (only an AndroidX version is on Maven Central): tab strip bound to a ViewPager, titles from its adapter.
package com.qmuiteam.qmui.widget;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class QMUITabSegment extends HorizontalScrollView {
    public static final int MODE_SCROLLABLE = 0;
    public static final int MODE_FIXED = 1;

    private final LinearLayout strip;
    private final Paint paint = new Paint();
    private int normalColor = 0xFF999999, selectedColor = 0xFF333333, mode = MODE_FIXED, selected;
    private boolean hasIndicator = true, indicatorTop, indicatorWidthAdjustContent = true, autoRefresh;
    private ViewPager pager;
    private PagerAdapter adapter;
    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            notifyDataChanged();
        }
    };
    private final ViewPager.OnPageChangeListener pageListener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            select(position);
        }
    };

    public QMUITabSegment(Context context) {
        this(context, null);
    }

    public QMUITabSegment(Context context, AttributeSet attrs) {
        super(context, attrs);
        strip = new LinearLayout(context);
        addView(strip, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        setHorizontalScrollBarEnabled(false);
        setFillViewport(true);
        setWillNotDraw(false);
    }

    public void setDefaultNormalColor(int color) {
        normalColor = color;
        select(selected);
    }

    public void setDefaultSelectedColor(int color) {
        selectedColor = color;
        select(selected);
    }

    public void setHasIndicator(boolean has) {
        hasIndicator = has;
        invalidate();
    }

    public void setIndicatorPosition(boolean top) {
        indicatorTop = top;
        invalidate();
    }

    public void setIndicatorWidthAdjustContent(boolean adjust) {
        indicatorWidthAdjustContent = adjust;
        invalidate();
    }

    public void setMode(int mode) {
        this.mode = mode;
        notifyDataChanged();
    }

    /**
     * useAdapterTitle is ignored: tabs always come from the adapter's page titles, whereas QMUI
     * takes them from the adapter only when it is true and otherwise keeps tabs added by hand.
     */
    public void setupWithViewPager(ViewPager viewPager, boolean useAdapterTitle, boolean autoRefresh) {
        if (pager != null) pager.removeOnPageChangeListener(pageListener);
        pager = viewPager;
        this.autoRefresh = autoRefresh;
        viewPager.addOnPageChangeListener(pageListener);
        if (autoRefresh) viewPager.addOnAdapterChangeListener((vp, oldAdapter, newAdapter) -> setAdapter(newAdapter));
        setAdapter(viewPager.getAdapter());
    }

    private void setAdapter(PagerAdapter newAdapter) {
        if (adapter != null) adapter.unregisterDataSetObserver(observer);
        adapter = newAdapter;
        if (adapter != null && autoRefresh) adapter.registerDataSetObserver(observer);
        notifyDataChanged();
    }

    /** Rebuilds the tabs from the pager adapter's titles. */
    public void notifyDataChanged() {
        strip.removeAllViews();
        int count = adapter == null ? 0 : adapter.getCount();
        int pad = (int) (16 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < count; i++) {
            final int index = i;
            TextView tab = new TextView(getContext());
            tab.setText(adapter.getPageTitle(i));
            tab.setTextSize(16);
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(pad, 0, pad, 0);
            tab.setOnClickListener(v -> pager.setCurrentItem(index));
            strip.addView(tab, mode == MODE_FIXED ? new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1f)
                    : new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        }
        select(pager == null ? 0 : pager.getCurrentItem());
    }

    private void select(int position) {
        selected = position;
        for (int i = 0; i < strip.getChildCount(); i++) {
            ((TextView) strip.getChildAt(i)).setTextColor(i == position ? selectedColor : normalColor);
        }
        View tab = strip.getChildAt(position);
        if (tab != null) smoothScrollTo(tab.getLeft() - (getWidth() - tab.getWidth()) / 2, 0);
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        TextView tab = (TextView) strip.getChildAt(selected);
        if (!hasIndicator || tab == null) return;
        int height = (int) (2 * getResources().getDisplayMetrics().density);
        float width = indicatorWidthAdjustContent ? tab.getPaint().measureText(tab.getText().toString()) : tab.getWidth();
        float left = tab.getLeft() + (tab.getWidth() - width) / 2;
        int top = indicatorTop ? 0 : getHeight() - height;
        paint.setColor(selectedColor);
        canvas.drawRect(left, top, left + width, top + height, paint);
    }
}
