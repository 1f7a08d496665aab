/*
 * A GridView that measures to the full height of all its rows instead of scrolling, so it can sit
 * inside a scrolling parent.
 */
package com.belvaren.cloud.linfen.module.news.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.GridView;

public class MyGridViewForFuwu extends GridView {

    public MyGridViewForFuwu(Context context) {
        super(context);
    }

    public MyGridViewForFuwu(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyGridViewForFuwu(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        /** * 设置不滚动 */
        int expandSpec = View.MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, View.MeasureSpec.AT_MOST);
        // The height spec is AT_MOST with Integer.MAX_VALUE >> 2, the largest size that fits in a
        // MeasureSpec's size bits, so the grid takes the full height of its content.
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
