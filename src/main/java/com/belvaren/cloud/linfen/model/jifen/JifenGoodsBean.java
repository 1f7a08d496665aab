/*
 * Read-only holder for one goods record's title, list_img, status and create_time, all strings
 * copied by Gson from same-named JSON keys. status stays raw text for callers to interpret.
 */
package com.belvaren.cloud.linfen.model.jifen;

import com.google.gson.annotations.SerializedName;

public class JifenGoodsBean {
    @SerializedName("title")
    private String title;
    @SerializedName("list_img")
    private String list_img;
    @SerializedName("status")
    private String status;
    @SerializedName("create_time")
    private String create_time;

    public String getTitle() {
        return title;
    }

    public String getList_img() {
        return list_img;
    }

    public String getStatus() {
        return status;
    }

    public String getCreate_time() {
        return create_time;
    }
}
