// Stand-in for NiceVideoPlayer (not on Maven Central): base of the controls drawn over a NiceVideoPlayer.
package com.xiao.nicevideoplayer;

import android.content.Context;
import android.widget.FrameLayout;

public abstract class NiceVideoPlayerController extends FrameLayout {
    protected NiceVideoPlayer mNiceVideoPlayer;

    public NiceVideoPlayerController(Context context) {
        super(context);
    }

    public void setNiceVideoPlayer(NiceVideoPlayer player) {
        mNiceVideoPlayer = player;
    }

    /** Called with one of NiceVideoPlayer.STATE_* whenever the player's state changes. */
    protected abstract void onPlayStateChanged(int playState);

    /** Called with NiceVideoPlayer.MODE_NORMAL or MODE_FULL_SCREEN. */
    protected abstract void onPlayModeChanged(int playMode);

    /** Back to the idle look: called when set on a player and when the player is released. */
    protected abstract void reset();
}
