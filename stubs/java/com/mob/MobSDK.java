// Stand-in for MobTech MobSDK (Mob's own repository only): keeps the user's privacy-policy answer.
package com.mob;

import android.content.Context;

public class MobSDK {
    private static volatile boolean policyGranted;

    public static void init(Context context) {
        // nothing to set up: no Mob service on this machine
    }

    /**
     * The callback runs at once on the caller's thread and never fails, whereas MobSDK sends the
     * answer to its service and may call back later, or with onFailure.
     */
    public static void submitPolicyGrantResult(boolean granted, OperationCallback<Void> callback) {
        policyGranted = granted;
        if (callback != null) callback.onComplete(null);
    }

    public static boolean isPolicyGranted() {
        return policyGranted;
    }
}
