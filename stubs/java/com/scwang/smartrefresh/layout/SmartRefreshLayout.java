// Stand-in for SmartRefreshLayout 1.0.x (not on Maven Central): wraps one content view; pull down / autoRefresh drive onRefresh, reaching the end drives onLoadmore.
package com.scwang.smartrefresh.layout;

import android.animation.ValueAnimator;
import android.content.Context;
import android.support.v4.view.ScrollingView;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshInternal;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {
    private RefreshHeader mHeader;
    private RefreshFooter mFooter;
    private OnRefreshListener mRefreshListener;
    private OnLoadmoreListener mLoadmoreListener;
    private boolean mEnableRefresh = true, mEnableLoadmore, mManualLoadmore, mLoadmoreFinished;
    private boolean mRefreshing, mLoading, mDragging;
    private int mSpinner;
    private float mDownX, mDownY, mDragStartY;
    private final int mTouchSlop;
    private ValueAnimator mAnimator;
    private RecyclerView mWatched;
    /**
     * Reaching the end starts load-more here only when the content is a RecyclerView, while
     * SmartRefreshLayout also notices the end of other scrolling views.
     */
    private final RecyclerView.OnScrollListener mEndWatcher = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView rv, int dx, int dy) {
            if (dy > 0 && !rv.canScrollVertically(1)) startLoadmore();
        }
    };

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public SmartRefreshLayout setRefreshHeader(RefreshHeader header) {
        mHeader = (RefreshHeader) swapExtra(mHeader, header);
        return this;
    }

    public SmartRefreshLayout setRefreshFooter(RefreshFooter footer) {
        mFooter = (RefreshFooter) swapExtra(mFooter, footer);
        return this;
    }

    private RefreshInternal swapExtra(RefreshInternal old, RefreshInternal now) {
        if (old != null) removeView(old.getView());
        if (now != null) {
            View v = now.getView();
            ViewGroup.LayoutParams lp = v.getLayoutParams();
            addView(v, new LayoutParams(LayoutParams.MATCH_PARENT, lp != null ? lp.height : LayoutParams.WRAP_CONTENT));
        }
        return now;
    }

    public SmartRefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
        return this;
    }

    public SmartRefreshLayout setOnLoadmoreListener(OnLoadmoreListener listener) {
        mLoadmoreListener = listener;
        if (!mManualLoadmore) mEnableLoadmore = listener != null;
        return this;
    }

    public SmartRefreshLayout setEnableRefresh(boolean enable) {
        mEnableRefresh = enable;
        return this;
    }

    public SmartRefreshLayout setEnableLoadmore(boolean enable) {
        mManualLoadmore = true;
        mEnableLoadmore = enable;
        return this;
    }

    public SmartRefreshLayout setLoadmoreFinished(boolean finished) {
        mLoadmoreFinished = finished;
        return this;
    }

    public boolean isRefreshing() {
        return mRefreshing;
    }

    @Override
    public ViewGroup getLayout() {
        return this;
    }

    public boolean autoRefresh() {
        if (!mEnableRefresh || mRefreshing || mLoading) return false;
        startRefresh(true);
        return true;
    }

    @Override
    public SmartRefreshLayout finishRefresh() {
        return finishRefresh(true);
    }

    public SmartRefreshLayout finishRefresh(boolean success) {
        if (mRefreshing) {
            mRefreshing = false;
            postDelayed(this::settle, mHeader != null ? mHeader.onFinish(this, success) : 0);
        } else {
            settle();
        }
        return this;
    }

    @Override
    public SmartRefreshLayout finishLoadmore() {
        return finishLoadmore(true);
    }

    public SmartRefreshLayout finishLoadmore(boolean success) {
        if (mLoading) {
            mLoading = false;
            postDelayed(this::settle, mFooter != null ? mFooter.onFinish(this, success) : 0);
        } else {
            settle();
        }
        return this;
    }

    private void settle() {
        if (!mRefreshing && !mLoading && !mDragging && mSpinner != 0) animateSpinner(0);
    }

    private void startRefresh(boolean posted) {
        mRefreshing = true;
        animateSpinner(extent(mHeader));
        if (mHeader != null) mHeader.onStartAnimator(this, extent(mHeader));
        if (mRefreshListener == null) return;
        if (posted) post(() -> { if (mRefreshing) mRefreshListener.onRefresh(this); });
        else mRefreshListener.onRefresh(this);
    }

    private boolean loadmoreAllowed() {
        return mEnableLoadmore && !mLoadmoreFinished && mLoadmoreListener != null;
    }

    private void startLoadmore() {
        if (!loadmoreAllowed() || mLoading || mRefreshing) return;
        mLoading = true;
        animateSpinner(mFooter != null ? -extent(mFooter) : 0);
        if (mFooter != null) mFooter.onStartAnimator(this, extent(mFooter));
        mLoadmoreListener.onLoadmore(this);
    }

    private int extent(RefreshInternal extra) {
        // With no header or footer set, no view is shown and the trigger distance falls back to
        // 60dp, unlike SmartRefreshLayout, which adds a default header and footer when none is
        // given.
        int h = extra == null ? 0 : extra.getView().getMeasuredHeight();
        return h > 0 ? h : (int) (60 * getResources().getDisplayMetrics().density);
    }

    private View content() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (!(child instanceof RefreshInternal)) return child;
        }
        return null;
    }

    private View scrollTarget() {
        View content = content();
        View found = findScrollable(content);
        return found != null ? found : content;
    }

    private static View findScrollable(View v) {
        if (v == null || v instanceof ScrollingView || v instanceof AbsListView || v instanceof ScrollView || v instanceof WebView) return v;
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                View found = findScrollable(g.getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    private void watchContent() {
        View target = scrollTarget();
        RecyclerView rv = target instanceof RecyclerView ? (RecyclerView) target : null;
        if (rv == mWatched) return;
        if (mWatched != null) mWatched.removeOnScrollListener(mEndWatcher);
        mWatched = rv;
        if (rv != null) rv.addOnScrollListener(mEndWatcher);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        watchContent();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getX();
                mDownY = ev.getY();
                mDragging = false;
                watchContent();
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - mDownY, dx = ev.getX() - mDownX;
                if (!mDragging && Math.abs(dy) > mTouchSlop && Math.abs(dy) > Math.abs(dx) && !mRefreshing && !mLoading) {
                    View target = scrollTarget();
                    if (target != null && (dy > 0 ? mEnableRefresh && !target.canScrollVertically(-1)
                            : loadmoreAllowed() && !target.canScrollVertically(1))) {
                        mDragging = true;
                        mDragStartY = ev.getY() - (dy > 0 ? mTouchSlop : -mTouchSlop);
                        if (mAnimator != null) mAnimator.cancel();
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mDragging = false;
                break;
        }
        return mDragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!mDragging) onInterceptTouchEvent(ev);
                if (mDragging) {
                    // The pull is half the finger travel, capped at twice the extent, a
                    // straight-line rule in place of the library's damped drag that resists more
                    // the further it is pulled.
                    float pulled = (ev.getY() - mDragStartY) * 0.5f;
                    int max = extent(pulled > 0 ? mHeader : mFooter) * 2;
                    moveSpinner((int) Math.max(-max, Math.min(max, pulled)));
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mDragging) {
                    mDragging = false;
                    if (mSpinner >= extent(mHeader)) startRefresh(false);
                    else if (mSpinner < 0 && -mSpinner >= extent(mFooter) / 2) startLoadmore();
                    else animateSpinner(0);
                }
                return true;
        }
        return super.onTouchEvent(ev);
    }

    private void animateSpinner(int to) {
        if (mAnimator != null) mAnimator.cancel();
        if (mSpinner == to) return;
        mAnimator = ValueAnimator.ofInt(mSpinner, to).setDuration(250);
        mAnimator.addUpdateListener(a -> moveSpinner((Integer) a.getAnimatedValue()));
        mAnimator.start();
    }

    private void moveSpinner(int spinner) {
        mSpinner = spinner;
        View content = content();
        if (content != null) content.setTranslationY(spinner);
        placeExtras();
        RefreshInternal extra = spinner > 0 ? mHeader : spinner < 0 ? mFooter : null;
        if (extra != null) extra.onPulling(Math.abs(spinner) / (float) extent(extra), Math.abs(spinner), extent(extra));
    }

    private void placeExtras() {
        int w = getWidth(), h = getHeight();
        if (mHeader != null) {
            View v = mHeader.getView();
            int hh = v.getMeasuredHeight();
            boolean scale = mHeader.getSpinnerStyle() == SpinnerStyle.Scale;
            v.layout(0, scale ? 0 : -hh, w, scale ? Math.max(0, mSpinner) : 0);
            v.setTranslationY(scale ? 0 : Math.max(0, mSpinner));
        }
        if (mFooter != null) {
            View v = mFooter.getView();
            int fh = v.getMeasuredHeight();
            boolean scale = mFooter.getSpinnerStyle() == SpinnerStyle.Scale;
            v.layout(0, scale ? h + Math.min(0, mSpinner) : h, w, scale ? h : h + fh);
            v.setTranslationY(scale ? 0 : Math.min(0, mSpinner));
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        placeExtras();
    }
}
