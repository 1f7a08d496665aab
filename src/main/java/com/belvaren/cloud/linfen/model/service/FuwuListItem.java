/*
 * A named group with an id and its child FuwuItem entries in response order; children is null, not
 * empty, if the key is missing.
 */
package com.belvaren.cloud.linfen.model.service;

import com.google.gson.annotations.SerializedName;
import java.util.List;

public class FuwuListItem {
    @SerializedName("id")
    private String id;
    @SerializedName("name")
    private String name;
    @SerializedName("children")
    private List<FuwuItem> children;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public List<FuwuItem> getChildren() {
        return children;
    }
}
