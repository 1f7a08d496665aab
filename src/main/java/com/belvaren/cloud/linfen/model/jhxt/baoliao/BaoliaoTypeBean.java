/*
 * Gson target holding a single "name" string for one type entry.
 */
package com.belvaren.cloud.linfen.model.jhxt.baoliao;

import com.google.gson.annotations.SerializedName;

public class BaoliaoTypeBean {
    @SerializedName("name")
    private String name;

    public String getName() {
        return name;
    }
}
