/*
 * A single shared instance wraps one Handler, which runs a callback after a given delay. Because
 * the Handler is created without a looper argument, it binds to the thread that first loads this
 * class.
 */
package com.belvaren.cloud.linfen.module.video.utils;

import android.os.Handler;

public class HandlerTip {

  public static HandlerTip getInstance() {
    return mDelayded;
  }

  private static HandlerTip mDelayded = new HandlerTip();

  public Handler getHandler() {
    return handler;
  }

  private Handler handler = new Handler();

  public void postDelayed(int delayMillis, final HandlerCallback callback) {
    handler.postDelayed(new Runnable() {
      @Override public void run() {
        callback.postDelayed();
      }
    }, delayMillis);
  }

  public interface HandlerCallback {
    void postDelayed();
  }
}
