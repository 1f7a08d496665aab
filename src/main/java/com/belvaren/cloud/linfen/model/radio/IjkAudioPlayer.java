/*
 * Holds one player that initAudio creates and every other method forwards to; any call before
 * initAudio dereferences a null field. Playback runs initAudio, then setPathAndPrepare with a url,
 * and the prepared player is started once preparation completes.
 */
package com.belvaren.cloud.linfen.model.radio;

import java.io.IOException;

import tv.danmaku.ijk.media.player.IMediaPlayer;
import tv.danmaku.ijk.media.player.IjkMediaPlayer;

/**
 * The radio service's audio player: one IjkMediaPlayer, prepared from a stream url.
 */
public class IjkAudioPlayer {
    private IMediaPlayer player;

    public void initAudio() {
        // Creates the player only on the first call; later calls keep the same instance and its
        // listeners.
        if (player == null) player = new IjkMediaPlayer();
    }

    public IMediaPlayer getPlayer() {
        return player;
    }

    /** Sets the url and prepares asynchronously; the player's OnPrepared listener starts it. */
    public void setPathAndPrepare(String path) {
        try {
            player.setDataSource(path);
            player.prepareAsync();
        } catch (IOException | IllegalStateException e) {
            // A failure is only printed: the caller gets no signal, the player stays unprepared
            // and no prepared callback follows.
            e.printStackTrace();
        }
    }

    public void start() {
        player.start();
    }

    public void pause() {
        player.pause();
    }

    public void stop() {
        player.stop();
    }

    /**
     * Returns the player to its idle state, where a new data source can be set before the next
     * setPathAndPrepare.
     */
    public void reset() {
        player.reset();
    }

    public void release() {
        player.release();
    }
}
