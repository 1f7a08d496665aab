/*
 * Mutable holder of seventeen video detail values, each kept as a String with a plain getter and
 * setter. Nothing is validated, converted or defaulted, so every field stays null until a setter
 * or a reflective filler writes it. Unlike VideoItemBean, it has no SerializedName keys, no vNum
 * or shareurl field and no persistence base class, so the two types are not interchangeable even
 * though most field names match.
 */
package com.belvaren.cloud.linfen.model.video;

public class VideoDetailBean {

    private String vid;
    private String title;
    private String time;
    private String mainpic;
    private String videourl;
    private String sign;
    private String duringtime;
    private String wemedia;
    private String authorid;
    private String rtype;
    private String newsurl;
    /**
     * The four counts are strings, not numbers, so callers must parse them and handle null or
     * non-numeric text themselves.
     */
    private String viewcount;
    private String comcount;
    private String praisecount;
    private String favoritecount;
    /**
     * Both flags are strings as well, and this class fixes no value set for them, so any
     * comparison is the caller's job.
     */
    private String ispraise;
    private String isfavorite;

    public String getVid() {
        return vid;
    }

    /**
     * Setters store the reference exactly as given, null included, with no trimming or checks.
     */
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

    /**
     * duringtime is held as received text, and this class imposes no unit or format on it.
     */
    public String getDuringtime() {
        return duringtime;
    }

    public void setDuringtime(String duringtime) {
        this.duringtime = duringtime;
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
}
