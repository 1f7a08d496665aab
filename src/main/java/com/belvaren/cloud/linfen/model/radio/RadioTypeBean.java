/*
 * One class is both the category list response and each category in it, with an int id and a name.
 */
package com.belvaren.cloud.linfen.model.radio;

import com.belvaren.cloud.linfen.model.base.BaseEntity;
import com.google.gson.annotations.SerializedName;
import java.util.List;

/** Radio category response and its rows. */
public class RadioTypeBean extends BaseEntity<List<RadioTypeBean>> {
    @SerializedName("id")
    private int id;
    @SerializedName("name")
    private String name;

    public RadioTypeBean() {
    }

    /**
     * Builds a category with only a name; its id stays 0, as it does when the JSON has no id key.
     */
    public RadioTypeBean(String name) {
        this.name = name;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
