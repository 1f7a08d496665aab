// Stand-in for the one step of Retrofit that tells Android from a plain JVM: Retrofit 2.9 picks its
// Android platform only when java.vm.name is "Dalvik", and only that platform delivers Call.enqueue
// callbacks (the app's MyCallback) on the main thread. Under Robolectric they would land on OkHttp's
// threads and touch views from there; this shadow of retrofit2.Platform hands them to the main
// looper as on a device.
package com.belvaren.cloud.linfen.standin;

import android.os.Handler;
import android.os.Looper;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.concurrent.Executor;

@Implements(className = "retrofit2.Platform", isInAndroidSdk = false)
public class ShadowRetrofitPlatform {
    @Implementation
    protected Executor defaultCallbackExecutor() {
        Handler main = new Handler(Looper.getMainLooper());
        // Retrofit's plain JVM platform returns null here; this always gives a main-looper
        // executor.
        return main::post;
    }
}
