/*
 * Holds the collected news list read from the key "list"; it is null when that key is absent.
 */
package com.belvaren.cloud.linfen.model.usercenter;

import com.belvaren.cloud.linfen.model.news.NewsBean;
import com.google.gson.annotations.SerializedName;
import java.util.List;

public class CollectDataEntity {
    @SerializedName("list")
    private List<NewsBean> list;

    public List<NewsBean> getList() {
        return list;
    }
}
