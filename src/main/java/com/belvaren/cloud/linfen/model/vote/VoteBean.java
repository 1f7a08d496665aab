/*
 * One vote entry: a title and a url, null whenever the response leaves out the key.
 */
package com.belvaren.cloud.linfen.model.vote;

import com.google.gson.annotations.SerializedName;

public class VoteBean {
    @SerializedName("title")
    private String title;
    @SerializedName("url")
    private String url;

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }
}
