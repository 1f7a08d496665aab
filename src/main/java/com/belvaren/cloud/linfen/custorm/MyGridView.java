/*
 * GridView that asks for the height of all its rows instead of a scrolling window, for use inside
 * another scrolling container.
 */
package com.belvaren.cloud.linfen.custorm;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.GridView;

/**
 * Only the height spec is replaced; the width is measured as usual.
 */
public class MyGridView extends GridView {

    public MyGridView(Context context) {
        super(context);
    }

    public MyGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Shows every row, so the grid does not scroll inside its parent.
        int expandSpec = View.MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, View.MeasureSpec.AT_MOST);
        // Integer.MAX_VALUE >> 2 is the largest size that fits in a MeasureSpec's size bits, and
        // AT_MOST lets the grid report its full content height.
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
