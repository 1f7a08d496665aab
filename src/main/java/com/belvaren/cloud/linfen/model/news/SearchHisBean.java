/*
 * Each instance is one saved search text; extending LitePal's DataSupport lets it be saved and
 * queried as a table row.
 */
package com.belvaren.cloud.linfen.model.news;

import com.google.gson.annotations.SerializedName;
import org.litepal.crud.DataSupport;

/** LitePal row of the search history. */
public class SearchHisBean extends DataSupport {
    @SerializedName("content")
    private String content;

    /**
     * No-argument constructor for reflection-based loaders such as LitePal when it reads rows
     * back.
     */
    public SearchHisBean() {
    }

    public SearchHisBean(String content) {
        this.content = content;
    }

    public String getContent() {
        return content;
    }
}
