/*
 * Types BaseEntity's payload as a list of ImageBean and adds totaltime, which is kept as unparsed
 * text.
 */
package com.belvaren.cloud.linfen.model.welcome;

import com.google.gson.annotations.SerializedName;
import com.belvaren.cloud.linfen.model.base.BaseEntity;

import java.util.List;

public class ImageEntity extends BaseEntity<List<ImageBean>> {

    /**
     * 闪屏页的时长（单位秒）
     */
    @SerializedName("totaltime")
    public String totaltime;
}
