/*
 * Both helpers resolve file locations: a cache folder that prefers external storage, and a File
 * whose parent folders exist.
 */
package com.belvaren.cloud.linfen.utils;

import android.content.Context;
import android.os.Environment;

import java.io.File;

public class FileUtils {

    /** External cache dir when storage is mounted and usable, otherwise the internal cache dir. */
    public static String getAllDiskCacheDir(Context context) {
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            File ext = context.getExternalCacheDir();
            // Falls back to the internal cache when the external dir is null or cannot be created.
            if (ext != null && (ext.exists() || ext.mkdirs())) {
                return ext.getPath();
            }
        }
        return context.getCacheDir().getPath();
    }

    /** The file at path, with its parent dirs created. */
    public static File getFile(String path) {
        File file = new File(path);
        File parent = file.getParentFile();
        // Only the parent folders are made; creating the file itself is left to the caller.
        if (parent != null && !parent.exists()) parent.mkdirs();
        return file;
    }
}
