// Stand-in for JPush (not on Maven Central): the SDK's message receiver; no push messages arrive here.
package cn.jpush.android.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class JPushMessageReceiver extends BroadcastReceiver {
    /**
     * Empty here; JPush's own receiver passes each broadcast on to callbacks such as onMessage.
     */
    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
