// Stand-in for Tencent LiteAV Player (native SDK, not on Maven Central): VOD cache settings.
package com.tencent.rtmp;

public class TXVodPlayConfig {
    String cacheFolderPath;
    int maxCacheItems;

    /**
     * Stored only; nothing is cached in this stub.
     */
    public void setCacheFolderPath(String path) {
        cacheFolderPath = path;
    }

    public void setMaxCacheItems(int max) {
        maxCacheItems = max;
    }
}
