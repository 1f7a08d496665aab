/*
 * Shows a drawable fitted and centred, with the user's zoom layered on top. Three matrices work
 * together: base holds the fit computed by fit(), zoom collects pinch scaling and drags in view
 * coordinates, and apply() combines them into draw and hands that to the ImageView. scale mirrors
 * zoom's total scale factor and is kept between 1 and 4. Whenever scale falls to 1, apply() throws
 * away any drag, so the image returns to the plain fit.
 */
package com.belvaren.cloud.linfen.custorm;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

/**
 * Image that fits the view and can be zoomed with two fingers (1x to 4x), dragged while zoomed,
 * and reset with a double tap. Taps and long presses still reach the view's listeners.
 */
public class TouchImageView extends AppCompatImageView {
    private static final float MAX_SCALE = 4f;
    private final Matrix base = new Matrix();
    private final Matrix zoom = new Matrix();
    private final Matrix draw = new Matrix();
    private float scale = 1f;
    private ScaleGestureDetector scaleDetector;
    private GestureDetector gestureDetector;

    public TouchImageView(Context context) {
        this(context, null);
    }

    public TouchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.MATRIX);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector d) {
                // Clamps the step so that scale * f stays in [1, MAX_SCALE]. At scale 3, a factor
                // of 1.5 becomes 4/3 and ends at exactly 4; at scale 1, a factor of 0.8 becomes 1.
                float f = Math.max(1f / scale, Math.min(d.getScaleFactor(), MAX_SCALE / scale));
                scale *= f;
                zoom.postScale(f, f, d.getFocusX(), d.getFocusY());
                apply();
                return true;
            }
        });
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
                // Drags move the image only while zoomed. The distances are negated because the
                // detector reports scroll distance opposite to the finger's motion.
                if (scale > 1f) {
                    zoom.postTranslate(-dx, -dy);
                    apply();
                }
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                return performClick();
            }

            @Override
            public void onLongPress(MotionEvent e) {
                performLongClick();
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                scale = 1f;
                zoom.reset();
                apply();
                return true;
            }
        });
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        gestureDetector.onTouchEvent(event);
        // While zoomed, stops the parent from intercepting, so a drag pans the image instead of
        // scrolling a surrounding pager or list.
        if (scale > 1f && getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        // Always consumes the event so the detectors see the whole gesture; clicks and long clicks
        // arrive only through the tap callbacks above.
        return true;
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        fit();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        fit();
    }

    private void fit() {
        Drawable d = getDrawable();
        // Returns before layout, while width is 0, and for drawables with no intrinsic size, such
        // as plain colours that report -1. onSizeChanged retries once the view has a size.
        if (d == null || getWidth() == 0 || d.getIntrinsicWidth() <= 0 || d.getIntrinsicHeight() <= 0) {
            return;
        }
        base.setRectToRect(new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight()),
                new RectF(0, 0, getWidth(), getHeight()), Matrix.ScaleToFit.CENTER);
        scale = 1f;
        zoom.reset();
        apply();
    }

    private void apply() {
        if (scale <= 1f) {
            zoom.reset();
        }
        draw.set(base);
        draw.postConcat(zoom);
        setImageMatrix(draw);
    }
}
