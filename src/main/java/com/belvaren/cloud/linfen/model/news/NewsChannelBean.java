/*
 * Describes one news channel as sent by the server and stored through LitePal, with a display item
 * type for multi-type lists. JSON fills tid, style, logo, type, cnname, childs and the other
 * annotated fields, while imaRes and sortOrder come from constructors or setters. getItemType only
 * returns itemType, so a bean from the no-arg constructor reports 0 until setItemType is called,
 * unless the JSON carries an itemType key.
 */
package com.belvaren.cloud.linfen.model.news;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

import org.litepal.annotation.Column;
import org.litepal.crud.DataSupport;

public class NewsChannelBean extends DataSupport implements Serializable, MultiItemEntity {
    /**
     * These are candidate values for itemType, but the class assigns none of them itself.
     */
    public static final int TYPE_MY = 1;
    public static final int TYPE_OTHER = 2;
    public static final int TYPE_MY_CHANNEL = 3;
    public static final int TYPE_OTHER_CHANNEL = 4;
    /**
     * LitePal declares tid unique in its table, so the database refuses a second row with the same
     * tid.
     */
    @SerializedName("tid")
    @Column(unique = true)
    private String tid;
    @SerializedName("style")
    private String style;
    @SerializedName("logo")
    private String logo;
    private String current_banner_url;
    @SerializedName("activity_logo")
    private String activity_logo;
    @SerializedName("link")
    private String link;

    public String getCurrent_banner_url() {
        return current_banner_url;
    }

    public void setCurrent_banner_url(String current_banner_url) {
        this.current_banner_url = current_banner_url;
    }

    public NewsChannelBean() {
    }

    /**
     * Builds an entry that carries only an item type, leaving tid and cnname null.
     */
    public NewsChannelBean(int itemType) {
        this.itemType = itemType;
    }

    public NewsChannelBean(String cnname) {
        this.cnname = cnname;
    }

    /**
     * imaRes is an int supplied here or by setImaRes and has no JSON annotation.
     */
    public NewsChannelBean(String cnname, int imaRes) {
        this.cnname = cnname;
        this.imaRes = imaRes;
    }

    public int getImaRes() {
        return imaRes;
    }

    public void setImaRes(int imaRes) {
        this.imaRes = imaRes;
    }

    public String getActivity_logo() {
        return activity_logo;
    }

    public void setActivity_logo(String activity_logo) {
        this.activity_logo = activity_logo;
    }

    private int imaRes;

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    @Expose
    private String ischoice = "1";
    @SerializedName("type")
    private String type;  //1 新闻栏目, 2 单张图片
    @SerializedName("cnname")
    private String cnname;
    @SerializedName("childs")
    private List<ChildsBean> childs;
    private int sortOrder;
    private int itemType;

    public String getIschoice() {
        return ischoice;
    }

    public void setIschoice(String ischoice) {
        this.ischoice = ischoice;
    }

    public String getTid() {
        return tid;
    }

    public void setTid(String tid) {
        this.tid = tid;
    }

    /**
     * Prints only tid, style, sortOrder and cnname, and wraps the int sortOrder in quotes.
     */
    @Override
    public String toString() {
        return "NewsChannelBean{" +
                "tid='" + tid + '\'' +
                ", style='" + style + '\'' +
                ", sortOrder='" + sortOrder + '\'' +
                ", cnname='" + cnname + '\'' +
                '}';
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public String getStyle() {
        return style;
    }

    public void setStyle(String style) {
        this.style = style;
    }

    public int getSortOrder() {
        return sortOrder;
    }

    public void setSortOrder(int sortOrder) {
        this.sortOrder = sortOrder;
    }

    public String getCnname() {
        return cnname;
    }

    public void setCnname(String cnname) {
        this.cnname = cnname;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public List<ChildsBean> getChilds() {
        return childs;
    }

    public void setChilds(List<ChildsBean> childs) {
        this.childs = childs;
    }
}
