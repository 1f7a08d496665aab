/*
 * Gson bean nested in itself: the values come from the inner object, so callers read getData() and
 * then that object's flg and userappid.
 */
package com.belvaren.cloud.linfen.module.news;

import com.google.gson.annotations.SerializedName;

/** The identity check result the H5 page reports; the result sits under "data". */
public class IdCardBean {
    @SerializedName("data")
    private IdCardBean data;
    /**
     * A missing "flg" key reads as false.
     */
    @SerializedName("flg")
    private boolean flg;
    @SerializedName("userappid")
    private String userappid;

    public IdCardBean getData() {
        return data;
    }

    public boolean isFlg() {
        return flg;
    }

    public String getUserappid() {
        return userappid;
    }
}
