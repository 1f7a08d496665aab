// Stand-in for iFlytek MSC (vendor SDK, not on Maven Central): start-up; no cloud engine to reach here.
package com.iflytek.cloud;

import android.content.Context;

public class SpeechUtility {
    private static SpeechUtility utility;

    /**
     * context and params are ignored here, unlike MSC, where params carries the app id that the
     * engine is set up with.
     */
    public static synchronized SpeechUtility createUtility(Context context, String params) {
        if (utility == null) utility = new SpeechUtility();
        return utility;
    }
}
