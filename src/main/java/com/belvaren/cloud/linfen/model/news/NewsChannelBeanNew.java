/*
 * Leaner channel record stored through LitePal, in which one int type field is both the
 * constructor argument and the value getItemType reports. Only tid, style and cnname carry JSON
 * annotations. type and sortOrder default to 0 until they are set.
 */
package com.belvaren.cloud.linfen.model.news;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import org.litepal.annotation.Column;
import org.litepal.crud.DataSupport;

public class NewsChannelBeanNew extends DataSupport implements Serializable, MultiItemEntity {
    public static final int TYPE_MY = 1;
    public static final int TYPE_OTHER = 2;
    public static final int TYPE_MY_CHANNEL = 3;
    public static final int TYPE_OTHER_CHANNEL = 4;
    /**
     * Declared unique in the LitePal table, so a second row with the same tid is refused.
     */
    @SerializedName("tid")
    @Column(unique = true)
    private String tid;
    @SerializedName("style")
    private String style;

    public NewsChannelBeanNew() {
    }

    public NewsChannelBeanNew(int type) {
        this.type = type;
    }

    private int type;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Expose
    private String ischoice = "1";
    @SerializedName("cnname")
    private String cnname;
    private int sortOrder;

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
     * Uses the same NewsChannelBean label as the older class, so log lines from the two look
     * alike.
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


    /**
     * Returns the raw type, so a bean from the no-arg constructor reports 0.
     */
    @Override
    public int getItemType() {
        return type;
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
}
