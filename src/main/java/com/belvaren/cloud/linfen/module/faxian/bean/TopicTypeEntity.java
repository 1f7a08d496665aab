/*
 * Extends BaseEntity with itself as the type argument. Gson fills lists from the "lists" key, and
 * getLists returns that parsed list, or null if the key was absent.
 */
package com.belvaren.cloud.linfen.module.faxian.bean;

import com.belvaren.cloud.linfen.model.base.BaseEntity;
import com.google.gson.annotations.SerializedName;
import java.util.List;

/** Topic-type response; data holds the types under "lists". */
public class TopicTypeEntity extends BaseEntity<TopicTypeEntity> {
    @SerializedName("lists")
    private List<TopicTypeBean> lists;

    public List<TopicTypeBean> getLists() {
        return lists;
    }
}
