/*
 * Extends JuZhenItemBean with a list of child items.
 */
package com.belvaren.cloud.linfen.model.juzhen;

import java.util.List;

public class JuZhenItemBeanWithChild extends JuZhenItemBean {

    /**
     * The children are plain JuZhenItemBean objects, so nesting stops after one level.
     */
    private List<JuZhenItemBean> child;

    public List<JuZhenItemBean> getChild() {
        return child;
    }

    public void setChild(List<JuZhenItemBean> child) {
        this.child = child;
    }
}
