// Stand-in for Tencent UGCKit (demo source module, never published): connectivity check, and a
// listener told when the connection is lost.
package com.tencent.qcloud.ugckit.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetworkUtil {
    public interface NetchangeListener {
        void onNetworkLost();
    }

    private static NetworkUtil instance;
    private final Context context;
    private NetchangeListener listener;
    private BroadcastReceiver receiver;

    private NetworkUtil(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized NetworkUtil getInstance(Context context) {
        if (instance == null || instance.context != context.getApplicationContext()) instance = new NetworkUtil(context);
        return instance;
    }

    @SuppressWarnings("deprecation")
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public void setNetchangeListener(NetchangeListener listener) {
        this.listener = listener;
    }

    @SuppressWarnings("deprecation")
    public void registerNetChangeReceiver() {
        if (receiver != null) return;
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                if (!isNetworkAvailable(c) && listener != null) listener.onNetworkLost();
            }
        };
        context.registerReceiver(receiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    public void unregisterNetChangeReceiver() {
        if (receiver == null) return;
        context.unregisterReceiver(receiver);
        receiver = null;
    }
}
