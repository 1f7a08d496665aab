/*
 * Holds a list of MineCommentBean; the list stays null until setList is called.
 */
package com.belvaren.cloud.linfen.model.usercenter;

import java.util.List;

public class MyCommentEntityBean_DYH {
    private List<MineCommentBean> list;

    public List<MineCommentBean> getList() {
        return list;
    }

    public void setList(List<MineCommentBean> list) {
        this.list = list;
    }
}
