/*
 * Read-only Gson bean for an item's counts and flags. Every value, counts included, arrives as a
 * String and stays null when its key is absent. Callers must parse and null-check these values
 * before arithmetic or comparisons.
 */
package com.belvaren.cloud.linfen.model.active;

import com.google.gson.annotations.SerializedName;

public class ActiveDetailBean {
    @SerializedName("comcount")
    private String comcount;
    @SerializedName("favcount")
    private String favcount;
    @SerializedName("isfavorite")
    private String isfavorite;
    @SerializedName("ispraise")
    private String ispraise;
    @SerializedName("praisecount")
    private String praisecount;

    public String getComcount() {
        return comcount;
    }

    public String getFavcount() {
        return favcount;
    }

    public String getIsfavorite() {
        return isfavorite;
    }

    public String getIspraise() {
        return ispraise;
    }

    public String getPraisecount() {
        return praisecount;
    }
}
