/*
 * Creates an empty AnimationDrawable set to loop with setOneShot(false); callers add frames to it,
 * attach it and start it through the public field.
 */
package com.belvaren.cloud.linfen.custorm.swiperefreshhelper;

import android.app.Activity;
import android.graphics.drawable.AnimationDrawable;

/**
 * Holds the looping refresh animation of a list screen; the screen stops it when it is destroyed.
 */
public class SwipeRefreshHelper_1 {
    public AnimationDrawable animationDrawable;

    public SwipeRefreshHelper_1(Activity activity) {
        animationDrawable = new AnimationDrawable();
        animationDrawable.setOneShot(false);
    }
}
