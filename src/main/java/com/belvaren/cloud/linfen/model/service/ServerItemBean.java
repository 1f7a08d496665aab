/*
 * One entry with its own id and a tid, a name, a logo url, a link and a type, all kept as the
 * server's strings. Nothing is parsed or checked here, so the type and both ids are compared as
 * text by whoever reads them.
 */
package com.belvaren.cloud.linfen.model.service;

import com.google.gson.annotations.SerializedName;

public class ServerItemBean {
    @SerializedName("id")
    private String id;
    @SerializedName("tid")
    private String tid;
    @SerializedName("name")
    private String name;
    @SerializedName("logo")
    private String logo;
    @SerializedName("link")
    private String link;
    @SerializedName("type")
    private String type;

    public String getId() {
        return id;
    }

    public String getTid() {
        return tid;
    }

    public String getName() {
        return name;
    }

    public String getLogo() {
        return logo;
    }

    public String getLink() {
        return link;
    }

    public String getType() {
        return type;
    }
}
