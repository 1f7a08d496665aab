/*
 * A ReplacementSpan that draws its text range with its own paint and centers it vertically in the
 * line. The paint may use a size in sp scaled by density, and it always uses one fixed color.
 * getSize and draw both build that paint through getCustomTextPaint, so the width reserved matches
 * the text drawn.
 */
package com.belvaren.cloud.linfen.utils;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextPaint;
import android.text.style.ReplacementSpan;

public class VerticalAlignTextSpan extends ReplacementSpan {
    /**
     * -1 means the incoming paint's text size is kept.
     */
    private int fontSizeSp = -1;

    public VerticalAlignTextSpan() {
    }

    public VerticalAlignTextSpan(int fontSizeSp) {
        this.fontSizeSp = fontSizeSp;
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        TextPaint customTextPaint = getCustomTextPaint(paint);
        // 文本的宽度
        return (int) customTextPaint.measureText(text, start, end);
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x,
                     int top, int y, int bottom, Paint paint) {
        TextPaint customTextPaint = getCustomTextPaint(paint);
        Paint.FontMetricsInt fmPaint = customTextPaint.getFontMetricsInt();
        // Moves the baseline so that the glyph center (y + (ascent + descent) / 2) meets the line
        // center. Example: y = 40, ascent = -30, descent = 8, top = 0, bottom = 50 gives 29 - 25 =
        // 4, so transY = 36.
        int transY = y - ((fmPaint.descent + fmPaint.ascent + y + y) / 2 - (bottom + top) / 2);
        canvas.drawText(text, start, end, x, transY, customTextPaint);
    }

    /**
     * 获得设置过属性的画笔
     *
     * @param paint 当前画笔
     */
    private TextPaint getCustomTextPaint(Paint paint) {
        TextPaint customTextPaint = new TextPaint(paint);
        if (fontSizeSp != -1) {
            // setTextSize takes pixels, so for example 16 at density 3 becomes 48 px.
            customTextPaint.setTextSize(fontSizeSp * customTextPaint.density);
        }
        customTextPaint.setColor(Color.parseColor("#CC2B1D"));

        return customTextPaint;
    }
}
