/*
 * Gson wrapper whose "lists" array holds LiveItemBean_TY items; getLists() returns null when the
 * key is missing.
 */
package com.belvaren.cloud.linfen.module.zhibo.model;

import com.google.gson.annotations.SerializedName;
import java.util.List;

public class LiveItemListBean_TY {
    @SerializedName("lists")
    private List<LiveItemBean_TY> lists;

    public List<LiveItemBean_TY> getLists() {
        return lists;
    }
}
