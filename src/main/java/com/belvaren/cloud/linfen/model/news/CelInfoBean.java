/*
 * Holds id, name, headimg and isFocus strings parsed by Gson, and is Serializable for Java
 * serialization.
 */
package com.belvaren.cloud.linfen.model.news;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public class CelInfoBean implements Serializable {
    @SerializedName("id")
    private String id;
    @SerializedName("name")
    private String name;
    @SerializedName("headimg")
    private String headimg;
    @SerializedName("isFocus")
    private String isFocus;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getHeadimg() {
        return headimg;
    }

    public String getIsFocus() {
        return isFocus;
    }

    /**
     * The only writable field, so a held object can reflect a changed focus state locally; it
     * stays whatever string the caller stores.
     */
    public void setIsFocus(String isFocus) {
        this.isFocus = isFocus;
    }
}
