/*
 * Pairs one "userinfo" object, a LeaderInfo, with the "news" array of NewsBean items. Either
 * getter returns null when its key is missing.
 */
package com.belvaren.cloud.linfen.model.leader;

import com.belvaren.cloud.linfen.model.news.NewsBean;
import com.google.gson.annotations.SerializedName;
import java.util.List;

public class LeaderListBean {
    @SerializedName("userinfo")
    private LeaderInfo userinfo;
    @SerializedName("news")
    private List<NewsBean> news;

    public LeaderInfo getUserinfo() {
        return userinfo;
    }

    public List<NewsBean> getNews() {
        return news;
    }
}
