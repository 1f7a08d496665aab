/*
 * Queues APK downloads with the system DownloadManager into the app's external Downloads directory
 * and removes queued tasks by id. downloadDesc supplies a fixed description and delegates to
 * download, whose returned id is what clearCurrentTask expects.
 */
package com.belvaren.cloud.linfen.manager;

import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;

import com.belvaren.cloud.linfen.utils.LogUtils;

public class LFDownloadManager {
    private Context mContext;

    public LFDownloadManager(Context context) {
        mContext = context;
    }

    public long downloadDesc(String url, String title) {
        return download(url, title, "下载完成后，点击安装");
    }

    private long download(String url, String title, String desc) {
        LogUtils.d("=====>url" + url);
        // Returns 0 for a null or empty URL; non-APK links also return 0, so 0 means nothing was
        // queued.
        if (TextUtils.isEmpty(url))
            return 0;

        // Only URLs ending in .apk after trimming pass, e.g. " a.apk " is accepted but "a.apk?v=2"
        // is rejected.
        if (!url.trim().endsWith(".apk"))
            return 0;
        DownloadManager dm = (DownloadManager) mContext.getSystemService(Context.DOWNLOAD_SERVICE);
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url.trim()));
        request.setNotificationVisibility(
                DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        // The title doubles as the file name under the app-specific Downloads folder.
        request.setDestinationInExternalFilesDir(mContext, Environment.DIRECTORY_DOWNLOADS, title);
        request.setTitle(title);
        request.setDescription(desc);
        request.setMimeType("application/vnd.android.package-archive");
        return dm.enqueue(request);
    }

    public void clearCurrentTask(long downId) {
        DownloadManager dm = (DownloadManager) mContext.getSystemService(Context.DOWNLOAD_SERVICE);
        // Cancels the download if it is still running and deletes any file already downloaded.
        dm.remove(downId);
    }
}
