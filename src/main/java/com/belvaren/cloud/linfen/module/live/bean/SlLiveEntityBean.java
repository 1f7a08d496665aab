/*
 * Gson wrapper whose lists field holds the SlLiveItemBean entries from "lists"; it stays null when
 * the key is absent.
 */
package com.belvaren.cloud.linfen.module.live.bean;

import com.google.gson.annotations.SerializedName;
import java.util.List;

public class SlLiveEntityBean {
    @SerializedName("lists")
    private List<SlLiveItemBean> lists;

    public List<SlLiveItemBean> getLists() {
        return lists;
    }
}
