/*
 * The class is its own payload type: getData() returns another NewsPraiseEntity whose getList()
 * holds the rows. An article is therefore reached as getData().getList().get(i).getSubject().
 */
package com.belvaren.cloud.linfen.model;

import com.belvaren.cloud.linfen.model.base.BaseEntity;
import com.belvaren.cloud.linfen.model.news.NewsBean;
import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * Praised-news response: data holds the page list; each row holds the praised article as subject.
 */
public class NewsPraiseEntity extends BaseEntity<NewsPraiseEntity> {
    @SerializedName("list")
    private List<NewsPraiseEntity> list;
    @SerializedName("subject")
    private NewsBean subject;

    public List<NewsPraiseEntity> getList() {
        return list;
    }

    public NewsBean getSubject() {
        return subject;
    }
}
