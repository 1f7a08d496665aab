/*
 * Reads the system brightness mode and level, and sets a brightness override on one activity's
 * window only, leaving the system setting unchanged.
 */
package com.belvaren.cloud.linfen.utils;

import android.app.Activity;
import android.provider.Settings;
import android.view.WindowManager;

/**
 * System brightness settings and the window's own brightness.
 */
public class SystemBrightManager {

    public static boolean isAutoBrightness(Activity activity) {
        try {
            return Settings.System.getInt(activity.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS_MODE)
                    == Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC;
        } catch (Settings.SettingNotFoundException e) {
            // A device without the mode setting is treated as manual.
            return false;
        }
    }

    /** System brightness, 0..255. */
    public static int getBrightness(Activity activity) {
        // When the setting is missing, 255 (full) is returned.
        return Settings.System.getInt(activity.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, 255);
    }

    /** Window brightness 0..255; -1 follows the system setting. */
    public static void setBrightness(Activity activity, int brightness) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        // The 0..255 level is scaled to the window's 0..1 range: 128 becomes about 0.502, and
        // anything above 255 is capped at 1.0. Any negative value hands brightness back to the
        // system.
        lp.screenBrightness = brightness < 0 ? WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE : Math.min(brightness, 255) / 255f;
        activity.getWindow().setAttributes(lp);
    }
}
