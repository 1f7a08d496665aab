/*
 * Holds a DingYueHaoBean and an isRefresh flag, both fixed at construction. The one-argument
 * constructor leaves isRefresh at false, so only the two-argument form sets it true.
 */
package com.belvaren.cloud.linfen.module.official;

import com.belvaren.cloud.linfen.module.zhoukouhao.model.DingYueHaoBean;

public class OfficialLinfenEvent {
    private DingYueHaoBean bean;
    private boolean isRefresh;

    public boolean isRefresh() {
        return isRefresh;
    }

    public OfficialLinfenEvent(DingYueHaoBean bean) {
        this.bean = bean;
    }

    public OfficialLinfenEvent(DingYueHaoBean bean, boolean isRefresh) {
        this.bean = bean;
        this.isRefresh = isRefresh;
    }

    public DingYueHaoBean getBean() {
        return bean;
    }

}
