/*
 * One class is the response and each day row, using the same flag and newslist keys as
 * HistoryDataEntity.
 */
package com.belvaren.cloud.linfen.model.usercenter;

import com.belvaren.cloud.linfen.model.base.BaseEntity;
import com.belvaren.cloud.linfen.model.news.NewsBean;
import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * Reading-history response; each of its rows is one day: the label (flag) and that day's news.
 */
public class MineHistoryEntity extends BaseEntity<List<MineHistoryEntity>> {
    @SerializedName("flag")
    private String flag;
    @SerializedName("newslist")
    private List<NewsBean> newslist;

    public MineHistoryEntity() {
    }

    /**
     * Builds a row from a ready news list; flag stays null, and the list reference is stored as
     * given, so later changes to it show through.
     */
    public MineHistoryEntity(List<NewsBean> newslist) {
        this.newslist = newslist;
    }

    public String getFlag() {
        return flag;
    }

    public List<NewsBean> getNewslist() {
        return newslist;
    }
}
