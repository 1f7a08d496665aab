/*
 * SmartRefreshLayout header that holds a centred 30dp indeterminate ProgressBar in a frame at
 * least 60dp tall. The bar stays hidden until the pull starts and rotates in step with the pull.
 * It stays visible during the refresh animation and is hidden on finish.
 */
package com.belvaren.cloud.linfen.custorm.smartrefreshalayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

/**
 * Pull-to-refresh header with a circle that turns as the list is pulled and spins while it
 * refreshes.
 */
public class CircleHeader_yong extends FrameLayout implements RefreshHeader {
    private final ProgressBar circle;

    public CircleHeader_yong(Context context) {
        this(context, null);
    }

    public CircleHeader_yong(Context context, AttributeSet attrs) {
        super(context, attrs);
        float dp = context.getResources().getDisplayMetrics().density;
        circle = new ProgressBar(context);
        circle.setIndeterminate(true);
        circle.setVisibility(INVISIBLE);
        addView(circle, new LayoutParams((int) (30 * dp), (int) (30 * dp), Gravity.CENTER));
        setMinimumHeight((int) (60 * dp));
    }

    @Override
    public void onPulling(float percent, int offset, int extent) {
        circle.setVisibility(percent > 0 ? VISIBLE : INVISIBLE);
        // One full turn per full pull: percent 0.5 gives 180 degrees, and overscroll past 1 keeps
        // turning.
        circle.setRotation(percent * 360);
    }

    @Override
    public void onStartAnimator(RefreshLayout layout, int extent) {
        circle.setVisibility(VISIBLE);
    }

    @Override
    public int onFinish(RefreshLayout layout, boolean success) {
        circle.setVisibility(INVISIBLE);
        // 0 asks the layout to close the header with no delay after the result.
        return 0;
    }
}
