package com.belvaren.cloud.linfen.utils;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.view.WindowManager;

/**
 * Description: positions or dimensions in both dp and sp are converted 
 * 根据手机的分辨率从 dp 的单位 转成为 px(像素)
 */
public final class DensityUtils {

    /**
     * Static helpers only. Throwing here also stops creation through reflection.
     */
    private DensityUtils() {
        throw new UnsupportedOperationException("cannot be instantiated");
    }

    /**
     * dp转px
     */
    public static int dp2px( float dpVal ) {
        // Uses system resources, so the result follows the device display, not any
        // context-specific configuration. Adding 0.5 rounds positive values to the nearest pixel:
        // 10dp at density 2.75 is 27.5, which gives 28.
        return ( int ) ( dpVal * Resources.getSystem().getDisplayMetrics().density + 0.5f );
    }

    /**
     * sp转px
     */
    public static int sp2px( float spVal ) {
        return ( int ) ( spVal * Resources.getSystem().getDisplayMetrics().scaledDensity + 0.5f );
    }

    /**
     * px转dp
     */
    public static float px2dp( float pxVal ) {
        // Not rounded, unlike dp2px. The result keeps any fractional dp.
        return ( pxVal / Resources.getSystem().getDisplayMetrics().density );
    }

    /**
     * px转sp
     */
    public static float px2sp( float pxVal ) {
        return ( pxVal / Resources.getSystem().getDisplayMetrics().scaledDensity );
    }


    /**
     * Get screen width in pixels
     *
     * @param context the context 上下文
     * @return screen width in pixels
     */
    public static int getScreenWidth(Context context) {
        // Reads the default display's metrics into a fresh DisplayMetrics. Only widthPixels is
        // used.
        WindowManager manager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics metrics = new DisplayMetrics();
        manager.getDefaultDisplay().getMetrics(metrics);
        return metrics.widthPixels;
    }


    /**
     * Get screen height in pixels
     *
     * @param context the context 上下文
     * @return screen height in pixels
     */
    public static int getScreenHeight(Context context) {
        WindowManager manager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics metrics = new DisplayMetrics();
        manager.getDefaultDisplay().getMetrics(metrics);
        return metrics.heightPixels;
    }
}
