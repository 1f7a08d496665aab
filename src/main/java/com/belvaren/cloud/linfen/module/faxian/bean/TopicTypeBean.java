/*
 * Read-only id and name pair that Gson fills; both are kept as strings and stay null when their
 * key is absent.
 */
package com.belvaren.cloud.linfen.module.faxian.bean;

import com.google.gson.annotations.SerializedName;

public class TopicTypeBean {
    @SerializedName("id")
    private String id;
    @SerializedName("name")
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
