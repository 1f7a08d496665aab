/*
 * The same class is the upload response and each image row; the fields have no getters, so only
 * reflection-based serialisers read them.
 */
package com.belvaren.cloud.linfen.model.shortvideo;

import com.belvaren.cloud.linfen.model.base.BaseEntity;
import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * Upload response; its rows are the uploaded images, sent on as a post's images (path, width,
 * height).
 */
public class PubImageBean extends BaseEntity<List<PubImageBean>> {
    @SerializedName("path")
    private String path;
    /**
     * Primitive ints: width and height stay 0 when a key is missing.
     */
    @SerializedName("width")
    private int width;
    @SerializedName("height")
    private int height;
}
