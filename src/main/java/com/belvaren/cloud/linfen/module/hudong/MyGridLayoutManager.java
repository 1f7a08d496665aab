/*
 * Grid layout manager whose vertical scrolling can be switched off at runtime while the layout
 * itself stays unchanged.
 */
package com.belvaren.cloud.linfen.module.hudong;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.util.AttributeSet;

public class MyGridLayoutManager extends GridLayoutManager {

    /**
     * Defaults to true, so the behaviour matches GridLayoutManager until scrolling is disabled.
     */
    private boolean isScrollEnabled = true;
    public MyGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }

    public MyGridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context, spanCount, orientation, reverseLayout);
    }

    public MyGridLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public void setScrollEnabled(boolean flag) {
        this.isScrollEnabled = flag;
    }

    @Override
    public boolean canScrollVertically() {
        // Both must hold: with the flag false, vertical scrolling stops, while with it true the
        // superclass decides as usual.
        return isScrollEnabled && super.canScrollVertically();
    }

}
