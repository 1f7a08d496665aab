/*
 * Each start runs onHandleIntent once on IntentService's worker thread.
 */
package com.belvaren.cloud.linfen.services;

import android.app.IntentService;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.bumptech.glide.Glide;

/**
 * Clears Glide's image caches (disk here on the worker thread, memory on the main thread), the
 * size SystemSetActivity shows after clearing.
 */
public class ClearCacheService extends IntentService {

    public ClearCacheService() {
        super("ClearCacheService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        final Glide glide = Glide.get(getApplicationContext());
        // Glide requires clearMemory on the main thread and clearDiskCache off it, so the memory
        // clear is posted to the main looper and the disk clear runs here on the worker.
        new Handler(Looper.getMainLooper()).post(glide::clearMemory);
        glide.clearDiskCache();
    }
}
