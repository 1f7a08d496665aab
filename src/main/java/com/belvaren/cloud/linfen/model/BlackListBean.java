/*
 * One Gson class serves as both the response and each row. In the response only "list" is filled;
 * in a row only uid, avatar_path and username are. Fields that a level does not carry stay null or
 * 0.
 */
package com.belvaren.cloud.linfen.model;

import com.google.gson.annotations.SerializedName;
import java.util.List;

/** Black-list response and its rows: the response's list holds the blocked users. */
public class BlackListBean {
    @SerializedName("list")
    private List<BlackListBean> list;
    @SerializedName("uid")
    private int uid;
    @SerializedName("avatar_path")
    private String avatar_path;
    @SerializedName("username")
    private String username;

    public List<BlackListBean> getList() {
        return list;
    }

    public int getUid() {
        return uid;
    }

    public String getAvatar_path() {
        return avatar_path;
    }

    public String getUsername() {
        return username;
    }
}
