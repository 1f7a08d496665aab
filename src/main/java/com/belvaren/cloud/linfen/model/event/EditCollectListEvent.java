/*
 * Single mutable flag, false by default until setIsedit(true) turns it on.
 */
package com.belvaren.cloud.linfen.model.event;

public class EditCollectListEvent {
    private boolean isedit;

    public boolean isIsedit() {
        return isedit;
    }

    public void setIsedit(boolean isedit) {
        this.isedit = isedit;
    }
}
