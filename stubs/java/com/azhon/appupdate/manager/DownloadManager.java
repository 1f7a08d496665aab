// Stand-in for azhon AppUpdate 4.x (Kotlin, not on Maven Central): download() fetches the APK URL it
// was given on a worker thread into the app's external files (cache if none) as apkName, then, when
// jumpInstallPage is set, opens the system installer on it.
package com.azhon.appupdate.manager;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class DownloadManager {
    private final Builder b;

    private DownloadManager(Builder builder) {
        b = builder;
    }

    /**
     * Fetches at once with no dialog, notification or version check, and never reads
     * apkVersionCode, apkVersionName, apkSize, apkDescription, smallIcon, forcedUpgrade or
     * showNotification; AppUpdate first compares apkVersionCode with the installed version and
     * shows its update dialog.
     */
    public void download() {
        final Context context = b.activity.getApplicationContext();
        new Thread(() -> {
            File dir = context.getExternalFilesDir(null) != null ? context.getExternalFilesDir(null) : context.getCacheDir();
            final File apk = new File(dir, b.apkName == null ? "update.apk" : b.apkName);
            try {
                HttpURLConnection c = (HttpURLConnection) new URL(b.apkUrl).openConnection();
                try (InputStream in = c.getInputStream(); OutputStream out = new FileOutputStream(apk)) {
                    byte[] buf = new byte[64 * 1024];
                    for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
                } finally {
                    c.disconnect();
                }
            } catch (Exception e) {
                Log.e("AppUpdate", "download failed: " + b.apkUrl, e);
                return;
            }
            if (b.jumpInstallPage) new Handler(Looper.getMainLooper()).post(() -> context.startActivity(
                    new Intent(Intent.ACTION_VIEW).setDataAndType(Uri.fromFile(apk), "application/vnd.android.package-archive")
                            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION)));
        }, "AppUpdate").start();
    }

    public static class Builder {
        private final Activity activity;
        private String apkUrl, apkName, apkVersionName, apkSize, apkDescription;
        private int smallIcon, apkVersionCode;
        private boolean forcedUpgrade, jumpInstallPage, showNotification;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder apkUrl(String apkUrl) {
            this.apkUrl = apkUrl;
            return this;
        }

        public Builder apkName(String apkName) {
            this.apkName = apkName;
            return this;
        }

        public Builder smallIcon(int smallIcon) {
            this.smallIcon = smallIcon;
            return this;
        }

        public Builder apkVersionCode(int apkVersionCode) {
            this.apkVersionCode = apkVersionCode;
            return this;
        }

        public Builder apkVersionName(String apkVersionName) {
            this.apkVersionName = apkVersionName;
            return this;
        }

        public Builder apkSize(String apkSize) {
            this.apkSize = apkSize;
            return this;
        }

        public Builder apkDescription(String apkDescription) {
            this.apkDescription = apkDescription;
            return this;
        }

        public Builder forcedUpgrade(boolean forcedUpgrade) {
            this.forcedUpgrade = forcedUpgrade;
            return this;
        }

        public Builder jumpInstallPage(boolean jumpInstallPage) {
            this.jumpInstallPage = jumpInstallPage;
            return this;
        }

        public Builder showNotification(boolean showNotification) {
            this.showNotification = showNotification;
            return this;
        }

        public DownloadManager build() {
            return new DownloadManager(this);
        }
    }
}
