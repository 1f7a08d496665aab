/*
 * Anchor profile that Gson fills: name, avatar and description as strings, follow flag and
 * counters as ints, and a nested CommentCount under "count". nickname, avatar_path, focused and
 * the fans and focus counts have setters, so an instance held in memory can be updated in place;
 * desc, exp1 and count are read-only.
 */
package com.belvaren.cloud.linfen.module.live.bean;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * Serializing an instance also serializes count, so when count is set CommentCount must be
 * Serializable or writing it throws.
 */
public class AnchorBean implements Serializable {
    @SerializedName("uid")
    private int uid;
    @SerializedName("nickname")
    private String nickname;
    @SerializedName("avatar_path")
    private String avatar_path;
    @SerializedName("desc")
    private String desc;
    /**
     * When a numeric key is missing, its int field stays 0, so a real 0 cannot be told apart from
     * an absent value.
     */
    @SerializedName("focused")
    private int focused;
    @SerializedName("fans_num")
    private int fans_num;
    @SerializedName("focus_num")
    private int focus_num;
    @SerializedName("exp1")
    private int exp1;
    @SerializedName("count")
    private CommentCount count;

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getAvatar_path() {
        return avatar_path;
    }

    public void setAvatar_path(String avatar_path) {
        this.avatar_path = avatar_path;
    }

    public String getDesc() {
        return desc;
    }

    public int getFocused() {
        return focused;
    }

    public void setFocused(int focused) {
        this.focused = focused;
    }

    public int getFans_num() {
        return fans_num;
    }

    public void setFans_num(int fans_num) {
        this.fans_num = fans_num;
    }

    public int getFocus_num() {
        return focus_num;
    }

    public void setFocus_num(int focus_num) {
        this.focus_num = focus_num;
    }

    public int getExp1() {
        return exp1;
    }

    public CommentCount getCount() {
        return count;
    }
}
