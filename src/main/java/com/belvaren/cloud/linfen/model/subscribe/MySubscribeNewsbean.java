/*
 * Carries one subscribed news item as string fields plus an image list, set and read through plain
 * accessors. It also tells a multi-type list adapter which row layout to use. The adapter library
 * calls getItemType, which reads only the type field and maps it onto one of four layout
 * constants, so type must be set before the item is shown. Because it is Serializable, Java
 * serialization can write it out only if the list held in imgs is itself serializable.
 */
package com.belvaren.cloud.linfen.model.subscribe;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;
import java.util.List;

public class MySubscribeNewsbean implements Serializable ,MultiItemEntity{
    private String rtype;
    private String rvalue;
    private String nid;
    private String tid;
    private String title;
    private String copyfrom;
    private String sort_order;
    /**
     * Held as a string like every other scalar field here, so any numeric use needs parsing first
     * and must allow for null.
     */
    private String comcount;
    private String status;
    private String update_time;
    /**
     * Layout code read by getItemType. Only the exact strings "1", "4" and "5" select a specific
     * layout; anything else falls back to LEFTPIC.
     */
    private String type;

    private String sid;
    private String comflag;
    private String columnid;
    private String newsflag;
    private String newsurl;

    /**
     * Image list for the item. It is null until setImgs is called, so callers check it before
     * reading its size or indexing it.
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

    public void setTitle(String title) {
        this.title = title;
    }

    public void setCopyfrom(String copyfrom) {
        this.copyfrom = copyfrom;
    }

    public void setSort_order(String sort_order) {
        this.sort_order = sort_order;
    }

    public void setComcount(String comcount) {
        this.comcount = comcount;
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

    public void setNewsflag(String newsflag) {
        this.newsflag = newsflag;
    }

    public void setNewsurl(String newsurl) {
        this.newsurl = newsurl;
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

    public String getTitle() {
        return title;
    }

    public String getCopyfrom() {
        return copyfrom;
    }

    public String getSort_order() {
        return sort_order;
    }

    public String getComcount() {
        return comcount;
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

    public String getNewsflag() {
        return newsflag;
    }

    public String getNewsurl() {
        return newsurl;
    }

    public List<String> getImgs() {
        return imgs;
    }


    /**
     * getItemType returns only these four values. Value 3 is never produced, and LEFTPIC (2) is
     * the only one reached as a fallback rather than by an exact match.
     */
    public static final int NOPIC = 1;//文章标题无图模式
    public static final int LEFTPIC = 2;//文章标题左图右文字
    public static final int THREEPIC = 4;//文章标题下面三图模式
    public static final int BIGPIC = 5;//文章标题大图

    /**
     * Each test puts the literal on the left, so a null type raises no exception and falls through
     * to LEFTPIC. Example: type "4" returns THREEPIC (4), "1" returns NOPIC (1) and "5" returns
     * BIGPIC (5), while "2", "3" or null all return LEFTPIC (2). The three strings differ, so the
     * order of the tests changes no result.
     */
    @Override
    public int getItemType() {
        if("4".equals(getType())){
            return THREEPIC;
        }else {
            if("1".equals(getType())){
                return NOPIC;
            }
            if("5".equals(getType())){
                return BIGPIC;
            }
            return LEFTPIC;
        }
    }
}
