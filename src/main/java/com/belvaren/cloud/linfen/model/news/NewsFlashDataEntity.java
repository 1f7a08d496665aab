/*
 * Holds a flash list and its interval. The interval stays a raw string, and both are public
 * fields.
 */
package com.belvaren.cloud.linfen.model.news;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class NewsFlashDataEntity implements Serializable{
    @SerializedName("interval")
    public String interval;
    @SerializedName("flash")
    public List<NewsFlashBean> flash;
}
