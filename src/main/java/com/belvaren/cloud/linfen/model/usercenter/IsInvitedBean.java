/*
 * Invitation check result: a flag string, plus the username, avatar path and creation time, all as
 * raw strings. The flag is not interpreted here; callers compare its text.
 */
package com.belvaren.cloud.linfen.model.usercenter;

import com.google.gson.annotations.SerializedName;

public class IsInvitedBean {
    @SerializedName("flag")
    private String flag;
    @SerializedName("username")
    private String username;
    @SerializedName("avatar_path")
    private String avatar_path;
    @SerializedName("create_time")
    private String create_time;

    public String getFlag() {
        return flag;
    }

    public String getUsername() {
        return username;
    }

    public String getAvatar_path() {
        return avatar_path;
    }

    public String getCreate_time() {
        return create_time;
    }
}
