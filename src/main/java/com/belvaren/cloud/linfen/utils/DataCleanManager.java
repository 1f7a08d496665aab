/*
 * sizeOf walks a directory tree and sums file lengths, and formatSize turns the byte total into a
 * label; GlideCatchUtil reuses both. Clearing deletes what a folder contains but keeps the folder
 * itself.
 */
package com.belvaren.cloud.linfen.utils;

import android.content.Context;
import android.text.TextUtils;

import java.io.File;
import java.util.Locale;

/**
 * Size and clearing of the app's caches (internal and external cache dirs).
 */
public class DataCleanManager {

    public static String getCacheSize(Context context) {
        // getExternalCacheDir can return null when storage is unavailable, and sizeOf counts that
        // as 0.
        long size = sizeOf(context.getCacheDir()) + sizeOf(context.getExternalCacheDir());
        return formatSize(size);
    }

    /** Clears both cache dirs and any extra dirs given (empty names are skipped). */
    public static void cleanApplicationData(Context context, String... dirs) {
        deleteContents(context.getCacheDir());
        deleteContents(context.getExternalCacheDir());
        if (dirs != null) {
            for (String d : dirs) {
                if (!TextUtils.isEmpty(d)) deleteContents(new File(d));
            }
        }
    }

    /**
     * A file counts its length, a folder the sum of its children, and a null or missing path 0.
     */
    static long sizeOf(File f) {
        if (f == null || !f.exists()) return 0;
        if (f.isFile()) return f.length();
        long size = 0;
        File[] children = f.listFiles();
        if (children != null) {
            for (File c : children) size += sizeOf(c);
        }
        return size;
    }

    private static void deleteContents(File dir) {
        if (dir == null || !dir.isDirectory()) return;
        File[] children = dir.listFiles();
        if (children == null) return;
        for (File c : children) {
            // Children are emptied first because File.delete removes only empty folders.
            deleteContents(c);
            c.delete();
        }
    }

    static String formatSize(long size) {
        // Each step is 1024. For example, 1536 bytes gives 1.50KB and 3145728 gives 3.00MB.
        // Locale.US keeps the decimal separator a dot.
        if (size < 1024) return size + "B";
        double kb = size / 1024.0;
        if (kb < 1024) return String.format(Locale.US, "%.2fKB", kb);
        double mb = kb / 1024.0;
        if (mb < 1024) return String.format(Locale.US, "%.2fMB", mb);
        return String.format(Locale.US, "%.2fGB", mb / 1024.0);
    }
}
