/*
 * Holds one record with text, image URLs and a poster, parsed by Gson and Serializable as a whole
 * for Java serialization. The id, parised and collected values are ints. Gson therefore fails on a
 * non-numeric JSON value for them, and leaves 0 when a key is missing.
 */
package com.belvaren.cloud.linfen.model.jhxt.baoliao;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.List;

public class BaoliaoBean implements Serializable {
    @SerializedName("id")
    private int id;
    @SerializedName("title")
    private String title;
    @SerializedName("content")
    private String content;
    @SerializedName("createtime")
    private String createtime;
    /**
     * Gson builds this list as an ArrayList, which keeps the record serializable. It is null if
     * "images" is missing.
     */
    @SerializedName("images")
    private List<String> images;
    @SerializedName("user")
    private BaoliaoUserInfo user;
    @SerializedName("parised")
    private int parised;
    @SerializedName("collected")
    private int collected;
    private boolean ischecked;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getCreatetime() {
        return createtime;
    }

    public List<String> getImages() {
        return images;
    }

    public BaoliaoUserInfo getUser() {
        return user;
    }

    public int getParised() {
        return parised;
    }

    /**
     * parised and collected are writable, so a held record can be updated locally; each keeps
     * whatever int the caller stores.
     */
    public void setParised(int parised) {
        this.parised = parised;
    }

    public int getCollected() {
        return collected;
    }

    public void setCollected(int collected) {
        this.collected = collected;
    }

    public boolean isIschecked() {
        return ischecked;
    }

    public void setIschecked(boolean ischecked) {
        this.ischecked = ischecked;
    }

    public static class BaoliaoUserInfo implements Serializable {
        @SerializedName("nickname")
        private String nickname;
        @SerializedName("avatar_path")
        private String avatar_path;

        public String getNickname() {
            return nickname;
        }

        public String getAvatar_path() {
            return avatar_path;
        }
    }
}
