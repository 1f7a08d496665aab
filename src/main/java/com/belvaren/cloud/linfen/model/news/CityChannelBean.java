/*
 * City channel that Gson fills from JSON, LitePal can persist through DataSupport, and a
 * multi-type RecyclerView adapter can render through MultiItemEntity. The adapter calls
 * getItemType, which returns the type field, to pick a layout. The type field therefore serves
 * both as stored data and as the view-type key. The constants offer values for it: 1 and 2, or 3
 * and 4.
 */
package com.belvaren.cloud.linfen.model.news;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import org.litepal.annotation.Column;
import org.litepal.crud.DataSupport;

public class CityChannelBean extends DataSupport implements Serializable, MultiItemEntity {
    @SerializedName("tid")
    @Column(unique = true)
    private String tid;
    @SerializedName("style")
    private String style;
    private int sortOrder;
    @SerializedName("cnname")
    private String cnname;
    private int type;
    @Expose
    private String ischoice = "1";//定制

    /**
     * TYPE_MY and TYPE_OTHER are 1 and 2, distinct from TYPE_MY_CHANNEL and TYPE_OTHER_CHANNEL, 3
     * and 4, so all four can serve as separate item types.
     */
    public static final int TYPE_MY = 0x01;
    public static final int TYPE_OTHER = 0x02;

    public static final int TYPE_MY_CHANNEL = 3;
    public static final int TYPE_OTHER_CHANNEL = 4;

    /**
     * The only constructor requires the item type, so every instance built in code starts with a
     * type set.
     */
    public CityChannelBean(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {

        this.type = type;
    }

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

    /**
     * Lists tid, style, sortOrder and cnname but leaves out type and ischoice, and it quotes the
     * int sortOrder like a string, for example sortOrder='5'.
     */
    @Override
    public String toString() {
        return "CityChannelBean{" +
                "tid='" + tid + '\'' +
                ", style='" + style + '\'' +
                ", sortOrder='" + sortOrder + '\'' +
                ", cnname='" + cnname + '\'' +
                '}';
    }

    /**
     * Returning type lets the multi-type adapter pick the layout registered for that value, for
     * example TYPE_MY_CHANNEL 3.
     */
    @Override
    public int getItemType() {
        return type;
    }
}
