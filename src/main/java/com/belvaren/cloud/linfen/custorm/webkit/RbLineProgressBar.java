/*
 * Draws one filled rectangle from the left edge, its width the stored percentage of the view's
 * width; setProgress clamps the value and redraws.
 */
package com.belvaren.cloud.linfen.custorm.webkit;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Thin line across the top of a web page whose length follows the load progress (0-100).
 */
public class RbLineProgressBar extends View {
    private final Paint paint = new Paint();
    private int progress;

    public RbLineProgressBar(Context context) {
        this(context, null);
    }

    public RbLineProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.parseColor("#CC0000"));
    }

    public void setProgress(int progress) {
        // Clamped to 0 through 100: 150 becomes 100 and -5 becomes 0.
        this.progress = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Float division keeps fractions: 37% of 1080px is 399.6px.
        canvas.drawRect(0, 0, getWidth() * progress / 100f, getHeight(), paint);
    }
}
