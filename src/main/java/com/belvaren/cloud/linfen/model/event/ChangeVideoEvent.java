/*
 * Immutable message whose pause flag is fixed by the constructor; no setter exists.
 */
package com.belvaren.cloud.linfen.model.event;

/**
 * 改变视频是否播放
 */

public class ChangeVideoEvent {
    public ChangeVideoEvent(boolean isPause) {
        this.isPause = isPause;
    }

    private boolean isPause;

    public boolean isPause() {
        return isPause;
    }
}
