/*
 * A url and a description pair; both fields have getters and setters, so it can be built in code
 * and written out or read back field by field.
 */
package com.belvaren.cloud.linfen.model.shortvideo;

import com.google.gson.annotations.SerializedName;

/** Serialised with fastjson, which reads the getters. */
public class VideoDataBean {
    @SerializedName("url")
    private String url;
    @SerializedName("desc")
    private String desc;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }
}
