/*
 * Read-only holder for a channel's cnname, logo and news_count, all strings from Gson, so
 * news_count needs parsing before any arithmetic.
 */
package com.belvaren.cloud.linfen.model.news;

import com.google.gson.annotations.SerializedName;

public class NewsChannelDetailBean {
    @SerializedName("cnname")
    private String cnname;
    @SerializedName("logo")
    private String logo;
    @SerializedName("news_count")
    private String news_count;

    public String getCnname() {
        return cnname;
    }

    public String getLogo() {
        return logo;
    }

    public String getNews_count() {
        return news_count;
    }
}
