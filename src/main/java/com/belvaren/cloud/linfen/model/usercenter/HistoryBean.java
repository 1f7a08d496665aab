/*
 * Models one history entry as string fields plus an image list, and gives a multi-type adapter its
 * row layout. Most fields carry no SerializedName, so Gson fills them by matching JSON keys to the
 * field names exactly, underscores included. getItemType reads only type and maps it to one of
 * four layout constants. These are the same values MySubscribeNewsbean and CollectBean return for
 * the same type strings.
 */
package com.belvaren.cloud.linfen.model.usercenter;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class HistoryBean implements MultiItemEntity {
    private String rtype;
    private String rvalue;
    private String nid;
    private String tid;
    private String authorname;
    private String wemedia;
    private String title;
    private String copyfrom;
    private String sort_order;
    private String status;
    private String update_time;
    private String type;

    private String sid;
    private String comflag;
    private String columnid;
    private String subtitle;
    private String newsflag;
    private String newsurl;
    private String comcount;

    /**
     * Separate from update_time above. Gson fills this one from the key updateTime and the other
     * from update_time, so one can be null while the other is set.
     */
    private String updateTime;

    /**
     * The annotation names the same key as the field, so this reads praisecount exactly as an
     * unannotated field would.
     */
    @SerializedName("praisecount")
    private String praisecount;

    public String getViewcount() {
        return viewcount;
    }

    public void setViewcount(String viewcount) {
        this.viewcount = viewcount;
    }

    /**
     * Declared after its accessors; it still maps to the JSON key viewcount by name.
     */
    private String viewcount;

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public String getPraisecount() {
        return praisecount;
    }

    public void setPraisecount(String praisecount) {
        this.praisecount = praisecount;
    }

    /**
     * Null until set, or until the JSON carries an imgs key.
     */
    private List<String> imgs;

    public void setRtype(String rtype) {
        this.rtype = rtype;
    }

    public void setRvalue(String rvalue) {
        this.rvalue = rvalue;
    }

    public void setNid(String nid) {
        this.nid = nid;
    }

    public void setTid(String tid) {
        this.tid = tid;
    }

    public void setAuthorname(String authorname) {
        this.authorname = authorname;
    }

    public void setWemedia(String wemedia) {
        this.wemedia = wemedia;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setCopyfrom(String copyfrom) {
        this.copyfrom = copyfrom;
    }

    public void setSort_order(String sort_order) {
        this.sort_order = sort_order;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setUpdate_time(String update_time) {
        this.update_time = update_time;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setSid(String sid) {
        this.sid = sid;
    }

    public void setComflag(String comflag) {
        this.comflag = comflag;
    }

    public void setColumnid(String columnid) {
        this.columnid = columnid;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public void setNewsflag(String newsflag) {
        this.newsflag = newsflag;
    }

    public void setNewsurl(String newsurl) {
        this.newsurl = newsurl;
    }

    public void setComcount(String comcount) {
        this.comcount = comcount;
    }

    public void setImgs(List<String> imgs) {
        this.imgs = imgs;
    }

    public String getRtype() {
        return rtype;
    }

    public String getRvalue() {
        return rvalue;
    }

    public String getNid() {
        return nid;
    }

    public String getTid() {
        return tid;
    }

    public String getAuthorname() {
        return authorname;
    }

    public String getWemedia() {
        return wemedia;
    }

    public String getTitle() {
        return title;
    }

    public String getCopyfrom() {
        return copyfrom;
    }

    public String getSort_order() {
        return sort_order;
    }

    public String getStatus() {
        return status;
    }

    public String getUpdate_time() {
        return update_time;
    }

    public String getType() {
        return type;
    }

    public String getSid() {
        return sid;
    }

    public String getComflag() {
        return comflag;
    }

    public String getColumnid() {
        return columnid;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getNewsflag() {
        return newsflag;
    }

    public String getNewsurl() {
        return newsurl;
    }

    public String getComcount() {
        return comcount;
    }

    public List<String> getImgs() {
        return imgs;
    }

    /**
     * getItemType returns one of these. Value 3 never appears, and THRPIC has the same value as
     * THREEPIC in MySubscribeNewsbean.
     */
    public static final int NOPIC = 1;//文章标题无图模式
    public static final int LEFTPIC = 2;//文章标题左图右文字
    public static final int THRPIC = 4;//文章标题下面三图模式
    public static final int BIGPIC = 5;//文章标题大图

    /**
     * Tests "1", then "5", then "4", each with the literal on the left, so a null type falls
     * through to LEFTPIC without throwing. Example: type "5" returns BIGPIC (5), and type "2" or
     * "9" returns LEFTPIC (2). The three strings differ, so reordering the tests changes nothing.
     */
    @Override
    public int getItemType() {
        if ("1".equals(getType())) {
            return NOPIC;
        } else if ("5".equals(getType())) {
            return BIGPIC;
        } else if ("4".equals(getType())) {
            return THRPIC;
        } else {
            return LEFTPIC;
        }
    }
}
