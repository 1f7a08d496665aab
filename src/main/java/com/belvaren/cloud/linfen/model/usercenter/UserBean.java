/*
 * Holds the signed-in user's session and profile: uid, the token pair and expire, then nickname,
 * avatar, mobile, sex, desc, path, the real-name and id-card fields, the auth status, userappid,
 * ulevel and invitcode. Gson fills it from the keys in the annotations, and the getter and setter
 * pairs let a stored copy be rebuilt and updated one field at a time. Every value is a string
 * except expire.
 */
package com.belvaren.cloud.linfen.model.usercenter;

import com.google.gson.annotations.SerializedName;

/**
 * The signed-in user. Stored through fastjson, which reads the getters and writes the setters, so
 * every field has both.
 */
public class UserBean {
    @SerializedName("uid")
    private String uid;
    /**
     * Both tokens are opaque strings here; nothing in this class checks or refreshes them.
     */
    @SerializedName("token")
    private String token;
    @SerializedName("refresh_token")
    private String refresh_token;
    /**
     * Boxed Long, so a response without expire leaves null instead of 0; unboxing getExpire into a
     * long then throws NullPointerException.
     */
    @SerializedName("expire")
    private Long expire;
    @SerializedName("nickname")
    private String nickname;
    @SerializedName("avatar_path")
    private String avatar_path;
    @SerializedName("mobile")
    private String mobile;
    @SerializedName("sex")
    private String sex;
    @SerializedName("desc")
    private String desc;
    @SerializedName("path")
    private String path;
    @SerializedName("realname")
    private String realname;
    @SerializedName("idcard")
    private String idcard;
    /**
     * Kept as a raw string; this class maps it to no state.
     */
    @SerializedName("realauth_status")
    private String realauth_status;
    @SerializedName("userappid")
    private String userappid;
    /**
     * ulevel is text, so comparing levels numerically needs parsing by the caller.
     */
    @SerializedName("ulevel")
    private String ulevel;
    @SerializedName("invitcode")
    private String invitcode;

    public String getUid() {
        return uid;
    }

    /**
     * Setters only assign; no value is checked, trimmed or validated.
     */
    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getRefresh_token() {
        return refresh_token;
    }

    public void setRefresh_token(String refresh_token) {
        this.refresh_token = refresh_token;
    }

    public Long getExpire() {
        return expire;
    }

    /**
     * Null is accepted and clears expire, since the field is a Long.
     */
    public void setExpire(Long expire) {
        this.expire = expire;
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

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getRealname() {
        return realname;
    }

    public void setRealname(String realname) {
        this.realname = realname;
    }

    public String getIdcard() {
        return idcard;
    }

    public void setIdcard(String idcard) {
        this.idcard = idcard;
    }

    public String getRealauth_status() {
        return realauth_status;
    }

    public void setRealauth_status(String realauth_status) {
        this.realauth_status = realauth_status;
    }

    public String getUserappid() {
        return userappid;
    }

    public void setUserappid(String userappid) {
        this.userappid = userappid;
    }

    public String getUlevel() {
        return ulevel;
    }

    public void setUlevel(String ulevel) {
        this.ulevel = ulevel;
    }

    public String getInvitcode() {
        return invitcode;
    }

    public void setInvitcode(String invitcode) {
        this.invitcode = invitcode;
    }
}
