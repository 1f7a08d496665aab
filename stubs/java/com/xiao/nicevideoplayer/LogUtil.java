// Stand-in for NiceVideoPlayer (not on Maven Central): the library's debug log.
package com.xiao.nicevideoplayer;

import android.util.Log;

public class LogUtil {
    public static void d(String message) {
        Log.d("NiceVideoPlayer", message);
    }
}
