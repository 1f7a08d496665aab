// Stand-in for iFlytek MSC (vendor SDK, not on Maven Central). No voice engine here: it reads silently,
// stepping through the text at a pace set by "speed" (0-100, 50 = 5 characters a second), and reports
// begin, buffer and speak progress and completion on the main thread; pause, resume and stop act on
// that reading. Parameters are kept.
package com.iflytek.cloud;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

public class SpeechSynthesizer {
    private final Handler main = new Handler(Looper.getMainLooper());
    private final Map<String, String> params = new HashMap<>();
    private String text;
    private SynthesizerListener listener;
    private int pos;
    private boolean speaking, paused;
    private final Runnable step = new Runnable() {
        @Override
        public void run() {
            if (!speaking || paused) return;
            pos++;
            int percent = pos * 100 / text.length();
            listener.onBufferProgress(percent, 0, pos, null);
            listener.onSpeakProgress(percent, pos - 1, pos);
            if (pos < text.length()) {
                main.postDelayed(this, delay());
            } else {
                speaking = false;
                listener.onCompleted(null);
            }
        }
    };

    public static SpeechSynthesizer createSynthesizer(Context context, InitListener listener) {
        SpeechSynthesizer s = new SpeechSynthesizer();
        if (listener != null) s.main.post(() -> listener.onInit(0));
        return s;
    }

    /**
     * Values are stored as given, but only SPEED is ever read back, in delay(). Voice, pitch and
     * volume change nothing, and TTS_AUDIO_PATH gets no file written, while MSC saves the
     * synthesized audio there.
     */
    public boolean setParameter(String key, String value) {
        if (SpeechConstant.PARAMS.equals(key) && value == null) params.clear();
        else if (value == null) params.remove(key);
        else params.put(key, value);
        return true;
    }

    public String getParameter(String key) {
        return params.get(key);
    }

    public int startSpeaking(String text, SynthesizerListener listener) {
        stopSpeaking();
        this.listener = listener;
        if (text == null || text.isEmpty()) {
            main.post(() -> listener.onCompleted(new SpeechError("empty text")));
            return 0;
        }
        this.text = text;
        pos = 0;
        speaking = true;
        main.post(() -> {
            if (!speaking) return;
            listener.onSpeakBegin();
            main.postDelayed(step, delay());
        });
        return 0;
    }

    public void pauseSpeaking() {
        if (!speaking || paused) return;
        paused = true;
        main.removeCallbacks(step);
        main.post(() -> listener.onSpeakPaused());
    }

    public void resumeSpeaking() {
        if (!speaking || !paused) return;
        paused = false;
        main.post(() -> listener.onSpeakResumed());
        main.postDelayed(step, delay());
    }

    public void stopSpeaking() {
        speaking = false;
        paused = false;
        main.removeCallbacksAndMessages(null);
    }

    private long delay() {
        int speed = 50;
        try {
            speed = Integer.parseInt(params.get(SpeechConstant.SPEED));
        } catch (NumberFormatException ignored) {
        }
        return 10000L / Math.max(1, Math.min(100, speed));
    }
}
