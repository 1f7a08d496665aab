// Stand-in for azhon AppUpdate 4.x (Kotlin, not on Maven Central): the installed version code.
package com.azhon.appupdate.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

public class ApkUtil {
    public static final Companion Companion = new Companion();

    public static final class Companion {
        private Companion() {
        }

        @SuppressWarnings("deprecation")
        public long getVersionCode(Context context) {
            try {
                PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
                return Build.VERSION.SDK_INT >= 28 ? info.getLongVersionCode() : info.versionCode;
            } catch (PackageManager.NameNotFoundException e) {
                return -1;
            }
        }
    }
}
