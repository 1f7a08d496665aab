/*
 * One notification: title, content, ctime and rtype strings, plus an optional newsinfo NewsBean.
 * rtype stays a raw string and newsinfo is null whenever the JSON omits it, so callers check it
 * before opening the linked news.
 */
package com.belvaren.cloud.linfen.model.usercenter;

import com.belvaren.cloud.linfen.model.news.NewsBean;
import com.google.gson.annotations.SerializedName;

public class NotifyBean {
    @SerializedName("title")
    private String title;
    @SerializedName("content")
    private String content;
    @SerializedName("ctime")
    private String ctime;
    @SerializedName("rtype")
    private String rtype;
    @SerializedName("newsinfo")
    private NewsBean newsinfo;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getCtime() {
        return ctime;
    }

    public String getRtype() {
        return rtype;
    }

    public NewsBean getNewsinfo() {
        return newsinfo;
    }
}
