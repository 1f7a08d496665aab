/*
 * Cycles its children through ViewFlipper every 3000 ms. On each change the new view slides up
 * from one own height below, while the old one leaves upward, both over 500 ms.
 */
package com.belvaren.cloud.linfen.custorm;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ViewFlipper;

import java.util.List;

/**
 * Vertical ticker: shows one view at a time and scrolls the next one up every three seconds.
 */
public class VerticalMarqueeLayout extends ViewFlipper {

    public VerticalMarqueeLayout(Context context) {
        this(context, null);
    }

    public VerticalMarqueeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFlipInterval(3000);
        setInAnimation(slide(1f, 0f));
        setOutAnimation(slide(0f, -1f));
    }

    private static Animation slide(float from, float to) {
        // Only Y moves, measured in the view's own heights: the in animation runs from 1 to 0 and
        // the out animation from 0 to -1.
        Animation a = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, from, Animation.RELATIVE_TO_SELF, to);
        a.setDuration(500);
        return a;
    }

    public void setViewList(List<View> views) {
        stopFlipping();
        removeAllViews();
        for (View v : views) {
            addView(v);
        }
        // A single view stays still, and an empty list leaves the flipper empty; the stopFlipping
        // call above keeps an old cycle from running over the new views.
        if (views.size() > 1) {
            startFlipping();
        }
    }
}
