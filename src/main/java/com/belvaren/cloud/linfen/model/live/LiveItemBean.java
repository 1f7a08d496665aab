/*
 * Holds one live-list item as Gson reads it from JSON, with each @SerializedName key filling the
 * field of the same name. Because it is Serializable, a whole item can be passed on as one object.
 */
package com.belvaren.cloud.linfen.model.live;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public class LiveItemBean implements Serializable {
    @SerializedName("id")
    private String id;
    @SerializedName("title")
    private String title;
    @SerializedName("pic")
    private String pic;
    @SerializedName("videoid")
    private String videoid;
    @SerializedName("newsurl")
    private String newsurl;
    /**
     * Counts and the praise and favorite flags stay as the JSON strings and nothing here parses
     * them; a key missing from the JSON leaves its field null.
     */
    @SerializedName("comcount")
    private String comcount;
    @SerializedName("praisecount")
    private String praisecount;
    @SerializedName("ispraise")
    private String ispraise;
    @SerializedName("isfavorite")
    private String isfavorite;
    @SerializedName("favoritecount")
    private String favoritecount;

    /**
     * Only id and videoid can be changed after parsing; every other field has a getter alone.
     */
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public String getPic() {
        return pic;
    }

    public String getVideoid() {
        return videoid;
    }

    public void setVideoid(String videoid) {
        this.videoid = videoid;
    }

    public String getNewsurl() {
        return newsurl;
    }

    public String getComcount() {
        return comcount;
    }

    public String getPraisecount() {
        return praisecount;
    }

    public String getIspraise() {
        return ispraise;
    }

    public String getIsfavorite() {
        return isfavorite;
    }

    public String getFavoritecount() {
        return favoritecount;
    }
}
