/*
 * Holder for a page's Sonic session client and launching intent, both set once in the constructor
 * and kept in final fields.
 */
package com.belvaren.cloud.linfen.webview;

import android.content.Intent;

/**
 * Object added to a page as "sonic". It keeps the page's session client and the intent that
 * opened the page; the pages of this app call no method on it.
 */
public class SonicJavaScriptInterface {
    private final SonicSessionClientImpl sessionClient;
    private final Intent intent;

    public SonicJavaScriptInterface(SonicSessionClientImpl sessionClient, Intent intent) {
        this.sessionClient = sessionClient;
        this.intent = intent;
    }
}
