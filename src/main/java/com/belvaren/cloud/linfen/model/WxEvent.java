/*
 * Immutable wrapper that carries one ThirdLoginBean as an event object; the bean is fixed at
 * construction and has no setter.
 */
package com.belvaren.cloud.linfen.model;

import com.belvaren.cloud.linfen.model.usercenter.ThirdLoginBean;

public class WxEvent {
    private ThirdLoginBean bean;

    public WxEvent(ThirdLoginBean bean) {
        this.bean = bean;
    }

    public ThirdLoginBean getBean() {
        return bean;
    }
}
