/*
 * Holds one integer is_focus value with a plain getter and setter, as a BaseEntity typed with
 * itself.
 */
package com.belvaren.cloud.linfen.module.zhoukouhao.model;

import com.belvaren.cloud.linfen.model.base.BaseEntity;

public class DYFocuBean extends BaseEntity<DYFocuBean> {
    private int is_focus;

    public int getIs_focus() {
        return is_focus;
    }

    public void setIs_focus(int is_focus) {
        this.is_focus = is_focus;
    }
}
