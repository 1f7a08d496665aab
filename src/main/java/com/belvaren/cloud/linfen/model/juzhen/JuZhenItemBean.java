/*
 * Holds one item with id, tid, name, logo, type, link and accountdesc strings. Gson fills them,
 * and the class is Serializable for Java serialization. Every field is read-only except name.
 */
package com.belvaren.cloud.linfen.model.juzhen;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public class JuZhenItemBean implements Serializable {
    @SerializedName("id")
    private String id;
    @SerializedName("tid")
    private String tid;
    @SerializedName("name")
    private String name;
    @SerializedName("logo")
    private String logo;
    @SerializedName("type")
    private String type;
    @SerializedName("link")
    private String link;
    @SerializedName("accountdesc")
    private String accountdesc;

    public String getId() {
        return id;
    }

    public String getTid() {
        return tid;
    }

    public String getName() {
        return name;
    }

    /**
     * The only setter; it lets code rename an item without touching the parsed id, type or link.
     */
    public void setName(String name) {
        this.name = name;
    }

    public String getLogo() {
        return logo;
    }

    public String getType() {
        return type;
    }

    public String getLink() {
        return link;
    }

    public String getAccountdesc() {
        return accountdesc;
    }
}
