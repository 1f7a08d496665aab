/*
 * Builds a frameless AnimationDrawable that repeats once started; adding frames, attaching it and
 * starting it all happen elsewhere, through the public animationDrawable field.
 */
package com.belvaren.cloud.linfen.custorm.swiperefreshhelper;

import android.app.Activity;
import android.graphics.drawable.AnimationDrawable;

/**
 * Holds the looping refresh animation of a list screen; the screen stops it when it is destroyed.
 */
public class SwipeRefreshHelper_index {
    public AnimationDrawable animationDrawable;

    public SwipeRefreshHelper_index(Activity activity) {
        animationDrawable = new AnimationDrawable();
        animationDrawable.setOneShot(false);
    }
}
