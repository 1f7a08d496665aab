/*
 * Plain Gson target with public fields: the interval text and a list of NewsFlashBean.
 */
package com.belvaren.cloud.linfen.model.news;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CityFlashDataEntity {
    /**
     * interval is read as a String, so a caller that needs a number must parse it and handle null
     * or malformed text.
     */
    @SerializedName("interval")
    public String interval;
    @SerializedName("flash")
    public List<NewsFlashBean> flash;
}
