/*
 * Gson fills each area row from the list response, and nothing here sets a field after parsing.
 */
package com.belvaren.cloud.linfen.module.news.bean;

import com.belvaren.cloud.linfen.model.base.BaseEntity;
import com.google.gson.annotations.SerializedName;
import java.util.List;

/** Area list response and its rows. */
public class NewsAreaBean extends BaseEntity<List<NewsAreaBean>> {
    /** An int: NewsCityTabActivity reads it back with getIntExtra("newsTid"). */
    @SerializedName("id")
    private int id;
    @SerializedName("name")
    private String name;
    @SerializedName("area")
    private String area;
    @SerializedName("bg_img")
    private String bg_img;
    /**
     * is_url is an int paired with url; a missing key reads as 0, and url then stays null.
     */
    @SerializedName("is_url")
    private int is_url;
    @SerializedName("url")
    private String url;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getArea() {
        return area;
    }

    public String getBg_img() {
        return bg_img;
    }

    public int getIs_url() {
        return is_url;
    }

    public String getUrl() {
        return url;
    }
}
