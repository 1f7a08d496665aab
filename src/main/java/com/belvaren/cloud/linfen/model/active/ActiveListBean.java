/*
 * Read-only Gson row for a list entry, holding ids, title, pictures, type, links and start time,
 * all as Strings. Being Serializable, a whole row can be put in an Intent or a Bundle.
 */
package com.belvaren.cloud.linfen.model.active;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.List;

public class ActiveListBean implements Serializable {
    @SerializedName("nid")
    private String nid;
    @SerializedName("title")
    private String title;
    @SerializedName("headpic")
    private String headpic;
    /**
     * Gson fills this with an ArrayList, which is itself Serializable, so serializing the row
     * still works.
     */
    @SerializedName("imgs")
    private List<String> imgs;
    @SerializedName("rtype")
    private String rtype;
    @SerializedName("shareUrl")
    private String shareUrl;
    @SerializedName("starttime")
    private String starttime;
    @SerializedName("url")
    private String url;

    public String getNid() {
        return nid;
    }

    public String getTitle() {
        return title;
    }

    public String getHeadpic() {
        return headpic;
    }

    public List<String> getImgs() {
        return imgs;
    }

    public String getRtype() {
        return rtype;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public String getStarttime() {
        return starttime;
    }

    public String getUrl() {
        return url;
    }
}
