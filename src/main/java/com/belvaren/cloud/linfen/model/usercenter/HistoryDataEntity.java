/*
 * Besides Gson filling flag and newslist, addNewslist lets one day's entry grow as more news
 * arrives; every instance reports view type 0.
 */
package com.belvaren.cloud.linfen.model.usercenter;

import com.belvaren.cloud.linfen.model.news.NewsBean;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.annotations.SerializedName;
import java.util.ArrayList;
import java.util.List;

/** One day of reading history: its label (flag) and its news. */
public class HistoryDataEntity implements MultiItemEntity {
    @SerializedName("flag")
    private String flag;
    @SerializedName("newslist")
    private List<NewsBean> newslist;

    public String getFlag() {
        return flag;
    }

    public List<NewsBean> getNewslist() {
        return newslist;
    }

    /**
     * Creates the list on first use and appends in order; a null argument adds nothing. Example:
     * with newslist null, adding [a, b] gives [a, b], and adding null then leaves [a, b].
     */
    public void addNewslist(List<NewsBean> list) {
        if (newslist == null) {
            newslist = new ArrayList<>();
        }
        if (list != null) {
            newslist.addAll(list);
        }
    }

    @Override
    public int getItemType() {
        return 0;
    }
}
