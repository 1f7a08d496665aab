/*
 * Subclasses JPush's JPushMessageReceiver without overriding any callback, so the library's
 * default handling applies.
 */
package com.belvaren.cloud.linfen.module.jiguang;

import cn.jpush.android.service.JPushMessageReceiver;

public class MyJpushReceiver extends JPushMessageReceiver {
}
