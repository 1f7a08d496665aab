/*
 * Gson model of one live category: typeid and type_name as strings, plus the LiveItemBean_TY items
 * under "lists", which is null when absent.
 */
package com.belvaren.cloud.linfen.module.zhibo.model;

import com.google.gson.annotations.SerializedName;
import java.util.List;

public class LiveTypeListBean_TY {
    @SerializedName("typeid")
    private String typeid;
    @SerializedName("type_name")
    private String type_name;
    @SerializedName("lists")
    private List<LiveItemBean_TY> lists;

    public String getTypeid() {
        return typeid;
    }

    public String getType_name() {
        return type_name;
    }

    public List<LiveItemBean_TY> getLists() {
        return lists;
    }
}
