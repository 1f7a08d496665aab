/*
 * Read-only Gson pair of a String id and a name; an absent key leaves its field null.
 */
package com.belvaren.cloud.linfen.model.bumen;

import com.google.gson.annotations.SerializedName;

public class BumenBean {
    @SerializedName("id")
    private String id;
    @SerializedName("name")
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
