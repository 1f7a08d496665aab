/*
 * One leaf entry with a name, a pic url and a link; FuwuListItem groups these under its children
 * list.
 */
package com.belvaren.cloud.linfen.model.service;

import com.google.gson.annotations.SerializedName;

public class FuwuItem {
    @SerializedName("name")
    private String name;
    @SerializedName("pic")
    private String pic;
    @SerializedName("link")
    private String link;

    public String getName() {
        return name;
    }

    public String getPic() {
        return pic;
    }

    public String getLink() {
        return link;
    }
}
