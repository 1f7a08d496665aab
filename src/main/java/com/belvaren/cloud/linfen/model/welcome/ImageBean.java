/*
 * Holds an ad image url, a link and timesize, all as strings; timesize is not parsed here, so
 * callers convert it before using it as a number.
 */
package com.belvaren.cloud.linfen.model.welcome;

import com.google.gson.annotations.SerializedName;

/** A start-up ad. Cached through fastjson, which reads the getters and writes the setters. */
public class ImageBean {
    @SerializedName("imgurl")
    private String imgurl;
    @SerializedName("link")
    private String link;
    @SerializedName("timesize")
    private String timesize;

    public String getImgurl() {
        return imgurl;
    }

    public void setImgurl(String imgurl) {
        this.imgurl = imgurl;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getTimesize() {
        return timesize;
    }

    /**
     * Each setter just assigns, so a cached copy is rebuilt exactly as it was stored.
     */
    public void setTimesize(String timesize) {
        this.timesize = timesize;
    }
}
