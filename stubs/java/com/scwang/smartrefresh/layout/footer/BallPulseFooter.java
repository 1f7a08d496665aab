// Stand-in for SmartRefreshLayout 1.0.x BallPulseFooter (not on Maven Central): three dots that pulse while more is loading.
package com.scwang.smartrefresh.layout.footer;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;

public class BallPulseFooter extends View implements RefreshFooter {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private SpinnerStyle mSpinnerStyle = SpinnerStyle.Translate;
    private ValueAnimator mAnimator;
    private float mPhase;

    public BallPulseFooter(Context context) {
        this(context, null);
    }

    public BallPulseFooter(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The dot colour is fixed grey with no setter, unlike BallPulseFooter, which lets the
        // normal and animating colours be set.
        mPaint.setColor(0xFF888888);
        setMinimumHeight((int) (60 * getResources().getDisplayMetrics().density));
    }

    public BallPulseFooter setSpinnerStyle(SpinnerStyle style) {
        mSpinnerStyle = style;
        return this;
    }

    @Override
    public SpinnerStyle getSpinnerStyle() {
        return mSpinnerStyle;
    }

    @Override
    public void onStartAnimator(RefreshLayout layout, int extent) {
        if (mAnimator != null) mAnimator.cancel();
        mAnimator = ValueAnimator.ofFloat(0, 3).setDuration(750);
        mAnimator.setRepeatCount(ValueAnimator.INFINITE);
        mAnimator.addUpdateListener(a -> {
            mPhase = (Float) a.getAnimatedValue();
            invalidate();
        });
        mAnimator.start();
    }

    @Override
    public int onFinish(RefreshLayout layout, boolean success) {
        if (mAnimator != null) mAnimator.cancel();
        mAnimator = null;
        invalidate();
        return 0;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(0, widthMeasureSpec), resolveSize(getSuggestedMinimumHeight(), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float r = Math.min(getHeight() / 6f, 4 * getResources().getDisplayMetrics().density);
        float cx = getWidth() / 2f, cy = getHeight() / 2f, gap = r * 3;
        for (int i = 0; i < 3; i++) {
            float d = mAnimator == null ? 0 : Math.abs(((mPhase - i) % 3 + 3) % 3 - 1.5f) / 1.5f;
            canvas.drawCircle(cx + (i - 1) * gap, cy, r * (0.5f + 0.5f * d), mPaint);
        }
    }
}
