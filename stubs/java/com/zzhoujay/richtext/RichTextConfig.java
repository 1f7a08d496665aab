// Stand-in for zzhoujay RichText (not on Maven Central): the render options and the renderer.
package com.zzhoujay.richtext;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.zzhoujay.richtext.callback.ImageFixCallback;

public class RichTextConfig {

    public static class RichTextConfigBuild {
        private final String source;
        private boolean autoFix = true;
        /**
         * Only none and fit_xy exist here; the library's ScaleType has more values.
         */
        private ImageHolder.ScaleType scaleType = ImageHolder.ScaleType.none;
        private ImageFixCallback callback;

        RichTextConfigBuild(String source) {
            this.source = source == null ? "" : source;
        }

        public RichTextConfigBuild autoFix(boolean autoFix) {
            this.autoFix = autoFix;
            return this;
        }

        public RichTextConfigBuild scaleType(ImageHolder.ScaleType scaleType) {
            this.scaleType = scaleType;
            return this;
        }

        public RichTextConfigBuild fix(ImageFixCallback callback) {
            this.callback = callback;
            return this;
        }

        @SuppressWarnings("deprecation")
        public void into(final TextView textView) {
            final int[] next = {0};
            textView.setText(Html.fromHtml(source, src -> {
                ImageHolder holder = new ImageHolder(src, next[0]++);
                ImageDrawable drawable = new ImageDrawable(scaleType);
                if (callback != null) callback.onInit(holder);
                load(textView, holder, drawable);
                return drawable;
            }, null));
        }

        private void load(final TextView textView, final ImageHolder holder, final ImageDrawable drawable) {
            if (callback != null) callback.onLoading(holder);
            Glide.with(textView).asBitmap().load(holder.source).into(new CustomTarget<Bitmap>() {
                @Override
                public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
                    int w = bitmap.getWidth(), h = bitmap.getHeight();
                    ImageHolder.SizeHolder size = new ImageHolder.SizeHolder(w, h);
                    if (callback != null) {
                        callback.onSizeReady(holder, w, h, size);
                        callback.onImageReady(holder, w, h);
                    }
                    int bw = holder.width > 0 ? holder.width : size.width;
                    int bh = holder.height > 0 ? holder.height : size.height;
                    int max = textView.getWidth() - textView.getPaddingLeft() - textView.getPaddingRight();
                    if (autoFix && holder.width <= 0 && max > 0 && bw > max) {
                        bh = bh * max / bw;
                        bw = max;
                    }
                    drawable.bitmap = bitmap;
                    drawable.setBounds(0, 0, bw, bh);
                    textView.setText(textView.getText());
                }

                @Override
                public void onLoadFailed(Drawable errorDrawable) {
                    if (callback != null) callback.onFailure(holder, new Exception("image load failed: " + holder.source));
                }

                @Override
                public void onLoadCleared(Drawable placeholder) {
                }
            });
        }
    }

    static class ImageDrawable extends Drawable {
        final ImageHolder.ScaleType scaleType;
        Bitmap bitmap;

        ImageDrawable(ImageHolder.ScaleType scaleType) {
            this.scaleType = scaleType;
        }

        @Override
        public void draw(Canvas canvas) {
            // This stub draws nothing while an image loads or after it fails, whereas the library
            // shows its placeholder and error images.
            if (bitmap == null) return;
            Rect b = getBounds();
            Rect dst = b;
            if (scaleType != ImageHolder.ScaleType.fit_xy) {
                float s = Math.min(b.width() / (float) bitmap.getWidth(), b.height() / (float) bitmap.getHeight());
                int w = (int) (bitmap.getWidth() * s), h = (int) (bitmap.getHeight() * s);
                dst = new Rect(b.centerX() - w / 2, b.centerY() - h / 2, b.centerX() - w / 2 + w, b.centerY() - h / 2 + h);
            }
            canvas.drawBitmap(bitmap, null, dst, null);
        }

        @Override
        public void setAlpha(int alpha) {
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
        }

        @Override
        public int getOpacity() {
            return PixelFormat.TRANSLUCENT;
        }
    }
}
