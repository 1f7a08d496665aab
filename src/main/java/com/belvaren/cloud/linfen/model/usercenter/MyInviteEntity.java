/*
 * Gson-mapped invite data: two count fields kept as Strings, plus a list of MyInviteBean.
 */
package com.belvaren.cloud.linfen.model.usercenter;

import com.google.gson.annotations.SerializedName;
import com.belvaren.cloud.linfen.model.SuperEntity;

import java.util.List;

/**
 * 文件描述：我的邀请Enity实体
 */
public class MyInviteEntity  extends SuperEntity{

    @SerializedName("nums")
    public String nums;
    /**
     * The JSON key download_nums maps to the field downnums, so the two names differ.
     */
    @SerializedName("download_nums")
    public String downnums;
    @SerializedName("inviteinfo")
    public List<MyInviteBean> inviteinfo;

}
