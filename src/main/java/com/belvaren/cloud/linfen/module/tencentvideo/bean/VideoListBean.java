/*
 * The list sits one level inside the data part; lists is null when the key is missing, so check it
 * before use.
 */
package com.belvaren.cloud.linfen.module.tencentvideo.bean;

import com.belvaren.cloud.linfen.model.base.BaseEntity;
import com.google.gson.annotations.SerializedName;
import java.util.List;

/** Video list response; data holds the page under "lists". */
public class VideoListBean extends BaseEntity<VideoListBean> {
    @SerializedName("lists")
    private List<VideoBean> lists;

    public List<VideoBean> getLists() {
        return lists;
    }
}
