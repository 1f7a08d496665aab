/*
 * One column of a subject, its cid and cname strings, as listed under SubJectTypeBean's columns.
 */
package com.belvaren.cloud.linfen.model.news;

import com.google.gson.annotations.SerializedName;

public class SubjectItemColumnsBean {
    @SerializedName("cid")
    private String cid;
    @SerializedName("cname")
    private String cname;

    public String getCid() {
        return cid;
    }

    public String getCname() {
        return cname;
    }
}
