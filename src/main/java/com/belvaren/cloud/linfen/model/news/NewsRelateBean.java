/*
 * Holds a list of NewsBean that Gson fills from the JSON key "list"; it is null when that key is
 * absent.
 */
package com.belvaren.cloud.linfen.model.news;

import com.google.gson.annotations.SerializedName;
import java.util.List;

public class NewsRelateBean {
    @SerializedName("list")
    private List<NewsBean> list;

    public List<NewsBean> getList() {
        return list;
    }
}
