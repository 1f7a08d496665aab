/*
 * Gson model of one live-stream item. Each field is filled from the JSON key in its
 * @SerializedName and is exposed read-only. Every scalar stays a String as sent, including
 * live_status and isfocus, so callers compare text. count and user are nested objects and are null
 * when their key is absent.
 */
package com.belvaren.cloud.linfen.module.zhibo.model;

import com.belvaren.cloud.linfen.module.live.bean.CommentCount;
import com.google.gson.annotations.SerializedName;

public class LiveItemBean_TY {
    @SerializedName("id")
    private String id;
    @SerializedName("title")
    private String title;
    @SerializedName("desc")
    private String desc;
    @SerializedName("cover")
    private String cover;
    @SerializedName("url")
    private String url;
    @SerializedName("share_url")
    private String share_url;
    @SerializedName("live_status")
    private String live_status;
    @SerializedName("isfocus")
    private String isfocus;
    /**
     * Parsed into the shared CommentCount type, the same one DYHNewsDetailBean uses for its
     * "count".
     */
    @SerializedName("count")
    private CommentCount count;
    @SerializedName("user")
    private User user;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getDesc() {
        return desc;
    }

    public String getCover() {
        return cover;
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

    public String getIsfocus() {
        return isfocus;
    }

    public CommentCount getCount() {
        return count;
    }

    public User getUser() {
        return user;
    }

    /**
     * The nested "user" object, holding only the name and photo strings; any other keys in it are
     * ignored.
     */
    public static class User {
        @SerializedName("name")
        private String name;
        @SerializedName("photo")
        private String photo;

        public String getName() {
            return name;
        }

        public String getPhoto() {
            return photo;
        }
    }
}
