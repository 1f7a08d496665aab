/*
 * Single flag, explicitly initialised to false, set only through setFrommain.
 */
package com.belvaren.cloud.linfen.model.event;

public class MoreWeishipinEvent {
    private boolean frommain = false;

    public boolean isFrommain() {
        return frommain;
    }

    public void setFrommain(boolean frommain) {
        this.frommain = frommain;
    }
}
