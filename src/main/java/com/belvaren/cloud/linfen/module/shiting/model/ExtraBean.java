/*
 * Serializable wrapper for one start_time string filled by Gson; it stays null when the key is
 * absent.
 */
package com.belvaren.cloud.linfen.module.shiting.model;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public class ExtraBean implements Serializable {
    @SerializedName("start_time")
    private String start_time;

    public String getStart_time() {
        return start_time;
    }
}
