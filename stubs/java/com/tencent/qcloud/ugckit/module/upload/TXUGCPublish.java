// Stand-in for Tencent UGCKit's TXUGCPublish (demo source module, never published). There is no cloud
// here: publishing reads the video file on a worker thread, reporting progress as it goes, and the
// result names that file (videoId = its name, videoURL/coverURL = its file: URIs); a file that can't be
// read gives retCode -1 and the exception in descMsg. Callbacks come on the main thread.
package com.tencent.qcloud.ugckit.module.upload;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;

public class TXUGCPublish {
    private final Handler main = new Handler(Looper.getMainLooper());
    private TXUGCPublishTypeDef.ITXVideoPublishListener listener;
    private volatile boolean cancelled;

    /**
     * Both arguments are ignored and param.signature is never checked, unlike UGCKit's uploader,
     * which needs a valid upload signature before it sends the video to the cloud.
     */
    public TXUGCPublish(Context context, String userId) {
    }

    public void setListener(TXUGCPublishTypeDef.ITXVideoPublishListener listener) {
        this.listener = listener;
    }

    public int publishVideo(final TXUGCPublishTypeDef.TXPublishParam param) {
        cancelled = false;
        final TXUGCPublishTypeDef.ITXVideoPublishListener l = listener;
        new Thread(() -> {
            TXUGCPublishTypeDef.TXPublishResult result = new TXUGCPublishTypeDef.TXPublishResult();
            try {
                File video = new File(String.valueOf(param.videoPath));
                final long total = video.length();
                long done = 0;
                try (InputStream in = new FileInputStream(video)) {
                    byte[] buf = new byte[64 * 1024];
                    for (int n; (n = in.read(buf)) > 0; ) {
                        if (cancelled) return;
                        done += n;
                        final long sent = done;
                        main.post(() -> {
                            if (!cancelled && l != null) l.onPublishProgress(sent, total);
                        });
                    }
                }
                result.videoId = video.getName();
                result.videoURL = Uri.fromFile(video).toString();
                result.coverURL = param.coverPath == null ? "" : Uri.fromFile(new File(param.coverPath)).toString();
                result.descMsg = "";
            } catch (Exception e) {
                result.retCode = -1;
                result.descMsg = e.toString();
            }
            main.post(() -> {
                if (!cancelled && l != null) l.onPublishComplete(result);
            });
        }, "TXUGCPublish").start();
        return 0;
    }

    public void canclePublish() {
        cancelled = true;
    }
}
