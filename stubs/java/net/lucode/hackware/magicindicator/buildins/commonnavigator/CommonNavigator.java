// Stand-in for MagicIndicator (not on Maven Central): a row of titles from a CommonNavigatorAdapter with its indicator beneath, one title selected, following the ViewPager.
package net.lucode.hackware.magicindicator.buildins.commonnavigator;

import android.content.Context;
import android.graphics.Paint;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import net.lucode.hackware.magicindicator.abs.IPagerNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.model.PositionData;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ClipPagerTitleView;

import java.util.ArrayList;
import java.util.List;

public class CommonNavigator extends FrameLayout implements IPagerNavigator {
    private CommonNavigatorAdapter mAdapter;
    private boolean mAdjustMode, mAttached;
    private float mScrollPivotX = 0.5f;
    private HorizontalScrollView mScrollView;
    private LinearLayout mTitleContainer;
    private IPagerIndicator mIndicator;
    private final List<IPagerTitleView> mTitles = new ArrayList<>();
    private final List<PositionData> mPositions = new ArrayList<>();
    private int mSelected;
    private boolean mScrollPending;

    public CommonNavigator(Context context) {
        super(context);
    }

    public void setAdjustMode(boolean adjustMode) {
        mAdjustMode = adjustMode;
    }

    public void setScrollPivotX(float scrollPivotX) {
        mScrollPivotX = scrollPivotX;
    }

    public void setAdapter(CommonNavigatorAdapter adapter) {
        mAdapter = adapter;
        if (mAttached) build();
    }

    @Override
    public void notifyDataSetChanged() {
        if (mAttached) build();
    }

    @Override
    public void onAttachToMagicIndicator() {
        mAttached = true;
        build();
    }

    @Override
    public void onDetachFromMagicIndicator() {
        mAttached = false;
    }

    private void build() {
        removeAllViews();
        mTitles.clear();
        mPositions.clear();
        mScrollView = null;
        Context context = getContext();
        FrameLayout content = new FrameLayout(context);
        FrameLayout indicatorContainer = new FrameLayout(context);
        mTitleContainer = new LinearLayout(context);
        mTitleContainer.setOrientation(LinearLayout.HORIZONTAL);
        content.addView(indicatorContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        content.addView(mTitleContainer, new LayoutParams(mAdjustMode ? LayoutParams.MATCH_PARENT : LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        if (mAdjustMode) {
            addView(content, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        } else {
            mScrollView = new HorizontalScrollView(context);
            mScrollView.setHorizontalScrollBarEnabled(false);
            mScrollView.setFillViewport(true);
            mScrollView.addView(content, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
            addView(mScrollView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        int count = mAdapter == null ? 0 : mAdapter.getCount();
        for (int i = 0; i < count; i++) {
            IPagerTitleView title = mAdapter.getTitleView(context, i);
            mTitles.add(title);
            if (title instanceof View) {
                mTitleContainer.addView((View) title, mAdjustMode ? new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1f)
                        : new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
            }
        }
        mIndicator = mAdapter == null ? null : mAdapter.getIndicator(context);
        if (mIndicator instanceof View) indicatorContainer.addView((View) mIndicator, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        if (mSelected >= count) mSelected = Math.max(0, count - 1);
        applySelection();
        if (mIndicator != null) mIndicator.onPageSelected(mSelected);
        mScrollPending = true;
    }

    private void scrollToSelected(boolean smooth) {
        if (mScrollView == null || mSelected >= mPositions.size()) return;
        int x = (int) (mPositions.get(mSelected).horizontalCenter() - getWidth() * mScrollPivotX);
        if (smooth) mScrollView.smoothScrollTo(x, 0);
        else mScrollView.scrollTo(x, 0);
    }

    private void applySelection() {
        for (int i = 0; i < mTitles.size(); i++) {
            IPagerTitleView title = mTitles.get(i);
            if (title == null) continue;
            if (i == mSelected) title.onSelected(i, mTitles.size());
            else title.onDeselected(i, mTitles.size());
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (mTitleContainer == null) return;
        mPositions.clear();
        for (int i = 0; i < mTitleContainer.getChildCount(); i++) mPositions.add(positionOf(mTitleContainer.getChildAt(i)));
        if (mIndicator != null) mIndicator.onPositionDataProvide(mPositions);
        if (mScrollPending || changed) scrollToSelected(false);
        mScrollPending = false;
    }

    private static PositionData positionOf(View v) {
        PositionData d = new PositionData();
        d.mLeft = v.getLeft();
        d.mTop = v.getTop();
        d.mRight = v.getRight();
        d.mBottom = v.getBottom();
        int textW = -1, textH = 0;
        // This stub measures the text of any TextView title and asks ClipPagerTitleView for its
        // content size. The library instead asks titles that implement IMeasurablePagerTitleView
        // for their content edges, and otherwise uses the view's bounds.
        if (v instanceof TextView) {
            Paint paint = ((TextView) v).getPaint();
            textW = (int) paint.measureText(((TextView) v).getText().toString());
            textH = (int) (paint.getFontMetrics().descent - paint.getFontMetrics().ascent);
        } else if (v instanceof ClipPagerTitleView) {
            textW = ((ClipPagerTitleView) v).getContentWidth();
            textH = ((ClipPagerTitleView) v).getContentHeight();
        }
        if (textW < 0 || textW > d.width()) {
            d.mContentLeft = d.mLeft + v.getPaddingLeft();
            d.mContentRight = d.mRight - v.getPaddingRight();
            d.mContentTop = d.mTop + v.getPaddingTop();
            d.mContentBottom = d.mBottom - v.getPaddingBottom();
        } else {
            d.mContentLeft = d.mLeft + (d.width() - textW) / 2;
            d.mContentRight = d.mContentLeft + textW;
            d.mContentTop = d.mTop + (v.getHeight() - textH) / 2;
            d.mContentBottom = d.mContentTop + textH;
        }
        return d;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (mIndicator != null) mIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
        int total = mTitles.size();
        // This stub always passes positionOffset and leftToRight true. When the swipe runs right
        // to left, the library reports the page at position as entering and position + 1 as
        // leaving, each with 1 - positionOffset.
        if (position >= 0 && position < total && mTitles.get(position) != null)
            mTitles.get(position).onLeave(position, total, positionOffset, true);
        if (position + 1 < total && mTitles.get(position + 1) != null)
            mTitles.get(position + 1).onEnter(position + 1, total, positionOffset, true);
        if (mScrollView != null && position >= 0 && position < mPositions.size()) {
            PositionData cur = mPositions.get(position), next = mPositions.get(Math.min(position + 1, mPositions.size() - 1));
            float center = cur.horizontalCenter() + (next.horizontalCenter() - cur.horizontalCenter()) * positionOffset;
            mScrollView.scrollTo((int) (center - getWidth() * mScrollPivotX), 0);
        }
    }

    @Override
    public void onPageSelected(int position) {
        if (position < 0 || position >= mTitles.size()) return;
        int old = mSelected;
        mSelected = position;
        if (old != position && old < mTitles.size() && mTitles.get(old) != null) mTitles.get(old).onDeselected(old, mTitles.size());
        if (mTitles.get(position) != null) mTitles.get(position).onSelected(position, mTitles.size());
        if (mIndicator != null) mIndicator.onPageSelected(position);
        scrollToSelected(true);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        if (mIndicator != null) mIndicator.onPageScrollStateChanged(state);
        if (state == ViewPager.SCROLL_STATE_IDLE) applySelection();
    }
}
