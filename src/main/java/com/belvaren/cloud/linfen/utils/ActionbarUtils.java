/*
 * Switches status bar icons and text between dark and light on vendor builds that expose private
 * window flags, reaching those flags by reflection. Each method returns true only when every
 * reflective lookup and call succeeds. On other devices a lookup fails and false comes back, so
 * callers can try one vendor method after another.
 */
package com.belvaren.cloud.linfen.utils;

import android.app.Activity;
import android.view.Window;
import android.view.WindowManager;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class ActionbarUtils {

    /**
     * 设置或清除miui状态栏黑色字体
     */
    public static boolean setMiuiStatusBarDarkMode(Activity activity, boolean darkmode) {
        Class<? extends Window> clazz = activity.getWindow().getClass();
        try {
            // The flag value is read from the vendor class at run time, so it follows whatever
            // that device defines.
            int darkModeFlag = 0;
            Class<?> layoutParams = Class.forName("android.view.MiuiWindowManager$LayoutParams");
            Field field = layoutParams.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE");
            darkModeFlag = field.getInt(layoutParams);
            Method extraFlagMethod = clazz.getMethod("setExtraFlags", int.class, int.class);
            // setExtraFlags takes a value and a mask. Passing the flag as both sets the bit.
            // Passing 0 with the flag as mask clears only that bit.
            if (darkmode) {
                extraFlagMethod.invoke(activity.getWindow(), darkModeFlag, darkModeFlag);//状态栏透明且黑色字体
            } else {
                extraFlagMethod.invoke(activity.getWindow(), 0, darkModeFlag);//清除黑色字体
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }


    public static boolean setMeizuStatusBarDarkIcon(Activity activity, boolean dark) {
        boolean result = false;
        // A null activity skips all work and returns false.
        if (activity != null) {
            try {
                WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
                Field darkFlag = WindowManager.LayoutParams.class
                        .getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON");
                Field meizuFlags = WindowManager.LayoutParams.class
                        .getDeclaredField("meizuFlags");
                darkFlag.setAccessible(true);
                meizuFlags.setAccessible(true);
                // The constant is static, so it is read with a null instance. meizuFlags is an
                // instance field read from this window's LayoutParams.
                int bit = darkFlag.getInt(null);
                int value = meizuFlags.getInt(lp);
                if (dark) {
                    // For example, bit 0b0100 turns value 0b0001 into 0b0101 when dark. Clearing
                    // turns 0b0110 into 0b0010 and leaves the other bits alone.
                    value |= bit;
                } else {
                    value &= ~bit;
                }
                meizuFlags.setInt(lp, value);
                // The changed field only takes effect once setAttributes applies the params to the
                // window.
                activity.getWindow().setAttributes(lp);
                result = true;
            } catch (Exception e) {

            }
        }
        return result;
    }
}
