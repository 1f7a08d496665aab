/*
 * Gson model of one account row. The counts articlenum and focusnum stay Strings as sent. Setters
 * exist only for id, name, headimg and isFocus, so a held instance can be changed in those four
 * fields, while the rest keep what the JSON gave.
 */
package com.belvaren.cloud.linfen.module.zhoukouhao.model;

import com.google.gson.annotations.SerializedName;

public class DingYueHaoBean {
    @SerializedName("id")
    private String id;
    @SerializedName("name")
    private String name;
    @SerializedName("headimg")
    private String headimg;
    @SerializedName("infoimg")
    private String infoimg;
    @SerializedName("introduction")
    private String introduction;
    @SerializedName("articlenum")
    private String articlenum;
    @SerializedName("focusnum")
    private String focusnum;
    /**
     * Mapped from camel-case "isFocus", unlike the lower-case "isfocus" key in LiveItemBean_TY;
     * changing the annotation would leave this field null.
     */
    @SerializedName("isFocus")
    private String isFocus;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getHeadimg() {
        return headimg;
    }

    public void setHeadimg(String headimg) {
        this.headimg = headimg;
    }

    public String getInfoimg() {
        return infoimg;
    }

    public String getIntroduction() {
        return introduction;
    }

    public String getArticlenum() {
        return articlenum;
    }

    public String getFocusnum() {
        return focusnum;
    }

    public String getIsFocus() {
        return isFocus;
    }

    public void setIsFocus(String isFocus) {
        this.isFocus = isFocus;
    }
}
