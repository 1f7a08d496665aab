/*
 * Wraps the JSON "list" array of comments; getList returns null when that key is absent.
 */
package com.belvaren.cloud.linfen.model.jhxt;

import com.google.gson.annotations.SerializedName;
import java.util.List;

public class JHXT_CommentListBean {
    @SerializedName("list")
    private List<JHXT_CommentBean> list;

    public List<JHXT_CommentBean> getList() {
        return list;
    }
}
