/*
 * Wraps the JSON object whose "common" key holds the NewsChannelBean list. getCommon returns null
 * when that key is absent.
 */
package com.belvaren.cloud.linfen.model.news;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class NewsChannelCommonBean {
    @SerializedName("common")
    private List<NewsChannelBean> common;

    public List<NewsChannelBean> getCommon() {
        return common;
    }

    public void setCommon(List<NewsChannelBean> common) {
        this.common = common;
    }
}
