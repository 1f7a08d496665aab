/*
 * A process-wide singleton holding at most one VideoView and a VideoPlayState that follows it.
 * play() sets PREPARE_LOAD and then LOADING synchronously. The prepared listener moves the state
 * to PLAY and starts playback, completion moves it to FINISH, and an error or stop() moves it to
 * STOP. pause() acts only in PLAY. init() sets the context that later players are built with;
 * without it, each player uses its container's context.
 */
package com.belvaren.cloud.linfen.module.video.utils;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.view.ViewGroup;
import android.widget.VideoView;

/**
 * One inline video at a time: play() puts a player into the given container (taking it out of
 * the previous one) and starts the url; stop() removes it.
 */
public class VideoPlayerHelper {
    private static final VideoPlayerHelper INSTANCE = new VideoPlayerHelper();
    private Context context;
    private VideoView videoView;
    /**
     * Starts as STOP, the same state stop() leaves, so getVideoPlayState reads STOP until the
     * first play().
     */
    private VideoPlayState state = VideoPlayState.STOP;

    public static VideoPlayerHelper getInstance() {
        return INSTANCE;
    }

    public static void init(Activity activity) {
        INSTANCE.context = activity;
    }

    public VideoPlayState getVideoPlayState() {
        return state;
    }

    public void play(ViewGroup container, String url, int position) {
        // Releases and detaches any previous player first, so only one VideoView ever exists and a
        // container never keeps a stale one.
        stop();
        Context ctx = context != null ? context : container.getContext();
        videoView = new VideoView(ctx);
        videoView.setOnPreparedListener(mp -> {
            state = VideoPlayState.PLAY;
            videoView.start();
        });
        videoView.setOnCompletionListener(mp -> state = VideoPlayState.FINISH);
        // Returning true marks the error as handled, so VideoView shows no error dialog of its own
        // and does not go on to call the completion listener; the state stays STOP, not FINISH.
        videoView.setOnErrorListener((mp, what, extra) -> {
            state = VideoPlayState.STOP;
            return true;
        });
        container.addView(videoView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        state = VideoPlayState.PREPARE_LOAD;
        videoView.setVideoURI(Uri.parse(url));
        state = VideoPlayState.LOADING;
    }

    public void pause() {
        if (videoView != null && state == VideoPlayState.PLAY) {
            videoView.pause();
            state = VideoPlayState.PAUSE;
        }
    }

    public void stop() {
        if (videoView != null) {
            videoView.stopPlayback();
            if (videoView.getParent() instanceof ViewGroup) {
                ((ViewGroup) videoView.getParent()).removeView(videoView);
            }
            videoView = null;
        }
        state = VideoPlayState.STOP;
    }
}
