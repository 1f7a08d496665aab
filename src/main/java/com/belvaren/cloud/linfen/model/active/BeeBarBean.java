/*
 * Read-only Gson bean: a title and a list of photo strings, parsed from the key spelled "photoes".
 */
package com.belvaren.cloud.linfen.model.active;

import com.google.gson.annotations.SerializedName;
import java.util.List;

public class BeeBarBean {
    @SerializedName("title")
    private String title;
    @SerializedName("photoes")
    private List<String> photoes;

    public String getTitle() {
        return title;
    }

    public List<String> getPhotoes() {
        return photoes;
    }
}
