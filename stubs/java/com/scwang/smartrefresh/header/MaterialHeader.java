// Stand-in for SmartRefreshHeader's MaterialHeader 1.0.x (not on Maven Central): a spinning progress circle, optionally over a bezier wave.
package com.scwang.smartrefresh.header;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class MaterialHeader extends FrameLayout implements RefreshHeader {
    private final ProgressBar mProgress;
    private final Paint mWavePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mWave = new Path();
    private boolean mShowBezierWave;
    private float mPercent;

    public MaterialHeader(Context context) {
        this(context, null);
    }

    public MaterialHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        mWavePaint.setColor(0xFFEEEEEE);
        int size = (int) (36 * getResources().getDisplayMetrics().density);
        // The spinner is a plain indeterminate ProgressBar turned by the pull, unlike
        // MaterialHeader, which draws its own material progress circle.
        mProgress = new ProgressBar(context);
        mProgress.setIndeterminate(true);
        mProgress.setVisibility(INVISIBLE);
        addView(mProgress, new LayoutParams(size, size, Gravity.CENTER));
        setMinimumHeight((int) (60 * getResources().getDisplayMetrics().density));
    }

    public MaterialHeader setShowBezierWave(boolean show) {
        mShowBezierWave = show;
        invalidate();
        return this;
    }

    @Override
    public void onPulling(float percent, int offset, int extent) {
        mPercent = percent;
        mProgress.setVisibility(percent > 0 ? VISIBLE : INVISIBLE);
        mProgress.setRotation(percent * 360);
        invalidate();
    }

    @Override
    public void onStartAnimator(RefreshLayout layout, int extent) {
        mProgress.setVisibility(VISIBLE);
    }

    @Override
    public int onFinish(RefreshLayout layout, boolean success) {
        mProgress.setVisibility(INVISIBLE);
        return 0;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mShowBezierWave && mPercent > 0) {
            int w = getWidth(), h = getHeight();
            mWave.reset();
            mWave.moveTo(0, 0);
            mWave.lineTo(w, 0);
            mWave.lineTo(w, h / 2f);
            mWave.quadTo(w / 2f, h / 2f + h * Math.min(mPercent, 2f) / 2f, 0, h / 2f);
            mWave.close();
            canvas.drawPath(mWave, mWavePaint);
        }
        super.onDraw(canvas);
    }
}
