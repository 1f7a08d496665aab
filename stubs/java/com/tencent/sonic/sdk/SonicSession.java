// Stand-in for VasSonic (not on Maven Central): a page session bound to its client. No engine here.
package com.tencent.sonic.sdk;

public class SonicSession {
    private final SonicSessionClient client;

    public SonicSession(SonicSessionClient client) {
        this.client = client;
    }

    public SonicSessionClient getSessionClient() {
        return client;
    }
}
