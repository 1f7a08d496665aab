/*
 * One posted item with its id, type, title, ctime, v_num, the poster's nickname and avatar, a
 * share url and a list of media resources, each a url with a poster image. Both classes implement
 * Serializable so an item can be written whole through Java serialization; the nested class must
 * be Serializable too, or writing an item that has resources throws NotSerializableException.
 */
package com.belvaren.cloud.linfen.model.paike;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.List;

public class PaikeItemBean implements Serializable {
    @SerializedName("id")
    private String id;
    @SerializedName("type")
    private String type;
    @SerializedName("title")
    private String title;
    @SerializedName("ctime")
    private String ctime;
    @SerializedName("v_num")
    private String v_num;
    @SerializedName("nickname")
    private String nickname;
    @SerializedName("avatar_path")
    private String avatar_path;
    @SerializedName("resource")
    private List<ResourceBean> resource;
    @SerializedName("share_url")
    private String share_url;

    public String getId() {
        return id;
    }

    public String getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public String getCtime() {
        return ctime;
    }

    public String getV_num() {
        return v_num;
    }

    public String getNickname() {
        return nickname;
    }

    /**
     * Nickname and avatar are the only fields with setters, so they are the only ones that can
     * change after parsing.
     */
    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getAvatar_path() {
        return avatar_path;
    }

    public void setAvatar_path(String avatar_path) {
        this.avatar_path = avatar_path;
    }

    public List<ResourceBean> getResource() {
        return resource;
    }

    public String getShare_url() {
        return share_url;
    }

    /**
     * Static, so each resource holds no hidden reference to an outer item and can be built on its
     * own.
     */
    public static class ResourceBean implements Serializable {
        @SerializedName("url")
        private String url;
        @SerializedName("poster")
        private String poster;

        public String getUrl() {
            return url;
        }

        public String getPoster() {
            return poster;
        }
    }
}
