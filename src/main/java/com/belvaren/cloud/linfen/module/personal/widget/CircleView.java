/*
 * Draws a filled circle behind a text view's own drawing, for a small badge such as a count.
 * onMeasure forces the view to a square, and draw paints the circle with mBgPaint before the text
 * is drawn. setBackgroundColor changes only that paint's color.
 */
package com.belvaren.cloud.linfen.module.personal.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

import com.belvaren.cloud.linfen.R;

/**
 * 自定义圆点
 *
 */

public class CircleView extends AppCompatTextView {

    private Paint mBgPaint = new Paint();

    /**
     * Clears no flags and sets anti-aliasing and bitmap filtering on the canvas, so the circle's
     * edge is smoothed.
     */
    PaintFlagsDrawFilter pfd = new PaintFlagsDrawFilter(0,
            Paint.ANTI_ALIAS_FLAG|Paint.FILTER_BITMAP_FLAG);

    public CircleView(Context context) {
        super(context);
        mBgPaint.setColor(getResources().getColor(R.color.color_df3031));
        mBgPaint.setAntiAlias(true);
    }

    public CircleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mBgPaint.setColor(getResources().getColor(R.color.color_df3031));
        mBgPaint.setAntiAlias(true);
    }

    public CircleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        //强制改为正方形
        int specSize = Math.min(getMeasuredWidth(), getMeasuredHeight());
        // Uses the smaller side, e.g. measured 40x30 becomes 30x30, so the circle drawn in draw
        // fills the view exactly.
        setMeasuredDimension(specSize, specSize);
    }

    @Override
    public void setBackgroundColor(int color) {
        mBgPaint.setColor(color);
    }

    public void setNotifiText(int count) {
        setText(count+"");
    }

    @Override
    public void draw(Canvas canvas) {
        canvas.setDrawFilter(pfd);
        // With equal sides after onMeasure, both center and radius come from the same size, e.g.
        // 30 gives center (15,15) and radius 15, using integer division.
        canvas.drawCircle(getWidth() / 2, getHeight() / 2, Math.max(getWidth(), getHeight()) / 2, mBgPaint);
        // Calling super after drawCircle puts the text on top of the circle.
        super.draw(canvas);
    }
}
