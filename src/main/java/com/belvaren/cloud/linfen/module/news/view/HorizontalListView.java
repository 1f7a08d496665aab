/*
 * Every layout pass drops all children and asks the adapter for a fresh view per item, with no
 * reuse, and lines them up left to right at full height; the total width bounds scrolling. A
 * GestureDetector fed from dispatchTouchEvent turns drags into scrollTo calls and taps into item
 * clicks. The adapter observer asks for a new layout when the data changes.
 */
package com.belvaren.cloud.linfen.module.news.view;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListAdapter;

/**
 * Single row of adapter items that scrolls sideways; a tap on an item fires the item click.
 */
public class HorizontalListView extends AdapterView<ListAdapter> {
    private ListAdapter adapter;
    /**
     * Sum of the child widths plus left and right padding, set in onLayout and used by clamp.
     */
    private int contentWidth;
    private final GestureDetector detector;
    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            requestLayout();
            invalidate();
        }

        @Override
        public void onInvalidated() {
            requestLayout();
            invalidate();
        }
    };

    public HorizontalListView(Context context) {
        this(context, null);
    }

    public HorizontalListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        detector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // Returning true claims the gesture, so the detector receives the moves and the up
                // event that follow.
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
                // dx is the previous finger x minus the current one, so it is positive when the
                // finger moves left; adding it moves the content along with the finger.
                scrollTo(clamp(getScrollX() + (int) dx), 0);
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                Rect r = new Rect();
                // Child hit rects are in content coordinates, so the scroll offset is added to the
                // tap x; y needs no offset because the view never scrolls vertically.
                int x = (int) e.getX() + getScrollX();
                for (int i = 0; i < getChildCount(); i++) {
                    View child = getChildAt(i);
                    child.getHitRect(r);
                    if (r.contains(x, (int) e.getY())) {
                        // Child index i equals the adapter position because onLayout adds exactly
                        // one child per item, in order.
                        performItemClick(child, i, adapter.getItemId(i));
                        return true;
                    }
                }
                return false;
            }
        });
    }

    /**
     * Limits x to the range 0 to contentWidth-width. Example: contentWidth 620 and width 500 give
     * 0..120, so 150 becomes 120. When the content is narrower than the view the upper bound is
     * negative and max returns 0.
     */
    private int clamp(int x) {
        return Math.max(0, Math.min(x, contentWidth - getWidth()));
    }

    @Override
    public ListAdapter getAdapter() {
        return adapter;
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        if (this.adapter != null) {
            this.adapter.unregisterDataSetObserver(observer);
        }
        this.adapter = adapter;
        if (adapter != null) {
            adapter.registerDataSetObserver(observer);
        }
        scrollTo(0, 0);
        requestLayout();
    }

    @Override
    public View getSelectedView() {
        return null;
    }

    /**
     * Scrolls so that the item at this position is in view.
     */
    @Override
    public void setSelection(int position) {
        if (position < 0 || position >= getChildCount()) return;
        View child = getChildAt(position);
        if (child.getLeft() < getScrollX()) {
            scrollTo(clamp(child.getLeft()), 0);
        } else if (child.getRight() > getScrollX() + getWidth()) {
            scrollTo(clamp(child.getRight() - getWidth()), 0);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = 0;
        // When the height is not fixed, the first item's unconstrained height plus vertical
        // padding is the wanted height, and resolveSize fits it into the spec.
        if (adapter != null && adapter.getCount() > 0 && MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
            View first = adapter.getView(0, null, this);
            first.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            height = first.getMeasuredHeight() + getPaddingTop() + getPaddingBottom();
        }
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        removeAllViewsInLayout();
        int x = getPaddingLeft();
        int h = b - t - getPaddingTop() - getPaddingBottom();
        if (adapter != null) {
            for (int i = 0; i < adapter.getCount(); i++) {
                View child = adapter.getView(i, null, this);
                LayoutParams lp = child.getLayoutParams();
                if (lp == null) {
                    lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
                }
                addViewInLayout(child, -1, lp, true);
                child.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), MeasureSpec.makeMeasureSpec(h, MeasureSpec.EXACTLY));
                child.layout(x, getPaddingTop(), x + child.getMeasuredWidth(), getPaddingTop() + h);
                x += child.getMeasuredWidth();
            }
        }
        // The scroll is clamped again so that shrunk data or a wider view never leaves it past the
        // end.
        contentWidth = x + getPaddingRight();
        scrollTo(clamp(getScrollX()), 0);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        super.dispatchTouchEvent(ev);
        // Children still get the event through super, but the detector's answer is returned;
        // because onDown answers true, this view keeps receiving the rest of the gesture.
        return detector.onTouchEvent(ev);
    }
}
