/*
 * Carries a did string and a dingyue flag together as one plain object, with a getter and setter
 * for each field.
 */
package com.belvaren.cloud.linfen.module.zhoukouhao.model;

public class DingYueEvent {

    /**
     * did :
     * dingyue : true
     */

    private String did;
    private boolean dingyue;

    public String getDid() {
        return did;
    }

    public void setDid(String did) {
        this.did = did;
    }

    public boolean isDingyue() {
        return dingyue;
    }

    public void setDingyue(boolean dingyue) {
        this.dingyue = dingyue;
    }
}
