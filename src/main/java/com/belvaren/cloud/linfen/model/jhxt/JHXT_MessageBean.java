/*
 * Read-only holder for a message's "title1" and "create_time" strings, filled by Gson from
 * matching JSON keys.
 */
package com.belvaren.cloud.linfen.model.jhxt;

import com.google.gson.annotations.SerializedName;

public class JHXT_MessageBean {
    @SerializedName("title1")
    private String title1;
    @SerializedName("create_time")
    private String create_time;

    public String getTitle1() {
        return title1;
    }

    public String getCreate_time() {
        return create_time;
    }
}
