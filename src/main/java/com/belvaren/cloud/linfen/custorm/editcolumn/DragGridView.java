/*
 * Grid that measures to its full content height. While its DragAdapter reports edit mode, it turns
 * drags into live reorders: each time the finger reaches another movable cell, the adapter is told
 * to move the dragged item there, and the drag continues from the new position. Touches still
 * reach GridView's own handling afterwards, so clicks keep working.
 */
package com.belvaren.cloud.linfen.custorm.editcolumn;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;

import com.belvaren.cloud.linfen.module.news.adapter.DragAdapter;

/**
 * Channel grid that shows all its rows. While its DragAdapter is in edit mode, dragging a channel
 * moves it to the cell under the finger; the first three channels are fixed.
 */
public class DragGridView extends GridView {
    private static final int FIXED = 3;
    private int dragPosition = INVALID_POSITION;

    public DragGridView(Context context) {
        super(context);
    }

    public DragGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Integer.MAX_VALUE >> 2 is the largest size a MeasureSpec can hold, so with AT_MOST the
        // grid lays out every row instead of scrolling.
        super.onMeasure(widthMeasureSpec, View.MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, View.MeasureSpec.AT_MOST));
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        DragAdapter adapter = getAdapter() instanceof DragAdapter ? (DragAdapter) getAdapter() : null;
        if (adapter == null || !adapter.isEdit()) {
            dragPosition = INVALID_POSITION;
            return super.onTouchEvent(ev);
        }
        int position = pointToPosition((int) ev.getX(), (int) ev.getY());
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // A drag starts only on a cell at index 3 or more; pointToPosition returns -1 off
                // the cells, which also fails this test.
                dragPosition = position >= FIXED ? position : INVALID_POSITION;
                break;
            case MotionEvent.ACTION_MOVE:
                if (dragPosition != INVALID_POSITION && position >= FIXED && position != dragPosition) {
                    // Example: dragging from 5 onto 4 calls reorderItems(5, 4) and then reset(),
                    // and from then on the drag tracks 4.
                    adapter.reorderItems(dragPosition, position);
                    adapter.reset();
                    dragPosition = position;
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragPosition = INVALID_POSITION;
                break;
        }
        return super.onTouchEvent(ev);
    }
}
