/*
 * Glide transformation that keeps the image's full size and clips it to a rectangle with rounded
 * corners. The source is painted through a bitmap shader onto a transparent pooled bitmap with
 * drawRoundRect. The radius is part of the disk-cache key, equals and hashCode, so different radii
 * are cached separately.
 */
package com.belvaren.cloud.linfen.utils.glide;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.support.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/** Image with rounded corners of the given radius (px). */
public class RoundCornerTransform extends BitmapTransformation {
    private static final String ID = "com.belvaren.cloud.linfen.utils.glide.RoundCornerTransform";
    private final int radius;

    public RoundCornerTransform(int radius) {
        this.radius = radius;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        int w = toTransform.getWidth(), h = toTransform.getHeight();
        Bitmap result = pool.get(w, h, Bitmap.Config.ARGB_8888);
        // Clearing to transparent makes the area cut off at each corner see-through, even in a
        // reused pooled bitmap.
        result.eraseColor(0);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // With no local matrix the shader maps source pixels one to one, and the rectangle covers
        // the whole bitmap, so only the corners change; a radius of 0 gives a plain copy.
        paint.setShader(new BitmapShader(toTransform, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        new Canvas(result).drawRoundRect(new RectF(0, 0, w, h), radius, radius, paint);
        return result;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update((ID + radius).getBytes(StandardCharsets.UTF_8));
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof RoundCornerTransform && ((RoundCornerTransform) o).radius == radius;
    }

    @Override
    public int hashCode() {
        return ID.hashCode() + radius;
    }
}
