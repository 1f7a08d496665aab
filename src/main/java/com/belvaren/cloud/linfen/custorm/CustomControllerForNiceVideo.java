/*
 * Player controller built in code with three layers: a full-size cover, a title at the top and a
 * centre play button. The player calls onPlayStateChanged as playback moves on, and that shows or
 * hides the layers. The play button starts or pauses. A tap elsewhere only pauses. reset() brings
 * back the cover view.
 */
package com.belvaren.cloud.linfen.custorm;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.xiao.nicevideoplayer.NiceVideoPlayer;
import com.xiao.nicevideoplayer.NiceVideoPlayerController;

/**
 * Controls over an inline video: the cover image and title until playback starts, and a centre
 * button that starts, pauses and resumes. The position listener hears each start request.
 */
public class CustomControllerForNiceVideo extends NiceVideoPlayerController {

    /**
     * Called just before a start request is passed to the player; never called on pause.
     */
    public interface PositionListener {
        void doclick();
    }

    private final ImageView cover;
    private final TextView title;
    private final ImageView play;
    private PositionListener listener;

    public CustomControllerForNiceVideo(Context context) {
        super(context);
        cover = new ImageView(context);
        cover.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // Children added later draw on top, so the cover is added first and the title and play
        // button stay above it.
        addView(cover, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        title = new TextView(context);
        title.setTextColor(Color.WHITE);
        title.setTextSize(15);
        // 10 dp in pixels, used as padding on every side of the title.
        int pad = (int) (10 * context.getResources().getDisplayMetrics().density);
        title.setPadding(pad, pad, pad, pad);
        addView(title, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP));
        play = new ImageView(context);
        play.setImageResource(android.R.drawable.ic_media_play);
        addView(play, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        play.setOnClickListener(v -> togglePlay());
        // A tap on the controller outside the button only pauses; resuming needs the play button.
        setOnClickListener(v -> {
            if (mNiceVideoPlayer != null && mNiceVideoPlayer.isPlaying()) {
                mNiceVideoPlayer.pause();
            }
        });
    }

    private void togglePlay() {
        // mNiceVideoPlayer is set by the player when this controller is attached to it; until then
        // taps do nothing.
        if (mNiceVideoPlayer == null) return;
        if (mNiceVideoPlayer.isPlaying()) {
            mNiceVideoPlayer.pause();
            return;
        }
        // The listener is told before start() runs, so it can act while this player is still idle
        // or paused.
        if (listener != null) {
            listener.doclick();
        }
        mNiceVideoPlayer.start();
    }

    public void setTitle(String text) {
        title.setText(text);
    }

    /**
     * The cover image, for the caller to load a picture into.
     */
    public ImageView imageView() {
        return cover;
    }

    public void setListener(PositionListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onPlayStateChanged(int playState) {
        // Preparing hides only the button, playing hides all three layers, and pausing shows the
        // play icon again. Every other state falls to reset().
        switch (playState) {
            case NiceVideoPlayer.STATE_PREPARING:
                play.setVisibility(View.GONE);
                break;
            case NiceVideoPlayer.STATE_PLAYING:
                cover.setVisibility(View.GONE);
                title.setVisibility(View.GONE);
                play.setVisibility(View.GONE);
                break;
            case NiceVideoPlayer.STATE_PAUSED:
                play.setImageResource(android.R.drawable.ic_media_play);
                play.setVisibility(View.VISIBLE);
                break;
            default:
                // Idle, completed, error and any other state bring the cover, title and play icon
                // back.
                reset();
                break;
        }
    }

    @Override
    protected void onPlayModeChanged(int playMode) {
    }

    @Override
    protected void reset() {
        // Shows the cover layers again without changing the picture or text already set on them.
        cover.setVisibility(View.VISIBLE);
        title.setVisibility(View.VISIBLE);
        play.setImageResource(android.R.drawable.ic_media_play);
        play.setVisibility(View.VISIBLE);
    }
}
