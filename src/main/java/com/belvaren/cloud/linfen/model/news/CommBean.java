/*
 * Models comment data for a multi-type list adapter. CommBean is a top-level comment,
 * ChildrenEntity is a nested entry with its own praise fields and a replyto target, and
 * ReplytoEntity holds that target's nickname and content. Gson fills every annotated field.
 * viewtype has no annotation and is set through setViewtype, and getItemType turns it into the
 * layout type. All three types are Serializable, so a CommBean or a ChildrenEntity, along with its
 * reply target, can be written with Java serialization.
 */
package com.belvaren.cloud.linfen.model.news;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/** A comment row; viewtype "1" is the comment list's header row. */
public class CommBean implements MultiItemEntity, Serializable {
    @SerializedName("cid")
    private String cid;
    @SerializedName("fid")
    private String fid;
    @SerializedName("top_id")
    private String top_id;
    @SerializedName("content")
    private String content;
    @SerializedName("nickname")
    private String nickname;
    @SerializedName("avatar_path")
    private String avatar_path;
    @SerializedName("ulevel")
    private String ulevel;
    @SerializedName("mediatype")
    private String mediatype;
    @SerializedName("create_time")
    private String create_time;
    @SerializedName("count")
    private String count;
    @SerializedName("praise")
    private String praise;
    @SerializedName("ispraise")
    private String ispraise;
    /**
     * Stored as a plain string, unlike ChildrenEntity's replyto, which is a nested ReplytoEntity
     * object.
     */
    @SerializedName("replay_user")
    private String replay_user;
    private String viewtype;

    public String getCid() {
        return cid;
    }

    public String getFid() {
        return fid;
    }

    public String getTop_id() {
        return top_id;
    }

    public String getContent() {
        return content;
    }

    public String getNickname() {
        return nickname;
    }

    public String getAvatar_path() {
        return avatar_path;
    }

    public String getUlevel() {
        return ulevel;
    }

    public String getMediatype() {
        return mediatype;
    }

    public String getCreate_time() {
        return create_time;
    }

    public String getCount() {
        return count;
    }

    public String getPraise() {
        return praise;
    }

    /**
     * praise and ispraise are the only writable server fields, so a held row's praise state can be
     * changed in place without re-parsing.
     */
    public void setPraise(String praise) {
        this.praise = praise;
    }

    public String getIspraise() {
        return ispraise;
    }

    public void setIspraise(String ispraise) {
        this.ispraise = ispraise;
    }

    public String getReplay_user() {
        return replay_user;
    }

    public void setViewtype(String viewtype) {
        this.viewtype = viewtype;
    }

    @Override
    public int getItemType() {
        // Calling equals on the constant means a null viewtype yields 0 instead of throwing. For
        // example, "1" gives 1, while "0", "2" or null all give 0.
        return "1".equals(viewtype) ? 1 : 0;
    }

    /**
     * Implements MultiItemEntity on its own, so instances can sit in a multi-type adapter list
     * beside CommBean rows.
     */
    public static class ChildrenEntity implements MultiItemEntity, Serializable {
        @SerializedName("cid")
        private String cid;
        @SerializedName("content")
        private String content;
        @SerializedName("nickname")
        private String nickname;
        @SerializedName("ulevel")
        private String ulevel;
        @SerializedName("mediatype")
        private String mediatype;
        @SerializedName("dateline")
        private String dateline;
        @SerializedName("praise")
        private String praise;
        @SerializedName("ispraise")
        private String ispraise;
        /**
         * Null when the JSON has no "replyto" object, so read its getters only after a null check.
         */
        @SerializedName("replyto")
        private ReplytoEntity replyto;

        public String getCid() {
            return cid;
        }

        public String getContent() {
            return content;
        }

        public String getNickname() {
            return nickname;
        }

        public String getUlevel() {
            return ulevel;
        }

        public String getMediatype() {
            return mediatype;
        }

        public String getDateline() {
            return dateline;
        }

        public String getPraise() {
            return praise;
        }

        public String getIspraise() {
            return ispraise;
        }

        public ReplytoEntity getReplyto() {
            return replyto;
        }

        @Override
        public int getItemType() {
            // Always 0, whatever the content, so a ChildrenEntity never reports the header type.
            return 0;
        }
    }

    /**
     * Serializable because ChildrenEntity holds a replyto field; serializing an entry with a
     * non-null replyto would otherwise throw NotSerializableException.
     */
    public static class ReplytoEntity implements Serializable {
        @SerializedName("nickname")
        private String nickname;
        @SerializedName("content")
        private String content;

        public String getNickname() {
            return nickname;
        }

        public String getContent() {
            return content;
        }
    }
}
