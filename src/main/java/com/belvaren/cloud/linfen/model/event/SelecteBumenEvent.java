/*
 * Wraps one BumenBean reference, which is null until setBumenBean is called; the object is stored
 * as passed.
 */
package com.belvaren.cloud.linfen.model.event;

import com.belvaren.cloud.linfen.model.bumen.BumenBean;

public class SelecteBumenEvent {
    private BumenBean bumenBean;

    public BumenBean getBumenBean() {
        return bumenBean;
    }

    public void setBumenBean(BumenBean bumenBean) {
        this.bumenBean = bumenBean;
    }
}
