/*
 * Gson wrapper whose lists field holds the AnchorBean entries from "lists"; it stays null when the
 * key is absent.
 */
package com.belvaren.cloud.linfen.module.live.bean;

import com.google.gson.annotations.SerializedName;
import java.util.List;

public class AnchorListEntityBean {
    @SerializedName("lists")
    private List<AnchorBean> lists;

    public List<AnchorBean> getLists() {
        return lists;
    }
}
