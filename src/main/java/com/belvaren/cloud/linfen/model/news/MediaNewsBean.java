/*
 * Holds a title, an "imgs" list of image strings, praisecount and updateTime parsed by Gson, and
 * acts as a multi-type adapter row.
 */
package com.belvaren.cloud.linfen.model.news;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.annotations.SerializedName;
import java.util.List;

public class MediaNewsBean implements MultiItemEntity {
    @SerializedName("title")
    private String title;
    @SerializedName("imgs")
    private List<String> imgs;
    @SerializedName("praisecount")
    private String praisecount;
    @SerializedName("updateTime")
    private String updateTime;

    public String getTitle() {
        return title;
    }

    public List<String> getImgs() {
        return imgs;
    }

    public String getPraisecount() {
        return praisecount;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    @Override
    public int getItemType() {
        // Always 0, so every MediaNewsBean maps to the same registered layout.
        return 0;
    }
}
