/*
 * Application class that stores itself in a static field and initialises LitePal, MobSDK, JPush
 * and UGCKit once at process start. Other code reaches the app and its context through the static
 * getters.
 */
package com.belvaren.cloud.linfen.app;

import android.app.Application;
import android.content.Context;

import com.mob.MobSDK;
import com.tencent.qcloud.ugckit.UGCKit;

import org.litepal.LitePal;

import cn.jpush.android.api.JPushInterface;

/**
 * The application. Initialises the SDKs that the code uses without initialising them itself.
 */
public class LFenApp extends Application {
    private static LFenApp instance;

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned before the SDKs start, so getInstance is usable during their initialisation.
        // Before onCreate runs it is null, and getContext would throw NullPointerException.
        instance = this;
        LitePal.initialize(this);
        MobSDK.init(this);
        JPushInterface.init(this);
        UGCKit.init(this);
    }

    public static LFenApp getInstance() {
        return instance;
    }

    public static Context getContext() {
        return instance.getApplicationContext();
    }
}
