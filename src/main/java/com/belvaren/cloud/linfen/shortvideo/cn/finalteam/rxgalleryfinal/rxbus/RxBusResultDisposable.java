/*
 * Subclasses implement only onEvent; the remaining DisposableObserver callbacks are filled in
 * here, and completion is ignored.
 */
package com.belvaren.cloud.linfen.shortvideo.cn.finalteam.rxgalleryfinal.rxbus;

import android.util.Log;

import io.reactivex.observers.DisposableObserver;

/**
 * Receives the picker's result; an exception thrown by onEvent is logged.
 */
public abstract class RxBusResultDisposable<T> extends DisposableObserver<T> {

    @Override
    public void onNext(T t) {
        try {
            // Catching here keeps an onEvent failure from reaching whoever called onNext, such as
            // the picker fragment.
            onEvent(t);
        } catch (Exception e) {
            onError(e);
        }
    }

    @Override
    public void onError(Throwable e) {
        Log.e("RxBusResultDisposable", "picker result failed", e);
    }

    @Override
    public void onComplete() {
    }

    protected abstract void onEvent(T t) throws Exception;
}
