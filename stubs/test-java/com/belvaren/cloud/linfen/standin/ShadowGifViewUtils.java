// Stand-in for android-gif-drawable's native decoding step, which can't load under Robolectric:
// a shadow of pl.droidsonroids.gif.GifViewUtils that declines GIF decoding, so GifImageView shows
// its image as a plain ImageView.
package com.belvaren.cloud.linfen.standin;

import android.net.Uri;
import android.widget.ImageView;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(className = "pl.droidsonroids.gif.GifViewUtils", isInAndroidSdk = false)
public class ShadowGifViewUtils {
    @Implementation
    protected static boolean setResource(ImageView view, boolean isSrc, int resId) {
        // Always false; the library decodes GIF resources, returning true on success.
        return false;
    }

    @Implementation
    protected static boolean setGifImageUri(ImageView imageView, Uri uri) {
        return false;
    }
}
