/*
 * One video list entry that serves three roles at once: Gson fills it from JSON, LitePal's
 * DataSupport base lets it be stored as a database row, and Serializable lets it pass through Java
 * object serialization. All nineteen fields are Strings with plain accessors, so counts and flags
 * arrive as text and callers must parse them. A field's name therefore matters in three places:
 * the JSON key when no annotation overrides it, the table column and the serialized form.
 */
package com.belvaren.cloud.linfen.model.video;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import org.litepal.crud.DataSupport;

/**
 * No serialVersionUID is declared, so the runtime derives one from the class shape, and adding,
 * removing or retyping a field makes previously serialized instances unreadable.
 */
public class VideoItemBean extends DataSupport implements Serializable {

    @SerializedName("vid")
    private String vid;
    @SerializedName("title")
    private String title;
    @SerializedName("time")
    private String time;
    @SerializedName("mainpic")
    private String mainpic;
    @SerializedName("videourl")
    private String videourl;
    @SerializedName("sign")
    private String sign;
    @SerializedName("duringtime")
    private String duringtime;
    /**
     * The JSON key v_num differs from the field name, so Gson reads this value only through the
     * annotation; renaming the field keeps parsing intact but still changes the LitePal column.
     */
    @SerializedName("v_num")
    private String vNum;
    /**
     * From here on no SerializedName is given, so under Gson's default naming policy these fields
     * match JSON keys by their exact Java names, and renaming one silently drops that value from
     * parsed input.
     */
    private String wemedia;
    private String authorid;
    private String rtype;


    private String newsurl;
    private String viewcount;
    private String comcount;
    private String praisecount;
    private String favoritecount;
    private String ispraise;
    private String isfavorite;
    /**
     * shareurl has no counterpart in VideoDetailBean, so copying values between the two types
     * loses it.
     */
    private String shareurl;

    public String getShareurl() {
        return shareurl;
    }

    public void setShareurl(String shareurl) {
        this.shareurl = shareurl;
    }

    public String getWemedia() {
        return wemedia;
    }

    public void setWemedia(String wemedia) {
        this.wemedia = wemedia;
    }

    public String getAuthorid() {
        return authorid;
    }

    public void setAuthorid(String authorid) {
        this.authorid = authorid;
    }

    public String getRtype() {
        return rtype;
    }

    public void setRtype(String rtype) {
        this.rtype = rtype;
    }

    public String getNewsurl() {
        return newsurl;
    }

    public void setNewsurl(String newsurl) {
        this.newsurl = newsurl;
    }

    public String getViewcount() {
        return viewcount;
    }

    public void setViewcount(String viewcount) {
        this.viewcount = viewcount;
    }

    public String getComcount() {
        return comcount;
    }

    public void setComcount(String comcount) {
        this.comcount = comcount;
    }

    public String getPraisecount() {
        return praisecount;
    }

    public void setPraisecount(String praisecount) {
        this.praisecount = praisecount;
    }

    public String getFavoritecount() {
        return favoritecount;
    }

    public void setFavoritecount(String favoritecount) {
        this.favoritecount = favoritecount;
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

    public void setIsfavorite(String isfavorite) {
        this.isfavorite = isfavorite;
    }

    public String getVid() {
        return vid;
    }

    public void setVid(String vid) {
        this.vid = vid;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getMainpic() {
        return mainpic;
    }

    public void setMainpic(String mainpic) {
        this.mainpic = mainpic;
    }

    public String getVideourl() {
        return videourl;
    }

    public void setVideourl(String videourl) {
        this.videourl = videourl;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public String getDuringtime() {
        return duringtime;
    }

    public void setDuringtime(String duringtime) {
        this.duringtime = duringtime;
    }

    public String getVNum() {
        return vNum;
    }

    public void setVNum(String vNum) {
        this.vNum = vNum;
    }
}
