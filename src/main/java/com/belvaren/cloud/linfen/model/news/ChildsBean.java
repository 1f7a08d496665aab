/*
 * Channel entry that Gson fills from JSON and LitePal can store as a table row, because it extends
 * DataSupport. Since it also implements Serializable, it can be passed between screens. Every
 * field is a String except extra, an ExtraBean from the shiting module.
 */
package com.belvaren.cloud.linfen.model.news;

import com.google.gson.annotations.SerializedName;
import com.belvaren.cloud.linfen.module.shiting.model.ExtraBean;

import java.io.Serializable;

import org.litepal.crud.DataSupport;

/**
 * Extending DataSupport gives the instance LitePal's save, update and delete calls, and LitePal
 * derives table columns from the fields, so adding or renaming a field changes the stored schema.
 */
public class ChildsBean extends DataSupport implements Serializable {
    @SerializedName("tid")
    private String tid;
    @SerializedName("cnname")
    private String cnname;
    @SerializedName("style")
    private String style;
    /**
     * attach, vnums, extra, isSubscribe, alias, desc and type_style carry no annotation, so Gson
     * matches them by their exact field names unless the Gson instance sets a naming policy.
     */
    private String attach;
    private String vnums;
    /**
     * Only this field's JSON key differs from its Java name: sort_order is read into sortOrder.
     */
    @SerializedName("sort_order")
    private String sortOrder;
    @SerializedName("type")
    private String type;
    @SerializedName("link")
    private String link;
    @SerializedName("logo")
    private String logo;
    /**
     * ExtraBean must be Serializable too, or Java serialization of a ChildsBean that holds a
     * non-null extra fails at runtime.
     */
    private ExtraBean extra;
    /**
     * The subscription flag is kept as a String, so callers compare text values rather than
     * booleans.
     */
    private String isSubscribe;
    private String alias;
    private String desc;
    private String type_style;

    public String getAttach() {
        return attach;
    }

    public void setAttach(String attach) {
        this.attach = attach;
    }

    public String getVnums() {
        return vnums;
    }

    public void setVnums(String vnums) {
        this.vnums = vnums;
    }

    public ExtraBean getExtra() {
        return extra;
    }

    public void setExtra(ExtraBean extra) {
        this.extra = extra;
    }

    public String getIsSubscribe() {
        return isSubscribe;
    }

    public void setIsSubscribe(String isSubscribe) {
        this.isSubscribe = isSubscribe;
    }

    public String getAlias() {
        return alias;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getType_style() {
        return type_style;
    }

    public void setType_style(String type_style) {
        this.type_style = type_style;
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

    public String getSortOrder() {
        return sortOrder;
    }

    public void setSortOrder(String sortOrder) {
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
}
