/*
 * Works like OfficialBean, but data is the list of rows itself. Each row has an int id, 0 when the
 * key is absent, and a name.
 */
package com.belvaren.cloud.linfen.module.zhoukouhao.model;

import com.belvaren.cloud.linfen.model.base.BaseEntity;
import com.google.gson.annotations.SerializedName;
import java.util.List;

/** Official-account type response and its rows. */
public class OfficialTypeBean extends BaseEntity<List<OfficialTypeBean>> {
    @SerializedName("id")
    private int id;
    @SerializedName("name")
    private String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
