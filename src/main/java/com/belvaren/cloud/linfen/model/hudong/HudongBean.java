/*
 * Holds the "title" and "icon" strings that Gson copies from a JSON object, and exposes them
 * through getters only.
 */
package com.belvaren.cloud.linfen.model.hudong;

import com.google.gson.annotations.SerializedName;

public class HudongBean {
    @SerializedName("title")
    private String title;
    @SerializedName("icon")
    private String icon;

    public String getTitle() {
        return title;
    }

    public String getIcon() {
        return icon;
    }
}
