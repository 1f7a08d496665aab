/*
 * Wraps the JSON object whose "common" key holds the NewsChannelBeanNew list. getCommon returns
 * null when that key is absent.
 */
package com.belvaren.cloud.linfen.model.news;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class NewsChannelCommonBeanNew {
    @SerializedName("common")
    private List<NewsChannelBeanNew> common;

    public List<NewsChannelBeanNew> getCommon() {
        return common;
    }

    public void setCommon(List<NewsChannelBeanNew> common) {
        this.common = common;
    }
}
