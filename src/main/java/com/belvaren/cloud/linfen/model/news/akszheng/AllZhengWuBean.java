/*
 * One post in a list response: its id, title, text, image urls, a link, status and creation time,
 * plus two flags and the poster's avatar and name. Every field is a string or a list of strings,
 * so flags such as isMy and is_focus are compared as text, not booleans, and no value is parsed or
 * checked here.
 */
package com.belvaren.cloud.linfen.model.news.akszheng;

import com.google.gson.annotations.SerializedName;
import java.util.List;

public class AllZhengWuBean {
    @SerializedName("id")
    private String id;
    @SerializedName("title")
    private String title;
    @SerializedName("content")
    private String content;
    /**
     * Image urls in response order; null, not empty, when the response has no imgs key.
     */
    @SerializedName("imgs")
    private List<String> imgs;
    @SerializedName("newsurl")
    private String newsurl;
    @SerializedName("status")
    private String status;
    /**
     * Creation time stays as the server's text; no date parsing is done.
     */
    @SerializedName("createTime")
    private String createTime;
    @SerializedName("isMy")
    private String isMy;
    @SerializedName("is_focus")
    private String is_focus;
    @SerializedName("user_img")
    private String user_img;
    @SerializedName("user_name")
    private String user_name;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public List<String> getImgs() {
        return imgs;
    }

    public String getNewsurl() {
        return newsurl;
    }

    public String getStatus() {
        return status;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getIsMy() {
        return isMy;
    }

    public String getIs_focus() {
        return is_focus;
    }

    public String getUser_img() {
        return user_img;
    }

    public String getUser_name() {
        return user_name;
    }
}
