/*
 * Gson fills each paper row from the list response, and the rows are read-only afterwards.
 */
package com.belvaren.cloud.linfen.module.newspaper;

import com.belvaren.cloud.linfen.model.base.BaseEntity;
import com.google.gson.annotations.SerializedName;
import java.util.List;

/** Paper list response and its rows. */
public class PaperBean extends BaseEntity<List<PaperBean>> {
    @SerializedName("catid")
    private int catid;
    @SerializedName("name")
    private String name;
    @SerializedName("title")
    private String title;
    @SerializedName("thumb_image")
    private String thumb_image;
    @SerializedName("link")
    private String link;

    public int getCatid() {
        return catid;
    }

    public String getName() {
        return name;
    }

    public String getTitle() {
        return title;
    }

    public String getThumb_image() {
        return thumb_image;
    }

    public String getLink() {
        return link;
    }

    /** One paper is one link: NewsPaperActivity finds a reopened paper in its restored recent list by it. */
    @Override
    public boolean equals(Object o) {
        return o instanceof PaperBean && java.util.Objects.equals(link, ((PaperBean) o).link);
    }

    @Override
    public int hashCode() {
        // The hash is built from link alone so that it agrees with equals. All rows with a null
        // link are equal to each other and hash to 0, so they collapse into one entry in hashed
        // sets.
        return java.util.Objects.hashCode(link);
    }
}
