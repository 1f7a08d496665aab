/*
 * Gson target that keeps only the "cid" string from its JSON object.
 */
package com.belvaren.cloud.linfen.model.news;

import com.google.gson.annotations.SerializedName;

public class CommentBean {
    @SerializedName("cid")
    private String cid;

    public String getCid() {
        return cid;
    }
}
