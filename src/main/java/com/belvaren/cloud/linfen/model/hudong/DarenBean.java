/*
 * Read-only Gson row for one user: uid, nickname, avatar_path and desc, all Strings that stay null
 * when their key is missing. Being Serializable, a whole row can be put in an Intent or a Bundle.
 */
package com.belvaren.cloud.linfen.model.hudong;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public class DarenBean implements Serializable {
    @SerializedName("uid")
    private String uid;
    @SerializedName("nickname")
    private String nickname;
    @SerializedName("avatar_path")
    private String avatar_path;
    @SerializedName("desc")
    private String desc;

    public String getUid() {
        return uid;
    }

    public String getNickname() {
        return nickname;
    }

    public String getAvatar_path() {
        return avatar_path;
    }

    public String getDesc() {
        return desc;
    }
}
