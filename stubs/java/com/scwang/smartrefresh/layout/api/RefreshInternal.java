// Stand-in for SmartRefreshLayout 1.0.x (not on Maven Central): what SmartRefreshLayout tells a header or footer view.
package com.scwang.smartrefresh.layout.api;

import android.view.View;

import com.scwang.smartrefresh.layout.constant.SpinnerStyle;

public interface RefreshInternal {
    default View getView() {
        return (View) this;
    }

    default SpinnerStyle getSpinnerStyle() {
        return SpinnerStyle.Translate;
    }

    /** percent is offset / extent (1 = far enough to trigger); offset in px. */
    default void onPulling(float percent, int offset, int extent) {
    }

    default void onStartAnimator(RefreshLayout layout, int extent) {
    }

    /** Returns how many ms to keep showing before sliding back. */
    default int onFinish(RefreshLayout layout, boolean success) {
        return 0;
    }
}
