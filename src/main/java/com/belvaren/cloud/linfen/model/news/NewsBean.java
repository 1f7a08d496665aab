/*
 * Holds one news list item parsed from JSON by Gson, stored locally through LitePal's DataSupport,
 * and shown in multi-type lists through MultiItemEntity. Most fields copy a server key named in
 * their @SerializedName, and the getters and setters only read and write them. The main logic is
 * getItemType, which turns the string type into an int layout code from the constants here so the
 * adapter can choose a row layout. hasOriginalLink is the only other check, a suffix test on
 * original_link.
 */
package com.belvaren.cloud.linfen.model.news;

import android.text.TextUtils;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.annotations.SerializedName;
import com.belvaren.cloud.linfen.module.live.bean.CommentCount;

import java.io.Serializable;
import java.util.List;

import org.litepal.crud.DataSupport;

public class NewsBean extends DataSupport implements Serializable, MultiItemEntity {

    /**
     * Counts such as this one, comcount, praisecount and favoritecount are kept as strings, so
     * callers must parse them before doing any arithmetic.
     */
    @SerializedName("viewcount")
    private String viewcount;
    /**
     * NOPIC through BIGPIC are both server type codes and getItemType results. Each is returned
     * unchanged, and RIGHTPIC doubles as the fallback for any type the switch does not list.
     */
    public static final int NOPIC = 1;//无图
    public static final int RIGHTPIC = 2;//右侧图
    public static final int TWOPIC = 3;//两张图
    public static final int THREEPIC = 4;//三张图
    public static final int BIGPIC = 5;//一大图
    @SerializedName("nid")
    private String nid;
    @SerializedName("type")
    private String type;  //1 无图 2 右侧一小图 3两张图 4 三张图 5 一张大图  8视频
    @SerializedName("tid")
    private String tid;
    @SerializedName("title")
    private String title;
    @SerializedName("copyfrom")
    private String copyfrom;
    @SerializedName("comcount")
    private String comcount;
    @SerializedName("praisecount")
    private String praisecount;
    @SerializedName("favoritecount")
    private String favoritecount;
    @SerializedName("voteflag")
    private String voteflag;
    /**
     * The snake-case key sort_order maps to a camel-case field, and create_time and update_time
     * are renamed the same way.
     */
    @SerializedName("sort_order")
    private String sortOrder;
    @SerializedName("status")
    private String status;
    @SerializedName("create_time")
    private String createTime;
    @SerializedName("update_time")
    private String updateTime;
    @SerializedName("sid")
    private String sid;
    @SerializedName("rtype")
    private String rtype;
    @SerializedName("istop")
    private String istop;
    @SerializedName("columnid")
    private String columnid;
    @SerializedName("comflag")
    private String comflag;
    @SerializedName("outline")
    private String outline;
    @SerializedName("newsurl")
    private String newsurl;
    @SerializedName("rvalue")
    private String rvalue;
    /**
     * Left null when the key is missing, because Gson does not substitute an empty list.
     */
    @SerializedName("imgs")
    private List<String> imgs;
    /**
     * Int fields such as this one, ispraise and is_exist read 0 when the key is absent.
     */
    @SerializedName("up")
    private int up;
    @SerializedName("listVideoUrl")
    private String listVideoUrl;
    @SerializedName("content")
    private String content;
    @SerializedName("news_flag")
    private String news_flag;
    /**
     * publish_time, is_show_pt, rec_id, original_link and isLogin carry no annotation, so Gson
     * matches them by their exact field names.
     */
    private String publish_time;
    private String is_show_pt;
    @SerializedName("videoid")
    private String videoid;

    public String getOvtitle() {
        return ovtitle;
    }

    public void setOvtitle(String ovtitle) {
        this.ovtitle = ovtitle;
    }

    @SerializedName("ovtitle")
    private String ovtitle;

    @SerializedName("cele_info")
    CelInfoBean cele_info;

    /**
     * activityStatus and titleColor are public and have no accessors, so callers read the fields
     * directly.
     */
    @SerializedName("activity_status")
    public String activityStatus;

    @SerializedName("title_color")
    public String titleColor;

    @SerializedName("shareUrl")
    private String shareUrl;

    @SerializedName("count")
    CommentCount count;

    @SerializedName("ispraise")
    private int ispraise;

    @SerializedName("is_exist")
    private int is_exist;

    public int getIs_exist() {
        return is_exist;
    }

    public void setIs_exist(int is_exist) {
        this.is_exist = is_exist;
    }

    private String rec_id;

    public String getRec_id() {
        return rec_id;
    }

    public void setRec_id(String rec_id) {
        this.rec_id = rec_id;
    }

    private String original_link;

    public boolean isIschecked() {
        return ischecked;
    }

    public void setIschecked(boolean ischecked) {
        this.ischecked = ischecked;
    }

    /**
     * Starts false and is changed only through setIschecked within this class.
     */
    private boolean ischecked;

    public String getVideoid() {
        return videoid;
    }

    public void setVideoid(String videoid) {
        this.videoid = videoid;
    }

    /**
     * Leaves type null. Until setType or deserialization fills it, getItemType throws
     * NullPointerException at its string switch.
     */
    public NewsBean() {
    }

    /**
     * Stores the code as its decimal string, so new NewsBean(BIGPIC) gets type "5" and getItemType
     * returns 5 again.
     */
    public NewsBean(int type) {
        this.type = String.valueOf(type);
    }

    private String isLogin;

    public String getIsLogin() {
        return isLogin;
    }

    public void setIsLogin(String isLogin) {
        this.isLogin = isLogin;
    }

    public String getListVideoUrl() {
        return listVideoUrl;
    }

    public void setListVideoUrl(String listVideoUrl) {
        this.listVideoUrl = listVideoUrl;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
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

    public String getRtype() {
        return rtype;
    }

    public void setRtype(String rtype) {
        this.rtype = rtype;
    }

    public String getRvalue() {
        return rvalue;
    }

    public void setRvalue(String rvalue) {
        this.rvalue = rvalue;
    }

    public String getNid() {
        return nid;
    }

    public void setNid(String nid) {
        this.nid = nid;
    }

    public String getTid() {
        return tid;
    }

    public void setTid(String tid) {
        this.tid = tid;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCopyfrom() {
        return copyfrom;
    }

    public void setCopyfrom(String copyfrom) {
        this.copyfrom = copyfrom;
    }

    public String getComcount() {
        return comcount;
    }

    public void setComcount(String comcount) {
        this.comcount = comcount;
    }

    public String getViewcount() {
        return viewcount;
    }

    public void setViewcount(String viewcount) {
        this.viewcount = viewcount;
    }

    public String getSortOrder() {
        return sortOrder;
    }

    public void setSortOrder(String sortOrder) {
        this.sortOrder = sortOrder;
    }

    public String getVoteflag() {
        return voteflag;
    }

    public void setVoteflag(String voteflag) {
        this.voteflag = voteflag;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getSid() {
        return sid;
    }

    public void setSid(String sid) {
        this.sid = sid;
    }

    public String getComflag() {
        return comflag;
    }

    public void setComflag(String comflag) {
        this.comflag = comflag;
    }

    public String getColumnid() {
        return columnid;
    }

    public void setColumnid(String columnid) {
        this.columnid = columnid;
    }

    public String getOutline() {
        return outline;
    }

    public void setOutline(String outline) {
        this.outline = outline;
    }

    public String getNewsurl() {
        return newsurl;
    }

    public void setNewsurl(String newsurl) {
        this.newsurl = newsurl;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public String getIstop() {
        return istop;
    }

    public void setIstop(String istop) {
        this.istop = istop;
    }

    public List<String> getImgs() {
        return imgs;
    }

    public void setImgs(List<String> imgs) {
        this.imgs = imgs;
    }

    public String getNews_flag() {
        return news_flag;
    }

    public void setNews_flag(String news_flag) {
        this.news_flag = news_flag;
    }

    public int getUp() {
        return up;
    }

    public void setUp(int up) {
        this.up = up;
    }

    public String getPublish_time() {
        return publish_time;
    }

    public CommentCount getCount() {
        return count;
    }

    public void setCount(CommentCount count) {
        this.count = count;
    }

    public void setPublish_time(String publish_time) {
        this.publish_time = publish_time;
    }

    public CelInfoBean getCele_info() {
        return cele_info;
    }

    public void setCele_info(CelInfoBean cele_info) {
        this.cele_info = cele_info;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public int getIspraise() {
        return ispraise;
    }

    public void setIspraise(int ispraise) {
        this.ispraise = ispraise;
    }

    public String getIs_show_pt() {
        return is_show_pt;
    }

    /**
     * VIDEOBIG and the codes below each equal the numeric value of the type string that
     * getItemType maps to them; for example "92" gives WEISHIPIN, 92.
     */
    public static final int VIDEOBIG = 8;
    public static final int NEWS_ZHUANTI_BANNER = 33;//专题banner图
    public static final int NEWS_PAIKE = 34;//拍客ITEM
    public static final int NEWS_ZHUANTI_LEADER = 35;//专题带领导栏目
    public static final int NEWS_LINFEN_OFFICIAL = 36;//掌上林分新闻中心官方栏目详情
    public static final int NEWS_KNOW = 37;//了解林汾专题
    public static final int NEWS_ZHUANTI = 38;//专题
    public static final int NEWS_SHOW_AD_PIC = 39;//desc：首页焦点图
    public static final int NEWS_SHOW_PIC = 40;//desc：图片新闻
    public static final int NEWS_LINFEN_PIC = 44;//desc：掌上林汾图片新闻
    public static final int NEWS_ZHUANTI_BANNER2 = 45;//专题banner图(无title)
    public static final int NEWS_SERVICE = 46;//服务
    public static final int WEISHIPIN = 92;//微视频
    public static final int DINGYUEHAO = 95; //订阅号
    public static final int NEWS_CENTER = 60;//新闻中心
    public static final int NEWS_YAOWEN = 94;//要闻
    public static final int JUJIAO = 91;//聚焦
    public static final int ADPIC = 93;//广告图片


    /**
     * Matches the exact type string, and every listed case returns the int equal to its own
     * digits: "94" gives 94 and "1" gives 1. "2", "7", " 5" or any other unlisted text falls
     * through to RIGHTPIC, 2.
     */
    @Override
    public int getItemType() {
        switch (getType()) {

            case "60":
                return NEWS_CENTER;//新闻中心
            case "46":
                return NEWS_SERVICE;
            case "44":
                return NEWS_LINFEN_PIC;
            case "45":
                return NEWS_ZHUANTI_BANNER2;
            case "39":
                return NEWS_SHOW_AD_PIC;
            case "40":
                return NEWS_SHOW_PIC;
            case "38":
                return NEWS_ZHUANTI;
            case "37":
                return NEWS_KNOW;
            case "36":
                return NEWS_LINFEN_OFFICIAL;//掌上林分新闻中心官方栏目详情
            case "35":
                return NEWS_ZHUANTI_LEADER;
            case "34":
                return NEWS_PAIKE;
            case "33":
                return NEWS_ZHUANTI_BANNER;
            case "3":
                return TWOPIC;
            case "4":
                return THREEPIC;
            case "5":
                return BIGPIC;
            case "8":
                return VIDEOBIG;
            case "1":
                return NOPIC;
            case "94":
                return NEWS_YAOWEN;
            case "91":
                return JUJIAO;
            case "92":
                return WEISHIPIN;
            case "95":
                return DINGYUEHAO;
            case "93":
                return ADPIC;
        }
        return RIGHTPIC;
    }

    public String getOriginal_link() {
        return original_link;
    }

    public void setOriginal_link(String original_link) {
        this.original_link = original_link;
    }

    /**
     * Returns false for a null or empty original_link. Otherwise it is true only when the link
     * ends with the fixed path below, compared case-sensitively, so a trailing slash or query
     * string makes it false.
     */
    public boolean hasOriginalLink(){
        if (TextUtils.isEmpty(original_link)) {
            return false;
        }
        return original_link.endsWith("files/jhxt/h5/summer/index.html");
    }
}
