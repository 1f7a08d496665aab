/*
 * View that draws a plain white circle outline, with its stroke width set to 4 dp in the
 * constructor. Nothing in it sets or draws a progress value.
 */
package com.belvaren.cloud.linfen.custorm;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Circular progress ring.
 */
public class DonutProgress extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public DonutProgress(Context context) {
        this(context, null);
    }

    public DonutProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.WHITE);
        // 4 dp in pixels; onDraw subtracts this width from the radius.
        paint.setStrokeWidth(4 * context.getResources().getDisplayMetrics().density);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The stroke is centred on the path, so the radius is reduced by the whole stroke width to
        // keep the ring inside the view, e.g. 100 px with an 8 px stroke gives r = 46.
        float r = (Math.min(getWidth(), getHeight()) - paint.getStrokeWidth()) / 2f;
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, r, paint);
    }
}
