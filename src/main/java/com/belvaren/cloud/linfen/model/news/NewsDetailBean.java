/*
 * Holds the full record of one news item as Gson parses it. It has text fields, an "imgs" list,
 * several link strings and comment, praise and favorite figures. It also has a nested CommentCount
 * under "count", a nested LiveDetailInNewsBean under "live_detail", and audio and video paths.
 * Every scalar stays a string exactly as sent, so callers compare flags such as comflag, ispraise
 * and isfavorite as text. Only nid, title, newsurl, shareUrl, praisecount and ispraise have
 * setters; code can fill in or adjust those on a held object, and the rest stay as parsed.
 */
package com.belvaren.cloud.linfen.model.news;

import com.belvaren.cloud.linfen.module.live.bean.CommentCount;
import com.google.gson.annotations.SerializedName;
import java.util.List;

public class NewsDetailBean {
    @SerializedName("nid")
    private String nid;
    @SerializedName("title")
    private String title;
    @SerializedName("rtype")
    private String rtype;
    @SerializedName("content")
    private String content;
    @SerializedName("outline")
    private String outline;
    @SerializedName("imgs")
    private List<String> imgs;
    /**
     * newsurl, url, shareUrl and original_link come from four separate keys. Each is null on its
     * own when absent, so choosing one needs its own null check.
     */
    @SerializedName("newsurl")
    private String newsurl;
    @SerializedName("url")
    private String url;
    @SerializedName("shareUrl")
    private String shareUrl;
    @SerializedName("original_link")
    private String original_link;
    @SerializedName("comflag")
    private String comflag;
    @SerializedName("comcount")
    private String comcount;
    @SerializedName("praisecount")
    private String praisecount;
    @SerializedName("ispraise")
    private String ispraise;
    @SerializedName("isfavorite")
    private String isfavorite;
    @SerializedName("favoritecount")
    private String favoritecount;
    /**
     * The JSON key "count" maps to a CommentCount object, not a number; comcount is the separate
     * string figure.
     */
    @SerializedName("count")
    private CommentCount count;
    @SerializedName("live_detail")
    private LiveDetailInNewsBean live_detail;
    @SerializedName("audio_path")
    private String audio_path;
    @SerializedName("listVideoUrl")
    private String listVideoUrl;

    public String getNid() {
        return nid;
    }

    public void setNid(String nid) {
        this.nid = nid;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getRtype() {
        return rtype;
    }

    public String getContent() {
        return content;
    }

    public String getOutline() {
        return outline;
    }

    public List<String> getImgs() {
        return imgs;
    }

    public String getNewsurl() {
        return newsurl;
    }

    public void setNewsurl(String newsurl) {
        this.newsurl = newsurl;
    }

    public String getUrl() {
        return url;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public String getOriginal_link() {
        return original_link;
    }

    public String getComflag() {
        return comflag;
    }

    public String getComcount() {
        return comcount;
    }

    public String getPraisecount() {
        return praisecount;
    }

    /**
     * praisecount and ispraise are writable as a pair, so a held detail can change its praise
     * state in place.
     */
    public void setPraisecount(String praisecount) {
        this.praisecount = praisecount;
    }

    public String getIspraise() {
        return ispraise;
    }

    public void setIspraise(String ispraise) {
        this.ispraise = ispraise;
    }

    public String getIsfavorite() {
        return isfavorite;
    }

    public String getFavoritecount() {
        return favoritecount;
    }

    public CommentCount getCount() {
        return count;
    }

    public LiveDetailInNewsBean getLive_detail() {
        return live_detail;
    }

    public String getAudio_path() {
        return audio_path;
    }

    public String getListVideoUrl() {
        return listVideoUrl;
    }
}
