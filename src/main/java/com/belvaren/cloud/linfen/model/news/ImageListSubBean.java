/*
 * Pairs a subdesc caption with a subphoto string, both read-only after construction.
 */
package com.belvaren.cloud.linfen.model.news;

import com.google.gson.annotations.SerializedName;

public class ImageListSubBean {
    @SerializedName("subdesc")
    private String subdesc;
    @SerializedName("subphoto")
    private String subphoto;

    /**
     * The only constructor, so code must supply both values. Gson still fills the fields by
     * reflection without calling it.
     */
    public ImageListSubBean(String subdesc, String subphoto) {
        this.subdesc = subdesc;
        this.subphoto = subphoto;
    }

    public String getSubdesc() {
        return subdesc;
    }

    public String getSubphoto() {
        return subphoto;
    }
}
