/*
 * Video view that pairs a full-size SurfaceView with an IjkMediaPlayer whose lifetime follows the
 * view's attachment to a window. setPath and setVideoListener only store values. load() creates a
 * fresh player, wires every callback to the listener, binds the surface and starts asynchronous
 * preparation. The surface callbacks keep the player's display in step with the surface, and
 * start, pause and isPlaying are no-ops (or false) while no player exists.
 */
package com.belvaren.cloud.linfen.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.FrameLayout;

import java.io.IOException;

import tv.danmaku.ijk.media.player.IMediaPlayer;
import tv.danmaku.ijk.media.player.IjkMediaPlayer;

/**
 * Surface with an ijk player behind it. load() opens the path and reports to the VideoListener,
 * which starts playback once it is prepared. Detaching releases the player; re-attaching loads the
 * path again.
 */
public class VideoPlayer extends FrameLayout {
    private final SurfaceView surfaceView;
    /**
     * Null until load() runs, and null again after the view is detached; every method checks it
     * before use.
     */
    private IMediaPlayer player;
    private String path;
    private VideoListener listener;

    public VideoPlayer(Context context) {
        this(context, null);
    }

    public VideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        surfaceView = new SurfaceView(context);
        surfaceView.getHolder().addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder holder) {
                // A surface recreated while a player exists is reattached so that video shows
                // again.
                if (player != null) player.setDisplay(holder);
            }

            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            }

            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {
                // The player stops drawing to the surface before that surface goes away.
                if (player != null) player.setDisplay(null);
            }
        });
        addView(surfaceView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setVideoListener(VideoListener listener) {
        this.listener = listener;
    }

    /**
     * Set the path and the listener before calling: listeners are attached only here, so a
     * listener set later reaches only the next load.
     */
    public void load() throws IOException {
        if (player != null) {
            // Releasing the previous player first means repeated load() calls never leave two
            // native players alive.
            player.release();
        }
        player = new IjkMediaPlayer();
        if (listener != null) {
            player.setOnPreparedListener(listener);
            player.setOnCompletionListener(listener);
            player.setOnBufferingUpdateListener(listener);
            player.setOnErrorListener(listener);
            player.setOnInfoListener(listener);
            player.setOnVideoSizeChangedListener(listener);
            player.setOnSeekCompleteListener(listener);
        }
        // setDataSource is where load() can throw IOException; the field then already holds the
        // new, unprepared player.
        player.setDataSource(path);
        player.setDisplay(surfaceView.getHolder());
        player.prepareAsync();
    }

    public void start() {
        if (player != null) player.start();
    }

    public void pause() {
        if (player != null) player.pause();
    }

    public boolean isPlaying() {
        return player != null && player.isPlaying();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Loads only when a path is set and no player is live. Re-attaching after a detach reopens
        // the same path, while a player from an earlier load() is kept.
        if (player == null && path != null) {
            try {
                load();
            } catch (IOException e) {
                // A failed open is only logged, and the view stays without playback.
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Releasing on detach frees the native player; nulling the field lets onAttachedToWindow
        // load again.
        if (player != null) {
            player.release();
            player = null;
        }
    }
}
