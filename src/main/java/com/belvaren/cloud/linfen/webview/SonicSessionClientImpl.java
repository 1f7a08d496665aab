package com.belvaren.cloud.linfen.webview;

import com.tencent.sonic.sdk.SonicSessionClient;

/**
 * The WebView side of a Sonic page session; the activity screens use the base behaviour.
 */
public class SonicSessionClientImpl extends SonicSessionClient {
}
