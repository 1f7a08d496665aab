/*
 * Glide transformation that centre-crops the image to a square and draws it as a circle,
 * optionally ringed by a stroke of the given width and colour. The square's side is the source's
 * shorter edge. A shader offset by half the excess on the longer axis samples the central square,
 * and the image disc and ring are both drawn at radius r − borderWidth/2. Width and colour are
 * part of the cache key, equals and hashCode.
 */
package com.belvaren.cloud.linfen.utils.glide;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;
import android.support.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/** Centre-cropped circle with a border of the given width (px) and colour. */
public class CircleTransform extends BitmapTransformation {
    private static final String ID = "com.belvaren.cloud.linfen.utils.glide.CircleTransform";
    private final int borderWidth;
    private final int borderColor;

    public CircleTransform(int borderWidth, int borderColor) {
        this.borderWidth = borderWidth;
        this.borderColor = borderColor;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        int size = Math.min(toTransform.getWidth(), toTransform.getHeight());
        Bitmap result = pool.get(size, size, Bitmap.Config.ARGB_8888);
        // Clearing to transparent keeps the corners outside the circle see-through, even when the
        // pool returns a reused bitmap.
        result.eraseColor(0);
        BitmapShader shader = new BitmapShader(toTransform, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        Matrix m = new Matrix();
        // For a 200×100 source, size is 100 and the shader shifts by −50 horizontally and 0
        // vertically, so the middle 100×100 square is sampled.
        m.setTranslate(-(toTransform.getWidth() - size) / 2f, -(toTransform.getHeight() - size) / 2f);
        shader.setLocalMatrix(m);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(shader);
        Canvas canvas = new Canvas(result);
        float r = size / 2f;
        // For size 100 and border 4 the radius is 48. The stroke is centred there and spans
        // 46..50, so it stays inside the bitmap and covers the image disc's outer 2 px.
        canvas.drawCircle(r, r, r - borderWidth / 2f, paint);
        if (borderWidth > 0) {
            Paint border = new Paint(Paint.ANTI_ALIAS_FLAG);
            border.setStyle(Paint.Style.STROKE);
            border.setStrokeWidth(borderWidth);
            border.setColor(borderColor);
            canvas.drawCircle(r, r, r - borderWidth / 2f, border);
        }
        return result;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // The comma keeps keys distinct: width 1 with colour 23 and width 12 with colour 3 would
        // otherwise both read "123".
        messageDigest.update((ID + borderWidth + "," + borderColor).getBytes(StandardCharsets.UTF_8));
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof CircleTransform && ((CircleTransform) o).borderWidth == borderWidth
                && ((CircleTransform) o).borderColor == borderColor;
    }

    @Override
    public int hashCode() {
        return ID.hashCode() + 31 * borderWidth + borderColor;
    }
}
