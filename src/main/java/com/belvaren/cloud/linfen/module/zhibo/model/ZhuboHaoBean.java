/*
 * Gson model of one streamer account row. Each field is mapped from the JSON key in its annotation
 * and read only through getters. All values, including the fnums count and live_status, are kept
 * as Strings, so callers parse or compare text. Keys missing from the JSON leave their fields
 * null.
 */
package com.belvaren.cloud.linfen.module.zhibo.model;

import com.google.gson.annotations.SerializedName;

public class ZhuboHaoBean {
    @SerializedName("id")
    private String id;
    @SerializedName("name")
    private String name;
    @SerializedName("desc")
    private String desc;
    @SerializedName("cover")
    private String cover;
    @SerializedName("photo")
    private String photo;
    @SerializedName("url")
    private String url;
    @SerializedName("share_url")
    private String share_url;
    @SerializedName("live_status")
    private String live_status;
    @SerializedName("fnums")
    private String fnums;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getDesc() {
        return desc;
    }

    public String getCover() {
        return cover;
    }

    public String getPhoto() {
        return photo;
    }

    public String getUrl() {
        return url;
    }

    public String getShare_url() {
        return share_url;
    }

    public String getLive_status() {
        return live_status;
    }

    public String getFnums() {
        return fnums;
    }
}
