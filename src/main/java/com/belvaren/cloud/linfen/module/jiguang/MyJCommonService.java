/*
 * Subclasses JPush's JCommonService with no changes, giving the app its own service class.
 */
package com.belvaren.cloud.linfen.module.jiguang;

import cn.jpush.android.service.JCommonService;

public class MyJCommonService extends JCommonService {
}
