/*
 * Carries the praise count as the raw string from "praisecount", never parsed to a number here.
 */
package com.belvaren.cloud.linfen.model.news;

import com.google.gson.annotations.SerializedName;

public class PraiseNumBean {
    @SerializedName("praisecount")
    private String praisecount;

    public String getPraisecount() {
        return praisecount;
    }
}
