/*
 * Every touch goes to one GestureDetector, and its callbacks become two optional listeners: a
 * confirmed single tap calls onPlayOrPause, and a double tap calls onLikeListener. onTouchEvent
 * returns what the detector reports. Either listener may be unset, and a tap is then consumed with
 * nothing happening.
 */
package com.belvaren.cloud.linfen.module.tencentvideo.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

/**
 * Touch layer over a playing video: a single tap toggles play and pause, a double tap likes.
 */
public class LikeView extends RelativeLayout {

    public interface OnLikeListener {
        void onLikeListener();
    }

    public interface OnPlayPauseListener {
        void onPlayOrPause();
    }

    private OnLikeListener onLikeListener;
    private OnPlayPauseListener onPlayPauseListener;
    /**
     * Built once in the constructor and fed every event by onTouchEvent, so the view's whole touch
     * handling lives in its callbacks.
     */
    private final GestureDetector detector;

    public LikeView(Context context) {
        this(context, null);
    }

    public LikeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        detector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // Returning true from onDown claims the gesture; with false the view would receive
                // no later events of the gesture, and no tap of either kind would be detected.
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                if (onPlayPauseListener != null) onPlayPauseListener.onPlayOrPause();
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                if (onLikeListener != null) onLikeListener.onLikeListener();
                return true;
            }
        });
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return detector.onTouchEvent(event);
    }

    public void setOnLikeListener(OnLikeListener listener) {
        this.onLikeListener = listener;
    }

    public void setOnPlayPauseListener(OnPlayPauseListener listener) {
        this.onPlayPauseListener = listener;
    }
}
