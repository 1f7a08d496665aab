/*
 * Both ints read as 0 when the key is missing or null, so an absent count looks the same as zero.
 */
package com.belvaren.cloud.linfen.module.tencentvideo.bean;

import com.belvaren.cloud.linfen.model.base.BaseEntity;
import com.google.gson.annotations.SerializedName;

/** Praise/follow response; data holds the new state (flag) and count (nums). */
public class VideoEachBean extends BaseEntity<VideoEachBean> {
    @SerializedName("flag")
    private int flag;
    @SerializedName("nums")
    private int nums;

    public int getFlag() {
        return flag;
    }

    public int getNums() {
        return nums;
    }
}
