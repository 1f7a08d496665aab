/*
 * Holds one question record parsed by Gson and serves as a row in a multi-type list adapter from
 * the BaseRecyclerViewAdapterHelper library, which calls getItemType to pick the row layout.
 * Counts and times such as answernum, praisenum and createtime arrive as strings exactly as in the
 * JSON; only isnew is a boolean. The class and its nested UserInfo are both Serializable, so a
 * whole item can be written with Java serialization.
 */
package com.belvaren.cloud.linfen.model.hudong;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/** A question row (view type 2); the sort-label header row is view type 1. */
public class WendaItemBean implements Serializable, MultiItemEntity {
    @SerializedName("id")
    private String id;
    @SerializedName("title")
    private String title;
    @SerializedName("content")
    private String content;
    @SerializedName("headpic")
    private String headpic;
    @SerializedName("detail_url")
    private String detail_url;
    @SerializedName("answernum")
    private String answernum;
    @SerializedName("praisenum")
    private String praisenum;
    @SerializedName("createtime")
    private String createtime;
    @SerializedName("up")
    private String up;
    @SerializedName("isnew")
    private boolean isnew;
    @SerializedName("userInfo")
    private UserInfo userInfo;
    private int itemType = 2;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public String getHeadpic() {
        return headpic;
    }

    public void setHeadpic(String headpic) {
        this.headpic = headpic;
    }

    public String getDetail_url() {
        return detail_url;
    }

    public void setDetail_url(String detail_url) {
        this.detail_url = detail_url;
    }

    public String getAnswernum() {
        return answernum;
    }

    public String getPraisenum() {
        return praisenum;
    }

    public String getCreatetime() {
        return createtime;
    }

    public String getUp() {
        return up;
    }

    public boolean isIsnew() {
        return isnew;
    }

    public UserInfo getUserInfo() {
        return userInfo;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    /**
     * Must stay Serializable: the outer item holds userInfo, and serializing an item with a
     * non-null userInfo would otherwise throw NotSerializableException.
     */
    public static class UserInfo implements Serializable {
        @SerializedName("nickname")
        private String nickname;
        @SerializedName("avatar_path")
        private String avatar_path;

        public String getNickname() {
            return nickname;
        }

        public String getAvatar_path() {
            return avatar_path;
        }
    }
}
