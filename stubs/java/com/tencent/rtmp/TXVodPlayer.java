// Stand-in for Tencent LiteAV Player (native SDK, not on Maven Central). Nothing is decoded: the player
// keeps its source and state (stopped, prepared, playing, paused) and reports, on the main thread,
// 2013 (prepared) on startPlay, then 2004 (begin) and 2003 (first frame) once playing starts.
package com.tencent.rtmp;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.tencent.rtmp.ui.TXCloudVideoView;

public class TXVodPlayer {
    private static final int STOPPED = 0, PREPARED = 1, PLAYING = 2, PAUSED = 3;
    private final Handler main = new Handler(Looper.getMainLooper());
    private ITXVodPlayListener listener;
    private TXCloudVideoView view;
    private TXVodPlayConfig config;
    private boolean autoPlay = true, begun;
    private int renderMode, renderRotation, state = STOPPED;
    private String source;

    public TXVodPlayer(Context context) {
    }

    public void setVodListener(ITXVodPlayListener listener) {
        this.listener = listener;
    }

    public void setPlayerView(TXCloudVideoView view) {
        this.view = view;
    }

    /**
     * Only stored, so no cache folder is used, whereas the real player caches played files there.
     */
    public void setConfig(TXVodPlayConfig config) {
        this.config = config;
    }

    public void setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
    }

    public void setRenderMode(int mode) {
        renderMode = mode;
    }

    public void setRenderRotation(int rotation) {
        renderRotation = rotation;
    }

    /**
     * Playback never ends in this stub: unlike the real player, no 2006 (end) or progress event is
     * ever reported.
     */
    public int startPlay(String url) {
        stopPlay(false);
        if (url == null || url.isEmpty()) return -1;
        source = url;
        state = PREPARED;
        event(TXLiveConstants.PLAY_EVT_VOD_PLAY_PREPARED);
        if (autoPlay) resume();
        return 0;
    }

    public void pause() {
        if (state == PLAYING) state = PAUSED;
    }

    public void resume() {
        if (state != PREPARED && state != PAUSED) return;
        state = PLAYING;
        if (!begun) {
            begun = true;
            event(TXLiveConstants.PLAY_EVT_PLAY_BEGIN);
            event(TXLiveConstants.PLAY_EVT_RCV_FIRST_I_FRAME);
        }
    }

    public boolean isPlaying() {
        return state == PLAYING;
    }

    public int stopPlay(boolean clearLastFrame) {
        state = STOPPED;
        begun = false;
        main.removeCallbacksAndMessages(null);
        return 0;
    }

    private void event(final int code) {
        main.post(() -> {
            if (listener != null) listener.onPlayEvent(this, code, new Bundle());
        });
    }
}
