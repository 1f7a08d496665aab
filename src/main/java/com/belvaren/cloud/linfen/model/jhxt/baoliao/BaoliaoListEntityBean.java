/*
 * Holds two separate lists of BaoliaoBean, list and lists, that are set and read independently.
 */
package com.belvaren.cloud.linfen.model.jhxt.baoliao;

import java.util.List;

public class BaoliaoListEntityBean {
    /**
     * Nothing links this field to lists; either one may be null when it is never set.
     */
    private List<BaoliaoBean> list;
    private List<BaoliaoBean> lists;

    public List<BaoliaoBean> getList() {
        return list;
    }

    public void setList(List<BaoliaoBean> list) {
        this.list = list;
    }

    public List<BaoliaoBean> getLists() {
        return lists;
    }

    public void setLists(List<BaoliaoBean> lists) {
        this.lists = lists;
    }
}
