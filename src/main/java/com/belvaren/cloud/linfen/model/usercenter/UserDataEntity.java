/*
 * Gson-mapped user record with identity, contact, status and social-account fields. All of them
 * are Strings, and a nested list of UserBean sits under the key data.
 */
package com.belvaren.cloud.linfen.model.usercenter;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class UserDataEntity {

    @SerializedName("id")
    public String id;
    @SerializedName("mobile")
    public String mobile;
    /**
     * The JSON key avatar_path is mapped to the camel-case field avatarPath.
     */
    @SerializedName("avatar_path")
    public String avatarPath;
    @SerializedName("nickname")
    public String nickname;
    @SerializedName("uid")
    public String uid;
    @SerializedName("status")
    public String status;
    @SerializedName("sinaweibo")
    public String sinaweibo;
    @SerializedName("wechat")
    public String wechat;
    @SerializedName("qq")
    public String qq;
    @SerializedName("username")
    public String username;
    @SerializedName("sex")
    public String sex;
    /**
     * Null if the JSON lacks the data key, since Gson then leaves the field unset.
     */
    @SerializedName("data")
    public  List<UserBean> data;

}
