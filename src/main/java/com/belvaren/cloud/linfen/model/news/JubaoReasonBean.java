/*
 * Holds one selectable reason with its id and item text from Gson.
 */
package com.belvaren.cloud.linfen.model.news;

import com.google.gson.annotations.SerializedName;

public class JubaoReasonBean {
    @SerializedName("id")
    private String id;
    @SerializedName("item")
    private String item;
    /**
     * Public, unannotated selection flag that starts false and is set directly by code.
     */
    public boolean isSelect;

    public String getId() {
        return id;
    }

    public String getItem() {
        return item;
    }
}
