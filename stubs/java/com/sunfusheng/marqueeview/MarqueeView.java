// Stand-in for MarqueeView (not on Maven Central): vertical headline ticker that flips through lines and reports taps.
package com.sunfusheng.marqueeview;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;
import android.widget.ViewFlipper;

import java.util.ArrayList;
import java.util.List;

public class MarqueeView extends ViewFlipper {
    private List<String> textColors = new ArrayList<>();
    private OnItemClickListener listener;

    public MarqueeView(Context context) {
        this(context, null);
    }

    public MarqueeView(Context context, AttributeSet attrs) {
        // Interval, animation and text style are fixed, and XML attributes go only to ViewFlipper,
        // unlike MarqueeView, which reads its own attributes for these.
        super(context, attrs);
        setFlipInterval(3000);
        setInAnimation(slide(1f, 0f));
        setOutAnimation(slide(0f, -1f));
    }

    private static Animation slide(float from, float to) {
        Animation a = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, from, Animation.RELATIVE_TO_SELF, to);
        a.setDuration(500);
        return a;
    }

    /** Colour strings such as "#FF0000", one per line; a line without a valid one keeps the default. */
    public void setTextColors(List<String> colors) {
        textColors = colors == null ? new ArrayList<String>() : colors;
    }

    public void startWithList(List<? extends CharSequence> texts) {
        stopFlipping();
        removeAllViews();
        for (int i = 0; i < texts.size(); i++) {
            final int position = i;
            final TextView line = new TextView(getContext());
            line.setText(texts.get(i));
            line.setTextSize(14);
            line.setSingleLine(true);
            line.setEllipsize(TextUtils.TruncateAt.END);
            line.setGravity(Gravity.CENTER_VERTICAL);
            line.setTextColor(0xFF333333);
            if (i < textColors.size() && !TextUtils.isEmpty(textColors.get(i))) {
                try {
                    line.setTextColor(Color.parseColor(textColors.get(i)));
                } catch (IllegalArgumentException ignored) {
                }
            }
            line.setOnClickListener(v -> {
                if (listener != null) listener.onItemClick(position, line);
            });
            addView(line, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        if (texts.size() > 1) startFlipping();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position, TextView textView);
    }
}
