// Stand-in for MobTech MobSDK (Mob's own repository only): an asynchronous operation's result.
package com.mob;

public abstract class OperationCallback<T> {
    public void onComplete(T data) {
    }

    public void onFailure(Throwable t) {
    }
}
