// Stand-in for iFlytek MSC (vendor SDK, not on Maven Central): engine start-up result.
package com.iflytek.cloud;

public interface InitListener {
    void onInit(int code);
}
