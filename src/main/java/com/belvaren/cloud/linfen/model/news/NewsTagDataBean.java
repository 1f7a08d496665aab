/*
 * Wraps the tag list read from the key "tags"; the list is null when that key is missing.
 */
package com.belvaren.cloud.linfen.model.news;

import com.google.gson.annotations.SerializedName;
import java.util.List;

public class NewsTagDataBean {
    @SerializedName("tags")
    private List<NewsTagBean> tags;

    public List<NewsTagBean> getTags() {
        return tags;
    }
}
