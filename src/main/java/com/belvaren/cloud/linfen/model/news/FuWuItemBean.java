/*
 * Holds one entry's name, logo and link strings, copied by Gson from same-named keys. FuWuMainBean
 * collects these in its server_list.
 */
package com.belvaren.cloud.linfen.model.news;

import com.google.gson.annotations.SerializedName;

public class FuWuItemBean {
    @SerializedName("name")
    private String name;
    @SerializedName("logo")
    private String logo;
    @SerializedName("link")
    private String link;

    public String getName() {
        return name;
    }

    public String getLogo() {
        return logo;
    }

    public String getLink() {
        return link;
    }
}
