/*
 * Reports whether a package is installed by asking PackageManager for its ApplicationInfo.
 * checkFacebookExist applies this to the Facebook package name.
 */
package com.belvaren.cloud.linfen.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

public class CheckApkExist {

    private static String facebookPkgName = "com.facebook.katana";

    /**
     * 检查包名为packageName的APP是否安装在手机上
     */
    public static boolean checkApkExist(Context context, String packageName) {
        // A null or empty name returns false without any lookup.
        if (android.text.TextUtils.isEmpty(packageName))
            return false;
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(packageName,
                            PackageManager.GET_UNINSTALLED_PACKAGES);
            // A successful lookup is logged at error level with the info string.
            LogUtils.e(info.toString());
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static boolean checkFacebookExist(Context context){
        return checkApkExist(context,facebookPkgName);
    }
}
