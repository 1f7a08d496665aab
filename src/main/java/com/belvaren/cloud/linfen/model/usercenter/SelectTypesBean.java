/*
 * A single selectable type, identified only by its name string.
 */
package com.belvaren.cloud.linfen.model.usercenter;

import com.google.gson.annotations.SerializedName;

public class SelectTypesBean {
    @SerializedName("name")
    private String name;

    public String getName() {
        return name;
    }
}
