/*
 * Static helpers for device data: a per-install id, the app version name, a hardware description,
 * status bar and toolbar heights in pixels, and a check for su binaries. Only getMyUUID keeps
 * state. It is synchronized, so concurrent first calls still produce a single id.
 */
package com.belvaren.cloud.linfen.utils;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.TypedArray;
import android.os.Build;

import java.io.File;
import java.util.UUID;

public class DeviceUtils {
    /**
     * In-memory copy of the stored id; after the first call, later calls skip SharedPreferences.
     */
    private static String uuid;

    /** Device id sent with requests: a random UUID made on first use and kept on the device. */
    public static synchronized String getMyUUID(Context context) {
        if (uuid == null) {
            // The application context is used, so any Context passed in reaches the same
            // preferences file.
            SharedPreferences sp = context.getApplicationContext().getSharedPreferences("device_info", Context.MODE_PRIVATE);
            uuid = sp.getString("uuid", null);
            if (uuid == null) {
                uuid = UUID.randomUUID().toString();
                // apply writes in the background, but the field is already set, so this process
                // keeps one id even before the write finishes.
                sp.edit().putString("uuid", uuid).apply();
            }
        }
        return uuid;
    }

    public static String getVerName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // An empty string is returned when the package lookup fails.
            return "";
        }
    }

    /** Maker, model and Android version of the device. */
    public static String getDeviceInfo(Context context) {
        return Build.MANUFACTURER + " " + Build.MODEL + " Android " + Build.VERSION.RELEASE;
    }

    public static int getStatusBarHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // Returns 0 when the platform has no such dimension.
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    public static int getToolbarHeight(Activity activity) {
        TypedArray a = activity.obtainStyledAttributes(new int[]{android.R.attr.actionBarSize});
        // 0 is returned when the theme defines no actionBarSize; the TypedArray must be recycled
        // after reading.
        int h = a.getDimensionPixelSize(0, 0);
        a.recycle();
        return h;
    }

    /** True when an su binary is present. */
    public static boolean isRoot() {
        String[] paths = {"/system/bin/su", "/system/xbin/su", "/sbin/su", "/system/sd/xbin/su",
                "/system/bin/failsafe/su", "/data/local/xbin/su", "/data/local/bin/su", "/data/local/su"};
        for (String p : paths) {
            if (new File(p).exists()) return true;
        }
        return false;
    }
}
