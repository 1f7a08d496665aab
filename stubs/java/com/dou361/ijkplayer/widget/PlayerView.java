// Stand-in for jjdxm-ijkplayer's PlayerView (dou361, native ijkplayer, not on Maven Central): a
// controller over the app's root view. Nothing is fetched or decoded: it keeps the source, title and
// state, and shows the thumbnail (placed first in the root view) where the picture would be.
package com.dou361.ijkplayer.widget;

import android.app.Activity;
import android.content.res.Configuration;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.dou361.ijkplayer.listener.OnShowThumbnailListener;

public class PlayerView {
    private final ImageView thumbnail;
    private String title, source;
    private int scaleType;
    private boolean playing, pausedPlaying;

    public PlayerView(Activity activity, View rootView) {
        thumbnail = new ImageView(activity);
        thumbnail.setScaleType(ImageView.ScaleType.CENTER_CROP);
        if (rootView instanceof ViewGroup) {
            int h = activity.getResources().getDisplayMetrics().widthPixels * 9 / 16;
            ((ViewGroup) rootView).addView(thumbnail, 0, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, h));
        }
    }

    public PlayerView setTitle(String title) {
        this.title = title;
        return this;
    }

    public PlayerView setScaleType(int scaleType) {
        this.scaleType = scaleType;
        return this;
    }

    public PlayerView hideMenu(boolean hide) {
        // The flag is ignored here, whereas the library's player hides its menu or blocks touch
        // gestures.
        return this;
    }

    public PlayerView forbidTouch(boolean forbid) {
        return this;
    }

    public PlayerView showThumbnail(OnShowThumbnailListener listener) {
        if (listener != null) listener.onShowThumbnail(thumbnail);
        return this;
    }

    public PlayerView setPlaySource(String url) {
        source = url;
        return this;
    }

    public PlayerView startPlay() {
        // Nothing is decoded, so playing is only a flag that is true for any non-empty source, and
        // the stored scale type is never used.
        playing = source != null && !source.isEmpty();
        return this;
    }

    public boolean isPlaying() {
        return playing;
    }

    public PlayerView onPause() {
        pausedPlaying = playing;
        playing = false;
        return this;
    }

    public PlayerView onResume() {
        playing = pausedPlaying;
        return this;
    }

    public PlayerView onDestroy() {
        playing = pausedPlaying = false;
        source = null;
        return this;
    }

    public PlayerView onConfigurationChanged(Configuration newConfig) {
        return this;
    }
}
