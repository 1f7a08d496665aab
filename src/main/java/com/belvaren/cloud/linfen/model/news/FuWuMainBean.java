/*
 * Pairs a group name with its "server_list" array of FuWuItemBean entries. getServer_list returns
 * null when that key is absent.
 */
package com.belvaren.cloud.linfen.model.news;

import com.google.gson.annotations.SerializedName;
import java.util.List;

public class FuWuMainBean {
    @SerializedName("name")
    private String name;
    @SerializedName("server_list")
    private List<FuWuItemBean> server_list;

    public String getName() {
        return name;
    }

    public List<FuWuItemBean> getServer_list() {
        return server_list;
    }
}
