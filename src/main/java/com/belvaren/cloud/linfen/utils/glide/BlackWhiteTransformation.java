/*
 * Glide transformation that redraws the image in greyscale at its original size. transform paints
 * the source through a zero-saturation colour matrix into a pooled bitmap. The fixed ID feeds both
 * the disk-cache key and equals/hashCode, so Glide treats every instance as the same
 * transformation.
 */
package com.belvaren.cloud.linfen.utils.glide;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.support.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/** Grayscale copy of the image. */
public class BlackWhiteTransformation extends BitmapTransformation {
    private static final String ID = "com.belvaren.cloud.linfen.utils.glide.BlackWhiteTransformation";

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // outWidth and outHeight are ignored; the output keeps the source dimensions.
        Bitmap result = pool.get(toTransform.getWidth(), toTransform.getHeight(), Bitmap.Config.ARGB_8888);
        ColorMatrix cm = new ColorMatrix();
        // Saturation 0 turns each pixel's colour into a grey of matching luminance while keeping
        // alpha.
        cm.setSaturation(0);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColorFilter(new ColorMatrixColorFilter(cm));
        new Canvas(result).drawBitmap(toTransform, 0, 0, paint);
        return result;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // Cached results are keyed by ID alone, so if the drawing changes without a change to ID,
        // older cached files would still be served.
        messageDigest.update(ID.getBytes(StandardCharsets.UTF_8));
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof BlackWhiteTransformation;
    }

    @Override
    public int hashCode() {
        return ID.hashCode();
    }
}
