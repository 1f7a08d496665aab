/*
 * One tag as an id and a name, both kept as strings exactly as the JSON gives them.
 */
package com.belvaren.cloud.linfen.model.news;

import com.google.gson.annotations.SerializedName;

public class NewsTagBean {
    @SerializedName("tagid")
    private String tagid;
    @SerializedName("tagname")
    private String tagname;

    public String getTagid() {
        return tagid;
    }

    public String getTagname() {
        return tagname;
    }
}
