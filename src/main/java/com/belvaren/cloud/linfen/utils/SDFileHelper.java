/*
 * Saves images into the shared Pictures directory, from either a URL or a Base64 string, and
 * reports the result with a toast. Both entry points resolve the destination through target() and
 * write the bytes. They then broadcast a media-scan request so gallery apps see the new file, and
 * post a success or failure toast to the main thread. savePicture works on a new thread because
 * Glide's blocking get must stay off the main thread; base64ToBitmap runs on whatever thread calls
 * it.
 */
package com.belvaren.cloud.linfen.utils;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.util.Base64;

import com.bumptech.glide.Glide;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Saves pictures into the public Pictures folder and tells the media scanner.
 */
public class SDFileHelper {
    private final Context context;

    public SDFileHelper(Context context) {
        // Keeping only the application context means the helper, and the worker thread it starts,
        // never hold an activity alive.
        this.context = context.getApplicationContext();
    }

    /** Downloads url (through Glide's cache) to Pictures/fileName on a worker thread. */
    public void savePicture(final String fileName, final String url) {
        new Thread(() -> {
            boolean ok = false;
            try {
                // submit().get() blocks until Glide has the file, reusing its disk cache when
                // present. It throws on failure, which lands in the catch below and produces the
                // failure toast.
                File src = Glide.with(context).asFile().load(url).submit().get();
                File dest = target(fileName);
                try (InputStream in = new FileInputStream(src); OutputStream out = new FileOutputStream(dest)) {
                    // Copies in 8 KB chunks until read signals the end of the stream with -1.
                    byte[] buf = new byte[8192];
                    int n;
                    while ((n = in.read(buf)) > 0) out.write(buf, 0, n);
                }
                scan(dest);
                ok = true;
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The toast runs whether or not an exception occurred; ok is true only when the copy
            // and the scan request both finished.
            toast(ok);
        }).start();
    }

    /** Decodes a Base64 image (a "data:...;base64," prefix is allowed) and saves it as PNG. */
    public void base64ToBitmap(Context context, String base64) {
        boolean ok = false;
        try {
            // Everything up to the first comma is dropped, so "data:image/png;base64,AAAA" decodes
            // just "AAAA". A string without a comma is decoded as is.
            String data = base64.contains(",") ? base64.substring(base64.indexOf(',') + 1) : base64;
            byte[] bytes = Base64.decode(data, Base64.DEFAULT);
            Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
            // decodeByteArray returns null for bytes that are not an image; then no file is
            // written and the failure toast is shown.
            if (bitmap != null) {
                // The leading separator does no harm, because target() only inserts one when the
                // name lacks it. The millisecond timestamp gives each save its own name.
                File dest = target(File.separator + System.currentTimeMillis() + ".png");
                try (OutputStream out = new FileOutputStream(dest)) {
                    ok = bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                }
                scan(dest);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        toast(ok);
    }

    private File target(String fileName) {
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        return FileUtils.getFile(dir.getAbsolutePath() + (fileName.startsWith(File.separator) ? "" : File.separator) + fileName);
    }

    private void scan(File file) {
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
    }

    private void toast(final boolean ok) {
        // Posting to the main looper lets the toast be shown from savePicture's worker thread as
        // well as from any thread that calls base64ToBitmap.
        new Handler(Looper.getMainLooper()).post(() -> TUtils.toast(ok ? "图片已保存" : "图片保存失败"));
    }
}
