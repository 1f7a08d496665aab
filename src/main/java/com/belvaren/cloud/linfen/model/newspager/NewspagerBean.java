/*
 * One entry with a display name, a cover image url and a target url; Gson leaves any field null
 * whose key is missing.
 */
package com.belvaren.cloud.linfen.model.newspager;

import com.google.gson.annotations.SerializedName;

public class NewspagerBean {
    @SerializedName("name")
    private String name;
    @SerializedName("imgurl")
    private String imgurl;
    @SerializedName("url")
    private String url;

    public String getName() {
        return name;
    }

    public String getImgurl() {
        return imgurl;
    }

    public String getUrl() {
        return url;
    }
}
