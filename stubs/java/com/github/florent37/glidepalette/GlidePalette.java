// Stand-in for GlidePalette (not on Maven Central): a Glide listener that colours a view's background
// from a swatch of the loaded image, using the support library's Palette.
package com.github.florent37.glidepalette;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.support.v7.graphics.Palette;
import android.view.View;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

public class GlidePalette<T> implements RequestListener<T> {
    // profiles: 0 vibrant, 1 vibrant dark, 2 vibrant light, 3 muted, 4 muted dark, 5 muted light
    private int profile;
    private View background;

    public static GlidePalette<Drawable> with(String url) {
        // The url is ignored here, while the library keeps each generated palette in a cache keyed
        // by that url.
        return new GlidePalette<>();
    }

    public GlidePalette<T> use(int profile) {
        this.profile = profile;
        return this;
    }

    public GlidePalette<T> intoBackground(View view) {
        this.background = view;
        return this;
    }

    @Override
    public boolean onLoadFailed(GlideException e, Object model, Target<T> target, boolean isFirstResource) {
        return false;
    }

    @Override
    public boolean onResourceReady(T resource, Object model, Target<T> target, DataSource dataSource, boolean isFirstResource) {
        Bitmap bitmap = toBitmap(resource);
        if (bitmap == null || background == null) return false;
        // The palette is built synchronously inside this callback, while the library generates a
        // palette that is not cached asynchronously.
        Palette p = Palette.from(bitmap).generate();
        Palette.Swatch[] swatches = {p.getVibrantSwatch(), p.getDarkVibrantSwatch(), p.getLightVibrantSwatch(),
                p.getMutedSwatch(), p.getDarkMutedSwatch(), p.getLightMutedSwatch()};
        final Palette.Swatch swatch = profile >= 0 && profile < swatches.length ? swatches[profile] : null;
        if (swatch != null) {
            final View view = background;
            view.post(() -> view.setBackgroundColor(swatch.getRgb()));
        }
        return false;
    }

    private static Bitmap toBitmap(Object resource) {
        if (resource instanceof Bitmap) return (Bitmap) resource;
        if (resource instanceof BitmapDrawable) return ((BitmapDrawable) resource).getBitmap();
        if (!(resource instanceof Drawable)) return null;
        Drawable d = (Drawable) resource;
        if (d.getIntrinsicWidth() <= 0 || d.getIntrinsicHeight() <= 0) return null;
        Bitmap b = Bitmap.createBitmap(d.getIntrinsicWidth(), d.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        Drawable copy = d.getConstantState() != null ? d.getConstantState().newDrawable() : d;
        copy.setBounds(0, 0, b.getWidth(), b.getHeight());
        copy.draw(new Canvas(b));
        return b;
    }
}
