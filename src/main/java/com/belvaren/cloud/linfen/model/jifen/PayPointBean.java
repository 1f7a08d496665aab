/*
 * Read-only record of title, gscore and create_time strings filled by Gson. gscore is kept as
 * text, so callers parse it before doing arithmetic.
 */
package com.belvaren.cloud.linfen.model.jifen;

import com.google.gson.annotations.SerializedName;

public class PayPointBean {
    @SerializedName("title")
    private String title;
    @SerializedName("gscore")
    private String gscore;
    @SerializedName("create_time")
    private String create_time;

    public String getTitle() {
        return title;
    }

    public String getGscore() {
        return gscore;
    }

    public String getCreate_time() {
        return create_time;
    }
}
