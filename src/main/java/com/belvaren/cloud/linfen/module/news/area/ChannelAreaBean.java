/*
 * One class serves as both the response wrapper and each row. Its BaseEntity payload is a list of
 * ChannelAreaBean, and each row gets id, name, style, is_url and url from Gson.
 */
package com.belvaren.cloud.linfen.module.news.area;

import com.belvaren.cloud.linfen.model.base.BaseEntity;
import com.google.gson.annotations.SerializedName;
import java.util.List;

/** Area channel response and its rows. */
public class ChannelAreaBean extends BaseEntity<List<ChannelAreaBean>> {
    @SerializedName("id")
    private String id;
    @SerializedName("name")
    private String name;
    /**
     * style and is_url are raw ints from the JSON, and each stays 0 when its key is absent.
     */
    @SerializedName("style")
    private int style;
    @SerializedName("is_url")
    private int is_url;
    @SerializedName("url")
    private String url;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getStyle() {
        return style;
    }

    public int getIs_url() {
        return is_url;
    }

    public String getUrl() {
        return url;
    }
}
