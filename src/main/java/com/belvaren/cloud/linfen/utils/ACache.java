/*
 * get returns one shared instance per absolute folder path, so all callers of a cacheName share
 * one lock for put and getAsString. Each key maps to a file named after the key's hashCode, and
 * each value is stored as raw UTF-8 bytes.
 */
package com.belvaren.cloud.linfen.utils;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * Small string store on disk: one file per key in the folder cacheName. It lives in the files
 * dir, not the cache dir, so that "clear cache" (DataCleanManager) keeps the settings and the
 * signed-in user that SPUtil keeps here.
 */
public class ACache {
    /**
     * Keyed by absolute path, so two names that lead to the same folder share one instance.
     */
    private static final Map<String, ACache> INSTANCES = new HashMap<>();
    private final File dir;

    private ACache(File dir) {
        this.dir = dir;
    }

    public static synchronized ACache get(Context context, String cacheName) {
        File dir = new File(context.getFilesDir(), cacheName);
        ACache cache = INSTANCES.get(dir.getAbsolutePath());
        if (cache == null) {
            cache = new ACache(dir);
            INSTANCES.put(dir.getAbsolutePath(), cache);
        }
        return cache;
    }

    private File file(String key) {
        // The file name is the decimal hashCode; key "a" gives the file "97", and keys with equal
        // hash codes map to the same file.
        return new File(dir, String.valueOf(key.hashCode()));
    }

    /** A null value removes the key. */
    public synchronized void put(String key, String value) {
        File f = file(key);
        if (value == null) {
            f.delete();
            return;
        }
        // The folder is created on the first write only, so reads before any put simply find no
        // file.
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(f)) {
            out.write(value.getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /** The stored value, or null when there is none. */
    public synchronized String getAsString(String key) {
        File f = file(key);
        if (!f.exists()) return null;
        try (FileInputStream in = new FileInputStream(f)) {
            // The buffer is sized from the file length. The loop reads until the buffer is full or
            // the stream ends early, and only the n bytes actually read are decoded.
            byte[] buf = new byte[(int) f.length()];
            int n = 0;
            while (n < buf.length) {
                int r = in.read(buf, n, buf.length - n);
                if (r < 0) break;
                n += r;
            }
            return new String(buf, 0, n, StandardCharsets.UTF_8);
        } catch (IOException e) {
            return null;
        }
    }
}
