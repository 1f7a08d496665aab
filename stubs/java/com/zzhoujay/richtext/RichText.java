// Stand-in for zzhoujay RichText (not on Maven Central): HTML with images into a TextView.
package com.zzhoujay.richtext;

import android.content.Context;

import java.io.File;

public class RichText {
    static File cacheDir;

    public static void initCacheDir(Context context) {
        cacheDir = new File(context.getCacheDir(), "richText");
        cacheDir.mkdirs();
    }

    public static RichTextConfig.RichTextConfigBuild from(String source) {
        return new RichTextConfig.RichTextConfigBuild(source);
    }
}
