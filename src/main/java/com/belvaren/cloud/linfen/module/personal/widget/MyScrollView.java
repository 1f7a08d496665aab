/*
 * Scroll view that passes a fade value to its TranslucentListener while the scroll offset stays
 * within the top third of the screen height.
 */
package com.belvaren.cloud.linfen.module.personal.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * 自定义滑动监听控件
 *
 */
public class MyScrollView extends ScrollView {
    private TranslucentListener listener;

    public void setListener(TranslucentListener listener) {
        this.listener = listener;
    }

    public MyScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (listener != null) {
            int y = getScrollY();
            int height = getContext().getResources().getDisplayMetrics().heightPixels;
            float mjdTop = height / 3.0f;
            if (y <= mjdTop) {
                // Offset 0 gives 1 and one third of the screen gives 0, e.g. screen 1800 px and y
                // 300 gives 1 - 300/600 = 0.5; beyond that third no callback is made.
                float f = 1 - (y / mjdTop);
                listener.onTranlucent(f);
            }
        }
    }
}
