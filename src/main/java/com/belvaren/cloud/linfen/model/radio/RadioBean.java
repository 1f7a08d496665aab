/*
 * One class serves as both the radio list response and each station row in it: title, thumb and
 * link come from JSON, while playing and itemType are kept locally. Rows built by the no-argument
 * constructor, as Gson builds them, have item type 0; the int constructor builds rows with a
 * chosen view type.
 */
package com.belvaren.cloud.linfen.model.radio;

import com.belvaren.cloud.linfen.model.base.BaseEntity;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.annotations.SerializedName;
import java.util.List;

/** Radio list response and its rows; the radio screen's own rows carry their view type. */
public class RadioBean extends BaseEntity<List<RadioBean>> implements MultiItemEntity {
    @SerializedName("title")
    private String title;
    @SerializedName("thumb")
    private String thumb;
    @SerializedName("link")
    private String link;
    /**
     * These two fields have no annotation, so Gson maps them only from keys of their own names.
     */
    private boolean playing;
    private int itemType;

    public RadioBean() {
    }

    public String getTitle() {
        return title;
    }

    public String getThumb() {
        return thumb;
    }

    public String getLink() {
        return link;
    }

    public boolean isPlaying() {
        return playing;
    }

    public void setPlaying(boolean playing) {
        this.playing = playing;
    }

    public RadioBean(int itemType) {
        this.itemType = itemType;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    /** One station is one link: NewsRadioAdapter finds a played station in its restored recent row by it. */
    @Override
    public boolean equals(Object o) {
        // Only link counts: two rows with the same link are equal even if playing or itemType
        // differ, and two rows with null links are equal too.
        return o instanceof RadioBean && java.util.Objects.equals(link, ((RadioBean) o).link);
    }

    @Override
    public int hashCode() {
        // Hashes link alone, matching equals; a null link hashes to 0.
        return java.util.Objects.hashCode(link);
    }
}
