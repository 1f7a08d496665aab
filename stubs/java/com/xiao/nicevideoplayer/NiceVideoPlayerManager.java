// Stand-in for NiceVideoPlayer (not on Maven Central): keeps the one player that is currently in use.
package com.xiao.nicevideoplayer;

public class NiceVideoPlayerManager {
    private static NiceVideoPlayerManager instance;
    NiceVideoPlayer current;

    public static synchronized NiceVideoPlayerManager instance() {
        if (instance == null) instance = new NiceVideoPlayerManager();
        return instance;
    }

    /** Makes the given player the current one, releasing the one before it. */
    void setCurrentNiceVideoPlayer(NiceVideoPlayer player) {
        if (current != player) {
            releaseNiceVideoPlayer();
            current = player;
        }
    }

    public void releaseNiceVideoPlayer() {
        NiceVideoPlayer player = current;
        current = null;
        if (player != null) player.release();
    }

    /** Leaves full screen if the current player is in it; returns whether back was used for that. */
    public boolean onBackPressd() {
        // The library also leaves its tiny-window mode on back, but with no such mode here only
        // full screen is handled.
        if (current != null && current.isFullScreen()) {
            current.exitFullScreen();
            return true;
        }
        return false;
    }
}
