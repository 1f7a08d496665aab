/*
 * One video TV item with a title and a logo url; either is null if its key is absent.
 */
package com.belvaren.cloud.linfen.model.newstv;

import com.google.gson.annotations.SerializedName;

public class VideoTvBean {
    @SerializedName("title")
    private String title;
    @SerializedName("logo")
    private String logo;

    public String getTitle() {
        return title;
    }

    public String getLogo() {
        return logo;
    }
}
