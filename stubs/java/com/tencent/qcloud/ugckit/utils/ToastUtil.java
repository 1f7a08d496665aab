// Stand-in for Tencent UGCKit (demo source module, never published): short toasts from any thread.
package com.tencent.qcloud.ugckit.utils;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.tencent.qcloud.ugckit.UGCKit;

public class ToastUtil {
    public static void toastShortMessage(final String message) {
        new Handler(Looper.getMainLooper()).post(() ->
                Toast.makeText(UGCKit.getAppContext(), message, Toast.LENGTH_SHORT).show());
    }
}
