/*
 * Read-only, Serializable holder for the cid, cname, avatarPath, position and content strings
 * parsed by Gson.
 */
package com.belvaren.cloud.linfen.model.news;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public class HighRiseBean implements Serializable {
    @SerializedName("cid")
    private String cid;
    @SerializedName("cname")
    private String cname;
    /**
     * The JSON key is camelCase "avatarPath", not "avatar_path" as in other beans here, so the
     * annotation must keep that spelling.
     */
    @SerializedName("avatarPath")
    private String avatarPath;
    @SerializedName("position")
    private String position;
    @SerializedName("content")
    private String content;

    public String getCid() {
        return cid;
    }

    public String getCname() {
        return cname;
    }

    public String getAvatarPath() {
        return avatarPath;
    }

    public String getPosition() {
        return position;
    }

    public String getContent() {
        return content;
    }
}
