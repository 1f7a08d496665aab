// Stand-in for Tencent LiteAV Player (native SDK, not on Maven Central). Nothing is pulled or decoded:
// the player keeps its source, type and state and reports, on the main thread, 2004 (begin) and 2003
// (first frame) after startPlay.
package com.tencent.rtmp;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.tencent.rtmp.ui.TXCloudVideoView;

public class TXLivePlayer {
    private final Handler main = new Handler(Looper.getMainLooper());
    private ITXLivePlayListener listener;
    private TXCloudVideoView view;
    private int renderMode, renderRotation, type;
    private String source;
    private boolean playing;

    public TXLivePlayer(Context context) {
    }

    public void setPlayListener(ITXLivePlayListener listener) {
        this.listener = listener;
    }

    public void setPlayerView(TXCloudVideoView view) {
        this.view = view;
    }

    /**
     * The view and render settings are only stored here, while the real player draws decoded
     * frames into that view using them.
     */
    public void setRenderMode(int mode) {
        renderMode = mode;
    }

    public void setRenderRotation(int rotation) {
        renderRotation = rotation;
    }

    public int startPlay(String url, int type) {
        stopPlay(false);
        if (url == null || url.isEmpty()) return -1;
        source = url;
        this.type = type;
        playing = true;
        event(TXLiveConstants.PLAY_EVT_PLAY_BEGIN);
        event(TXLiveConstants.PLAY_EVT_RCV_FIRST_I_FRAME);
        return 0;
    }

    public boolean isPlaying() {
        return playing;
    }

    public int stopPlay(boolean clearLastFrame) {
        playing = false;
        main.removeCallbacksAndMessages(null);
        return 0;
    }

    private void event(final int code) {
        main.post(() -> {
            if (listener != null) listener.onPlayEvent(code, new Bundle());
        });
    }
}
