/*
 * One invited user: nickname, avatar path and the invitcode_time string.
 */
package com.belvaren.cloud.linfen.model.usercenter;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.annotations.SerializedName;

public class MyInviteBean implements MultiItemEntity {
    @SerializedName("nickname")
    private String nickname;
    @SerializedName("avatar_path")
    private String avatar_path;
    @SerializedName("invitcode_time")
    private String invitcode_time;

    public String getNickname() {
        return nickname;
    }

    public String getAvatar_path() {
        return avatar_path;
    }

    public String getInvitcode_time() {
        return invitcode_time;
    }

    @Override
    public int getItemType() {
        // Constant 1: every invite row maps to the same view type, whatever its data.
        return 1;
    }
}
