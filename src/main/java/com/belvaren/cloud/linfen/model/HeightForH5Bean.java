/*
 * The setters are the only accessors. The values come out only when Gson writes the object, under
 * topHeight and bottomHeight, with 0 for any height never set.
 */
package com.belvaren.cloud.linfen.model;

import com.google.gson.annotations.SerializedName;

/** Bar heights handed to the H5 page as JSON. */
public class HeightForH5Bean {
    @SerializedName("topHeight")
    private int topHeight;
    @SerializedName("bottomHeight")
    private int bottomHeight;

    public void setTopHeight(int topHeight) {
        this.topHeight = topHeight;
    }

    public void setBottomHeight(int bottomHeight) {
        this.bottomHeight = bottomHeight;
    }
}
