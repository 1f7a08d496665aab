/*
 * One row inside a ServiceBean section: a title, text, an image url and a link, plus an int type
 * read from JSON. getType and getItemType return the same number, so the row's view type is
 * exactly the server's type value.
 */
package com.belvaren.cloud.linfen.model.service;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.annotations.SerializedName;

public class ServiceSecBean implements MultiItemEntity {
    /**
     * Primitive int: a missing key leaves 0, and a non-numeric value makes Gson fail the whole
     * parse.
     */
    @SerializedName("type")
    private int type;
    @SerializedName("title")
    private String title;
    @SerializedName("content")
    private String content;
    @SerializedName("imageurl")
    private String imageurl;
    @SerializedName("url")
    private String url;

    public int getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getImageurl() {
        return imageurl;
    }

    public String getUrl() {
        return url;
    }

    @Override
    public int getItemType() {
        return type;
    }
}
