/*
 * Gson-mapped holder for two channel lists: common, holding AreaChannelBean, and other, holding
 * AreaOtherChannelBean.
 */
package com.belvaren.cloud.linfen.model.news;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AreaChannelDataBean {
    @SerializedName("common")
    private List<AreaChannelBean> common;
    @SerializedName("other")
    private List<AreaOtherChannelBean> other;

    public List<AreaChannelBean> getCommon() {
        return common;
    }

    public void setCommon(List<AreaChannelBean> common) {
        this.common = common;
    }

    public List<AreaOtherChannelBean> getOther() {
        return other;
    }

    public void setOther(List<AreaOtherChannelBean> other) {
        this.other = other;
    }
}
