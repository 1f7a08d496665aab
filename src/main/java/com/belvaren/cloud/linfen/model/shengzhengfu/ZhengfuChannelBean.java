/*
 * A channel with a display name, its NewsBean children and a style string that picks the view
 * type.
 */
package com.belvaren.cloud.linfen.model.shengzhengfu;

import com.belvaren.cloud.linfen.model.news.NewsBean;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.annotations.SerializedName;
import java.util.List;

public class ZhengfuChannelBean implements MultiItemEntity {
    @SerializedName("cnname")
    private String cnname;
    @SerializedName("child")
    private List<NewsBean> child;
    @SerializedName("style")
    private String style;

    public String getCnname() {
        return cnname;
    }

    public List<NewsBean> getChild() {
        return child;
    }

    @Override
    public int getItemType() {
        // Parses style into the view type: "2" gives 2, while null or "abc" throw
        // NumberFormatException and fall back to 0.
        try {
            return Integer.parseInt(style);
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
