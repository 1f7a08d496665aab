/*
 * One slide entry: a title and a pic url string, both null when their keys are absent.
 */
package com.belvaren.cloud.linfen.model.news.akszheng;

import com.google.gson.annotations.SerializedName;

public class ZhengWuFlashBean {
    @SerializedName("title")
    private String title;
    @SerializedName("pic")
    private String pic;

    public String getTitle() {
        return title;
    }

    public String getPic() {
        return pic;
    }
}
