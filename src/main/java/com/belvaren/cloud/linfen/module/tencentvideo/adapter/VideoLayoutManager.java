/*
 * The snap helper is attached when this layout manager joins its RecyclerView. The listener then
 * hears of drags and idle stops through onScrollStateChanged, and of pages leaving through child
 * detach events. scrollVerticallyBy records the last step so that a released page can be told
 * which way the list was moving.
 */
package com.belvaren.cloud.linfen.module.tencentvideo.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.PagerSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.belvaren.cloud.linfen.module.tencentvideo.OnPageSlideListener;

/**
 * Vertical feed that snaps one full-screen page at a time and reports drags, the page that left
 * and the page that settled.
 */
public class VideoLayoutManager extends LinearLayoutManager {
    private final PagerSnapHelper snapHelper = new PagerSnapHelper();
    private OnPageSlideListener listener;
    /**
     * The last dy passed to scrollVerticallyBy; a positive value means moving toward later items.
     */
    private int drift;

    public VideoLayoutManager(Context context) {
        super(context, VERTICAL, false);
    }

    public void setOnPageSlideListener(OnPageSlideListener listener) {
        this.listener = listener;
    }

    @Override
    public void onAttachedToWindow(RecyclerView view) {
        super.onAttachedToWindow(view);
        snapHelper.attachToRecyclerView(view);
        view.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(View child) {
                // The first page shown is selected as soon as it is laid out.
                if (listener != null && getChildCount() == 1) {
                    // The second argument is false here, even for a list with a single item.
                    listener.onPageSelected(getPosition(child), false);
                }
            }

            @Override
            public void onChildViewDetachedFromWindow(View child) {
                if (listener != null) {
                    // The first argument is true when the last scroll step was zero or toward
                    // later items.
                    listener.onPageRelease(drift >= 0, getPosition(child));
                }
            }
        });
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (listener == null) return;
        if (state == RecyclerView.SCROLL_STATE_DRAGGING) {
            listener.onPageDragging();
        } else if (state == RecyclerView.SCROLL_STATE_IDLE) {
            View snap = snapHelper.findSnapView(this);
            if (snap != null) {
                int position = getPosition(snap);
                // The second argument is true only for the last item, e.g. position 9 of 10.
                listener.onPageSelected(position, position == getItemCount() - 1);
            }
        }
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        // The step is recorded before the scroll runs, so a child detached by this same step sees
        // its direction.
        drift = dy;
        return super.scrollVerticallyBy(dy, recycler, state);
    }
}
