/*
 * Both methods apply the same platform fade in and fade out. Like any overridePendingTransition
 * call, they act on the transition that startActivity or finish has just begun.
 */
package com.belvaren.cloud.linfen.utils;

import android.app.Activity;

/**
 * Transition played after starting a screen.
 */
public class AAnim {

    public static void ActivityStartAnimation(Activity activity) {
        activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    public static void startScreen(Activity activity) {
        activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }
}
