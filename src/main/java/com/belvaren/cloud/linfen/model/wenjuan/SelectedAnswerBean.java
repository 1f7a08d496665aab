/*
 * Holds one answer for Gson to write out, each field under its @SerializedName key. There are only
 * setters, so callers fill an instance before serializing. Any field left unset stays null.
 */
package com.belvaren.cloud.linfen.model.wenjuan;

import com.google.gson.annotations.SerializedName;
import java.util.List;

/** One answer as sent to the server (JSON). */
public class SelectedAnswerBean {
    @SerializedName("id")
    private String id;
    @SerializedName("type")
    private String type;
    /**
     * opt holds several strings and text holds one; nothing here ties either field to type.
     */
    @SerializedName("opt")
    private List<String> opt;
    @SerializedName("text")
    private String text;

    public void setId(String id) {
        this.id = id;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setOpt(List<String> opt) {
        this.opt = opt;
    }

    public void setText(String text) {
        this.text = text;
    }
}
