/*
 * On each broadcast it asks ConnectivityManager for the active network and writes the resulting
 * string to SPUtil. Readers of that value see the last state this receiver was told about, not a
 * fresh query.
 */
package com.belvaren.cloud.linfen.services;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.belvaren.cloud.linfen.utils.SPUtil;

/**
 * Keeps the current network type in SPUtil's wifi status ("wifi", "mobile" or "none"), which the
 * video headers read before playing.
 */
public class NetWorkChangeReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing ConnectivityManager is treated like having no network, so the status stays
        // "none".
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        String status = "none";
        if (info != null && info.isConnected()) {
            // Any connected type other than Wi‑Fi, such as ethernet, is recorded as "mobile".
            status = info.getType() == ConnectivityManager.TYPE_WIFI ? "wifi" : "mobile";
        }
        SPUtil.getInstance().setWifiStatus(status);
    }
}
