/*
 * Gson-mapped holder for the JSON keys common and other, both read as lists of AreaChannelBean.
 */
package com.belvaren.cloud.linfen.model.news;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AreaLocationChannelDataBean {
    @SerializedName("common")
    private List<AreaChannelBean> common;
    /**
     * Uses AreaChannelBean rather than the AreaOtherChannelBean type that AreaChannelDataBean uses
     * for this key.
     */
    @SerializedName("other")
    private List<AreaChannelBean> other;

    public List<AreaChannelBean> getCommon() {
        return common;
    }

    public void setCommon(List<AreaChannelBean> common) {
        this.common = common;
    }

    public List<AreaChannelBean> getOther() {
        return other;
    }

    public void setOther(List<AreaChannelBean> other) {
        this.other = other;
    }
}
