/*
 * Measures Glide's photo cache folder with DataCleanManager's recursive sum and size label, using
 * the application instance as the context.
 */
package com.belvaren.cloud.linfen.utils;

import com.belvaren.cloud.linfen.app.LFenApp;
import com.bumptech.glide.Glide;

/**
 * Size of Glide's disk cache.
 */
public class GlideCatchUtil {
    private static final GlideCatchUtil INSTANCE = new GlideCatchUtil();

    public static GlideCatchUtil getInstance() {
        return INSTANCE;
    }

    public String getCacheSize() {
        return DataCleanManager.formatSize(DataCleanManager.sizeOf(Glide.getPhotoCacheDir(LFenApp.getInstance())));
    }
}
