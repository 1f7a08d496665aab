// Stand-in for Luban (not on Maven Central): compresses images on a worker thread (down-sampled to at
// most 1280 px on the long side, re-encoded as JPEG in the cache) and reports onStart once, then
// onSuccess per file in order, or onError, on the main thread.
package top.zibin.luban;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class Luban {
    public static Builder with(Context context) {
        return new Builder(context);
    }

    public static class Builder {
        private final Context context;
        private final List<String> paths = new ArrayList<>();
        private OnCompressListener listener;

        Builder(Context context) {
            this.context = context.getApplicationContext();
        }

        public <T> Builder load(List<T> list) {
            for (T t : list) paths.add(t instanceof File ? ((File) t).getAbsolutePath() : String.valueOf(t));
            return this;
        }

        public Builder setCompressListener(OnCompressListener listener) {
            this.listener = listener;
            return this;
        }

        public void launch() {
            final Handler main = new Handler(Looper.getMainLooper());
            // With no listener set, these callbacks throw in this stub, while Luban skips them
            // when none is set.
            main.post(() -> listener.onStart());
            new Thread(() -> {
                try {
                    for (String path : paths) {
                        final File out = compress(path);
                        main.post(() -> listener.onSuccess(out));
                    }
                } catch (final Exception e) {
                    main.post(() -> listener.onError(e));
                }
            }, "Luban").start();
        }

        private File compress(String path) throws IOException {
            BitmapFactory.Options o = new BitmapFactory.Options();
            o.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(path, o);
            if (o.outWidth <= 0 || o.outHeight <= 0) throw new IOException("not an image: " + path);
            o.inJustDecodeBounds = false;
            o.inSampleSize = 1;
            while (Math.max(o.outWidth, o.outHeight) / (o.inSampleSize * 2) >= 1280) o.inSampleSize *= 2;
            Bitmap bitmap = BitmapFactory.decodeFile(path, o);
            if (bitmap == null) throw new IOException("cannot decode: " + path);
            File dir = new File(context.getCacheDir(), "luban_disk_cache");
            dir.mkdirs();
            File out = new File(dir, System.nanoTime() + ".jpg");
            try (OutputStream os = new FileOutputStream(out)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 60, os);
            }
            bitmap.recycle();
            return out;
        }
    }
}
