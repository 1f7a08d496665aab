/*
 * Single mutable flag, false until setVideoChange(true) is called.
 */
package com.belvaren.cloud.linfen.model.event;

public class ChangeVideoStartEvent {
    private boolean videoChange;

    public boolean isVideoChange() {
        return videoChange;
    }

    public void setVideoChange(boolean videoChange) {
        this.videoChange = videoChange;
    }
}
