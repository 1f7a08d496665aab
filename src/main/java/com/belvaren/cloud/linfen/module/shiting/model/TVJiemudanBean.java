/*
 * Read-only row of four strings filled by Gson. showStartTime and status stay as raw text, since
 * nothing here parses them, and unlike the other model classes here it is not Serializable.
 */
package com.belvaren.cloud.linfen.module.shiting.model;

import com.google.gson.annotations.SerializedName;

public class TVJiemudanBean {
    @SerializedName("name")
    private String name;
    @SerializedName("showStartTime")
    private String showStartTime;
    @SerializedName("status")
    private String status;
    @SerializedName("source")
    private String source;

    public String getName() {
        return name;
    }

    public String getShowStartTime() {
        return showStartTime;
    }

    public String getStatus() {
        return status;
    }

    public String getSource() {
        return source;
    }
}
