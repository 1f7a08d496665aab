/*
 * Gson model of a news detail. Flags such as allow_comment and isFavorite arrive as Strings, so
 * callers compare their text. imgs is a list of image strings and count is a nested CommentCount.
 * Every field is read-only and stays null when its key is missing.
 */
package com.belvaren.cloud.linfen.module.zhoukouhao.model;

import com.belvaren.cloud.linfen.module.live.bean.CommentCount;
import com.google.gson.annotations.SerializedName;
import java.util.List;

public class DYHNewsDetailBean {
    @SerializedName("nid")
    private String nid;
    @SerializedName("title")
    private String title;
    @SerializedName("rtype")
    private String rtype;
    @SerializedName("content")
    private String content;
    @SerializedName("url")
    private String url;
    @SerializedName("imgs")
    private List<String> imgs;
    @SerializedName("allow_comment")
    private String allow_comment;
    /**
     * The JSON key is camel-case "isFavorite"; Gson matches it exactly, so the key and the
     * annotation must change together.
     */
    @SerializedName("isFavorite")
    private String isFavorite;
    @SerializedName("count")
    private CommentCount count;

    public String getNid() {
        return nid;
    }

    public String getTitle() {
        return title;
    }

    public String getRtype() {
        return rtype;
    }

    public String getContent() {
        return content;
    }

    public String getUrl() {
        return url;
    }

    public List<String> getImgs() {
        return imgs;
    }

    public String getAllow_comment() {
        return allow_comment;
    }

    public String getIsFavorite() {
        return isFavorite;
    }

    public CommentCount getCount() {
        return count;
    }
}
