/*
 * Gray is applied as a hardware layer whose paint carries a zero-saturation colour matrix, so
 * everything the view draws is composited through it.
 */
package com.belvaren.cloud.linfen.utils;

import android.app.Activity;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.view.View;

/**
 * Draws views in grayscale through a desaturating layer paint.
 */
public class GrayManager {

    /** Grays the whole window (decor view) or only the content view. */
    public void setActivityGray(Activity activity, boolean gray, boolean wholeWindow) {
        // findViewById may return null for the content view, and setLayerGrayType then does
        // nothing.
        View view = wholeWindow ? activity.getWindow().getDecorView() : activity.findViewById(android.R.id.content);
        setLayerGrayType(view, gray);
    }

    /** true draws the view gray, false restores its colours. */
    public void setLayerGrayType(View view, boolean gray) {
        if (view == null) return;
        if (gray) {
            ColorMatrix cm = new ColorMatrix();
            cm.setSaturation(0);
            Paint paint = new Paint();
            paint.setColorFilter(new ColorMatrixColorFilter(cm));
            view.setLayerType(View.LAYER_TYPE_HARDWARE, paint);
        } else {
            // Restoring removes the layer entirely, including any layer type set on the view
            // earlier.
            view.setLayerType(View.LAYER_TYPE_NONE, null);
        }
    }
}
