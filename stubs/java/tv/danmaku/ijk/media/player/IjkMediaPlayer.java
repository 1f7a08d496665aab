// Stand-in for ijkplayer's IjkMediaPlayer (native, not on Maven Central). Nothing is fetched or decoded:
// it keeps its source and state (idle, prepared, playing, paused, stopped); prepareAsync reports
// onPrepared on the main thread, or onError when no source was set.
package tv.danmaku.ijk.media.player;

import android.os.Handler;
import android.os.Looper;
import android.view.SurfaceHolder;

import java.io.IOException;

public class IjkMediaPlayer implements IMediaPlayer {
    private static final int IDLE = 0, PREPARING = 1, PREPARED = 2, PLAYING = 3, PAUSED = 4, STOPPED = 5;
    private final Handler main = new Handler(Looper.getMainLooper());
    private String source;
    private int state = IDLE;
    private OnPreparedListener onPrepared;
    private OnErrorListener onError;

    @Override
    public void setDataSource(String path) throws IOException {
        source = path;
    }

    /**
     * The holder is ignored, so nothing is ever shown, whereas ijkplayer renders video onto it.
     */
    @Override
    public void setDisplay(SurfaceHolder holder) {
    }

    @Override
    public void prepareAsync() {
        state = PREPARING;
        main.post(() -> {
            if (state != PREPARING) return;
            if (source == null || source.isEmpty()) {
                state = IDLE;
                if (onError != null) onError.onError(this, 1, 0);
            } else {
                state = PREPARED;
                if (onPrepared != null) onPrepared.onPrepared(this);
            }
        });
    }

    @Override
    public void start() {
        if (state == PREPARED || state == PAUSED) state = PLAYING;
    }

    @Override
    public void pause() {
        if (state == PLAYING) state = PAUSED;
    }

    @Override
    public void stop() {
        state = STOPPED;
    }

    @Override
    public void reset() {
        state = IDLE;
        source = null;
    }

    @Override
    public void release() {
        reset();
        main.removeCallbacksAndMessages(null);
    }

    @Override
    public boolean isPlaying() {
        return state == PLAYING;
    }

    @Override
    public void setOnPreparedListener(OnPreparedListener l) {
        onPrepared = l;
    }

    @Override
    public void setOnErrorListener(OnErrorListener l) {
        onError = l;
    }

    /**
     * The completion, buffering, seek, video size and info listeners are dropped here and never
     * called, whereas ijkplayer reports each event to them.
     */
    @Override
    public void setOnCompletionListener(OnCompletionListener l) {
    }

    @Override
    public void setOnBufferingUpdateListener(OnBufferingUpdateListener l) {
    }

    @Override
    public void setOnSeekCompleteListener(OnSeekCompleteListener l) {
    }

    @Override
    public void setOnVideoSizeChangedListener(OnVideoSizeChangedListener l) {
    }

    @Override
    public void setOnInfoListener(OnInfoListener l) {
    }
}
