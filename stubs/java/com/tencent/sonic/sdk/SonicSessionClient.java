// Stand-in for VasSonic (not on Maven Central): the WebView side of a session. With no Sonic cache
// here, no resource is intercepted (requestResource returns null) and a finished page needs nothing.
package com.tencent.sonic.sdk;

public abstract class SonicSessionClient {
    public void pageFinish(String url) {
    }

    public Object requestResource(String url) {
        return null;
    }
}
