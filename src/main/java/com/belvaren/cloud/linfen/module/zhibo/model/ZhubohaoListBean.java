/*
 * Gson wrapper whose "lists" array holds ZhuboHaoBean rows; it is null when the key is missing.
 */
package com.belvaren.cloud.linfen.module.zhibo.model;

import com.google.gson.annotations.SerializedName;
import java.util.List;

public class ZhubohaoListBean {
    @SerializedName("lists")
    private List<ZhuboHaoBean> lists;

    public List<ZhuboHaoBean> getLists() {
        return lists;
    }
}
