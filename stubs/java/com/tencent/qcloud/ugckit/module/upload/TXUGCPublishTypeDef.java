// Stand-in for Tencent UGCKit (demo source module, never published): publish parameters and results.
package com.tencent.qcloud.ugckit.module.upload;

public class TXUGCPublishTypeDef {
    public static class TXPublishParam {
        public String signature, videoPath, coverPath;
    }

    public static class TXPublishResult {
        public int retCode;
        public String descMsg, videoId, videoURL, coverURL;
    }

    public interface ITXVideoPublishListener {
        void onPublishProgress(long uploadBytes, long totalBytes);

        void onPublishComplete(TXPublishResult result);
    }
}
