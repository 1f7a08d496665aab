/*
 * ImageView that clips its drawing to a centred circle on every onDraw. The radius is half the
 * shorter side, so a non-square view shows a circle, not an oval.
 */
package com.belvaren.cloud.linfen.custorm;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

/**
 * Round avatar: the image is clipped to the largest circle that fits the view.
 */
public class CircleImageView extends AppCompatImageView {
    /**
     * Reused across draws so onDraw does not allocate; it is reset each time because the view size
     * can change.
     */
    private final Path path = new Path();

    public CircleImageView(Context context) {
        super(context);
    }

    public CircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CircleImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        path.reset();
        // Example: a 200x120 view gives a circle centred at (100, 60) with radius 60.
        path.addCircle(getWidth() / 2f, getHeight() / 2f, Math.min(getWidth(), getHeight()) / 2f, Path.Direction.CW);
        // save and restore confine the clip to the image; without them, anything drawn on this
        // canvas afterwards would be clipped too.
        canvas.save();
        canvas.clipPath(path);
        super.onDraw(canvas);
        canvas.restore();
    }
}
