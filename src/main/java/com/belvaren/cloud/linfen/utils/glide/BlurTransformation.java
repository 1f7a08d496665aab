/*
 * Glide transformation that blurs an image by repeated box averaging over its ARGB pixels.
 * transform copies the pixels into an int array and runs two horizontal-then-vertical rounds
 * through blur(). It then writes the result into a pooled bitmap of the same size. The rounded
 * radius is part of the cache key, equals and hashCode, so different radii are cached separately.
 */
package com.belvaren.cloud.linfen.utils.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/** Blurred copy of the image (two box-blur passes of the given radius in pixels). */
public class BlurTransformation extends BitmapTransformation {
    private static final String ID = "com.belvaren.cloud.linfen.utils.glide.BlurTransformation";
    private final int radius;

    public BlurTransformation(Context context, float radius) {
        // The float radius is rounded and raised to at least 1: 2.6 gives 3 and 0.3 gives 1, so
        // some blur is always applied.
        this.radius = Math.max(1, Math.round(radius));
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        int w = toTransform.getWidth(), h = toTransform.getHeight();
        int[] px = new int[w * h];
        toTransform.getPixels(px, 0, w, 0, 0, w, h);
        // tmp holds each horizontal result, and the vertical pass writes back into px, so px holds
        // the finished image after every round. Two int arrays of w*h entries are allocated per
        // call.
        int[] tmp = new int[w * h];
        for (int pass = 0; pass < 2; pass++) {
            blur(px, tmp, w, h, true);
            blur(tmp, px, w, h, false);
        }
        Bitmap result = pool.get(w, h, Bitmap.Config.ARGB_8888);
        result.setPixels(px, 0, w, 0, 0, w, h);
        return result;
    }

    /** One box-blur pass along rows (horizontal) or columns. */
    private void blur(int[] in, int[] out, int w, int h, boolean horizontal) {
        // lines is the number of rows (or columns) to process and len their length; index l*w+k
        // walks a row, and k*w+l walks a column.
        int lines = horizontal ? h : w, len = horizontal ? w : h;
        for (int l = 0; l < lines; l++) {
            for (int i = 0; i < len; i++) {
                int a = 0, r = 0, g = 0, b = 0, n = 0;
                // The window is clipped at the edges, and n counts only the pixels actually
                // summed. With radius 3, the first pixel averages indices 0..3 (n = 4), so edges
                // are not darkened by missing neighbours.
                for (int k = Math.max(0, i - radius); k <= Math.min(len - 1, i + radius); k++) {
                    int c = in[horizontal ? l * w + k : k * w + l];
                    // >>> keeps alpha unsigned; a signed shift of an opaque pixel would give a
                    // negative sum.
                    a += c >>> 24; r += (c >> 16) & 0xff; g += (c >> 8) & 0xff; b += c & 0xff; n++;
                }
                // Integer division truncates each channel average: a channel sum of 767 over 3
                // pixels gives 255.
                out[horizontal ? l * w + i : i * w + l] = (a / n) << 24 | (r / n) << 16 | (g / n) << 8 | (b / n);
            }
        }
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update((ID + radius).getBytes(StandardCharsets.UTF_8));
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof BlurTransformation && ((BlurTransformation) o).radius == radius;
    }

    @Override
    public int hashCode() {
        return ID.hashCode() + radius;
    }
}
