/*
 * A titled section holding ServiceSecBean rows; its JSON type doubles as the view type returned by
 * getItemType.
 */
package com.belvaren.cloud.linfen.model.service;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.annotations.SerializedName;
import java.util.List;

public class ServiceBean implements MultiItemEntity {
    @SerializedName("title")
    private String title;
    @SerializedName("list")
    private List<ServiceSecBean> list;
    /**
     * Primitive int, so an absent key leaves 0 rather than null.
     */
    @SerializedName("type")
    private int type;

    public String getTitle() {
        return title;
    }

    public List<ServiceSecBean> getList() {
        return list;
    }

    @Override
    public int getItemType() {
        return type;
    }
}
