/*
 * Models one comment read from JSON by Gson: author fields, text, counters and a dateline, all as
 * strings. It also holds a nested reply object and a nested InfoEntity read from the info key. It
 * joins a multi-type adapter as a MultiItemEntity but always reports view type 0, so every comment
 * uses one row layout. Values come in through Gson or the setters and go out through the getters
 * with no conversion or validation.
 */
package com.belvaren.cloud.linfen.model.usercenter;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ComBean implements MultiItemEntity {

    @SerializedName("uid")
    private String uid;
    @SerializedName("nickname")
    private String nickname;
    /**
     * Maps the JSON key avatar_path; the annotation, not the field name, decides which key fills
     * it.
     */
    @SerializedName("avatar_path")
    private String avatarPath;
    @SerializedName("commenttype")
    private String commenttype;
    @SerializedName("cid")
    private String cid;
    @SerializedName("content")
    private String content;
    @SerializedName("count")
    private String count;
    /**
     * The counters and the ispraise flag arrive as strings, so callers parse them or compare them
     * as text; nothing here checks their format.
     */
    @SerializedName("praise")
    private String praise;
    @SerializedName("dateline")
    private String dateline;
    @SerializedName("ispraise")
    private String ispraise;
    /**
     * Typed as ReplytoEntity, which declares no fields, so after parsing this only shows whether
     * the key held an object (non-null) or was absent or null.
     */
    @SerializedName("replyto")
    private ReplytoEntity replyto;
    @SerializedName("info")
    private InfoEntity info;

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setAvatarPath(String avatarPath) {
        this.avatarPath = avatarPath;
    }

    public void setCommenttype(String commenttype) {
        this.commenttype = commenttype;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public void setPraise(String praise) {
        this.praise = praise;
    }

    public void setDateline(String dateline) {
        this.dateline = dateline;
    }

    public void setIspraise(String ispraise) {
        this.ispraise = ispraise;
    }

    public void setReplyto(ReplytoEntity replyto) {
        this.replyto = replyto;
    }

    public void setInfo(InfoEntity info) {
        this.info = info;
    }

    public String getUid() {
        return uid;
    }

    public String getNickname() {
        return nickname;
    }

    public String getAvatarPath() {
        return avatarPath;
    }

    public String getCommenttype() {
        return commenttype;
    }

    public String getCid() {
        return cid;
    }

    public String getContent() {
        return content;
    }

    public String getCount() {
        return count;
    }

    public String getPraise() {
        return praise;
    }

    public String getDateline() {
        return dateline;
    }

    public String getIspraise() {
        return ispraise;
    }

    public ReplytoEntity getReplyto() {
        return replyto;
    }

    public InfoEntity getInfo() {
        return info;
    }

    /**
     * Constant 0 whatever the content, so an adapter mapping types to layouts needs a layout
     * registered for 0.
     */
    @Override
    public int getItemType() {
        return 0;
    }

    /**
     * Declares no members, so Gson skips every key inside a replyto object and no reply details
     * reach this model.
     */
    public static class ReplytoEntity {
    }

    /**
     * Nested content details from the info key. type and contenttype come from separate JSON keys
     * and are stored independently, with no mapping between them.
     */
    public static class InfoEntity {

        /**
         * Declared ahead of the other fields; position does not matter to Gson, which matches by
         * the annotated key.
         */
        @SerializedName("videourl")
        private String videourl;

        public String getVideourl() {
            return videourl;
        }

        public void setVideourl(String videourl) {
            this.videourl = videourl;
        }

        @SerializedName("rtype")
        private String rtype;
        @SerializedName("contentid")
        private String contentid;
        @SerializedName("title")
        private String title;
        @SerializedName("copyfrom")
        private String copyfrom;
        @SerializedName("type")
        private String type;
        @SerializedName("comcount")
        private String comcount;
        /**
         * Null when the JSON has no imgs key, so callers check it before reading its size.
         */
        @SerializedName("imgs")
        private List<String> imgs;
        @SerializedName("contenttype")
        private String contenttype;

        public void setContenttype(String contenttype) {
            this.contenttype = contenttype;
        }

        public void setContentid(String contentid) {
            this.contentid = contentid;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setRtype(String rtype) {
            this.rtype = rtype;
        }

        public void setCopyfrom(String copyfrom) {
            this.copyfrom = copyfrom;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setComcount(String comcount) {
            this.comcount = comcount;
        }

        public void setImgs(List<String> imgs) {
            this.imgs = imgs;
        }

        public String getContenttype() {
            return contenttype;
        }

        public String getContentid() {
            return contentid;
        }

        public String getTitle() {
            return title;
        }

        public String getRtype() {
            return rtype;
        }

        public String getCopyfrom() {
            return copyfrom;
        }

        public String getType() {
            return type;
        }

        public String getComcount() {
            return comcount;
        }

        public List<String> getImgs() {
            return imgs;
        }
    }
}
