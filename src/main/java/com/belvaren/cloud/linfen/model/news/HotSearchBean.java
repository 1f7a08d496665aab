/*
 * Gson target holding one "content" string, read through its only getter.
 */
package com.belvaren.cloud.linfen.model.news;

import com.google.gson.annotations.SerializedName;

public class HotSearchBean {
    @SerializedName("content")
    private String content;

    public String getContent() {
        return content;
    }
}
