/*
 * getPath turns a picker URI into a readable file path in up to three tries, and RxGalleryFinalApi
 * uses it for picked media. saveDrawableById writes a bundled drawable into the public Pictures
 * folder.
 */
package com.belvaren.cloud.linfen.utils;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

public class ImageUtils {

    /**
     * File path of a picked image: file URIs directly, content URIs through the media column, or
     * else a copy in the cache dir.
     */
    public static String getPath(Context context, Uri uri) {
        if (uri == null) return null;
        // A file URI already names a real file, so its path is returned as it is.
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) return uri.getPath();
        ContentResolver cr = context.getContentResolver();
        try (Cursor c = cr.query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null)) {
            if (c != null && c.moveToFirst()) {
                String path = c.getString(0);
                // The DATA column holds a path on many providers, and it is returned only when
                // that file exists.
                if (path != null && new File(path).exists()) return path;
            }
        } catch (Exception ignored) {
        }
        // Reached when the query fails, finds no row or gives no existing file. The copy is named
        // with the current time in milliseconds, so each call makes a new file.
        File copy = new File(context.getCacheDir(), "pick_" + System.currentTimeMillis());
        try (InputStream in = cr.openInputStream(uri); OutputStream out = new FileOutputStream(copy)) {
            if (in == null) return null;
            // Copies in 8 KB chunks until read returns 0 or -1.
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) > 0) out.write(buf, 0, n);
            return copy.getAbsolutePath();
        } catch (Exception e) {
            // Any failure while opening or copying gives null.
            return null;
        }
    }

    /** Saves a drawable resource as Pictures/name.(jpg|png|webp) and tells the media scanner. */
    public static void saveDrawableById(int resId, String name, Bitmap.CompressFormat format, Activity activity) {
        Bitmap bitmap = BitmapFactory.decodeResource(activity.getResources(), resId);
        // Any format other than PNG or JPEG gets the .webp extension.
        String ext = format == Bitmap.CompressFormat.PNG ? ".png" : format == Bitmap.CompressFormat.JPEG ? ".jpg" : ".webp";
        File file = FileUtils.getFile(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
                .getAbsolutePath() + File.separator + name + ext);
        // ok stays false when the resource can't be decoded or compress fails, and then no scan
        // broadcast is sent.
        boolean ok = false;
        if (bitmap != null) {
            try (OutputStream out = new FileOutputStream(file)) {
                ok = bitmap.compress(format, 100, out);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // The scan broadcast makes the new file show up in gallery apps.
        if (ok) activity.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
        TUtils.toast(ok ? "图片已保存" : "图片保存失败");
    }
}
