/*
 * Write-only holder, filled through setters and read only by Gson when it builds the JSON; uid is
 * a String here. With Gson's default settings, any field left null, such as an unset token, is
 * left out of the output rather than written as null.
 */
package com.belvaren.cloud.linfen.model;

import com.google.gson.annotations.SerializedName;

/** The signed-in user handed to the H5 page as JSON. */
public class UserBeanForH5 {
    @SerializedName("uid")
    private String uid;
    @SerializedName("device")
    private String device;
    @SerializedName("token")
    private String token;
    @SerializedName("nickname")
    private String nickname;
    @SerializedName("avatar_path")
    private String avatar_path;

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setDevice(String device) {
        this.device = device;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setAvatar_path(String avatar_path) {
        this.avatar_path = avatar_path;
    }
}
