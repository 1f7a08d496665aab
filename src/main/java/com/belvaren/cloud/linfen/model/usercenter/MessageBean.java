/*
 * Message record with sender fields, a target id, an action, a read flag and an optional nested
 * ReplyToEntity describing the item replied to. Both classes implement MultiItemEntity. The outer
 * type reads a shared static field, so at any moment every MessageBean reports the same view type,
 * while ReplyToEntity always reports 0.
 */
package com.belvaren.cloud.linfen.model.usercenter;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class MessageBean implements MultiItemEntity {
    /**
     * Not final and not initialised, so it starts at 0. Any reassignment changes the item type of
     * all MessageBean instances at once, including those already held in an adapter's list.
     */
    public static int TEXT_TYPE;
    /**
     * Held as an int, whereas the action field is a String, so comparing the two needs a
     * conversion first.
     */
    public static int ACTION_REPLY = 3;


    private String uid;
    private String nickname;
    private String sex;
    private String avatar_path;
    private String tid;
    private String mediatype;
    /**
     * action, create_time and isread are kept as raw Strings; this class does no parsing or
     * validation, so callers must interpret and convert them.
     */
    private String action;
    private String create_time;
    private String isread;
    /**
     * Stays null until setReplyto is called, so readers must check for null before using it.
     */
    private ReplyToEntity replyto;
    private String reply;
    private String cid;


    public String getReply() {
        return reply;
    }

    public void setReply(String reply) {
        this.reply = reply;
    }

    public ReplyToEntity getReplyto() {
        return replyto;
    }

    public void setReplyto(ReplyToEntity replyto) {
        this.replyto = replyto;
    }

    public String getCid() {
        return cid;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public void setAvatar_path(String avatar_path) {
        this.avatar_path = avatar_path;
    }

    public void setTid(String tid) {
        this.tid = tid;
    }

    public void setMediatype(String mediatype) {
        this.mediatype = mediatype;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public void setIsread(String isread) {
        this.isread = isread;
    }

    public String getUid() {
        return uid;
    }

    public String getNickname() {
        return nickname;
    }

    public String getSex() {
        return sex;
    }

    public String getAvatar_path() {
        return avatar_path;
    }

    public String getTid() {
        return tid;
    }

    public String getMediatype() {
        return mediatype;
    }

    public String getAction() {
        return action;
    }

    public String getCreate_time() {
        return create_time;
    }

    public String getIsread() {
        return isread;
    }


    @Override
    public int getItemType() {
        // Reads TEXT_TYPE at call time rather than storing a per-instance value, so the result
        // follows the latest assignment to that static.
        return TEXT_TYPE;
    }

    /**
     * Nested description of the referenced item: comment text, type fields, an id, a title, an
     * image list and author fields. imgs stays null until setImgs is called.
     */
    public static class ReplyToEntity implements MultiItemEntity{

        private String comment;
        private String contenttype;
        private String rtype;
        private String nid;
        private String title;
        private String type;
        private List<String> imgs;
        private String nickname;
        private String avatar_path;
        private String create_time;


        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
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

        public void setComment(String comment) {
            this.comment = comment;
        }

        public void setContenttype(String contenttype) {
            this.contenttype = contenttype;
        }

        public void setRtype(String rtype) {
            this.rtype = rtype;
        }

        public void setNid(String nid) {
            this.nid = nid;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setImgs(List<String> imgs) {
            this.imgs = imgs;
        }

        public String getComment() {
            return comment;
        }

        public String getContenttype() {
            return contenttype;
        }

        public String getRtype() {
            return rtype;
        }

        public String getNid() {
            return nid;
        }

        public String getTitle() {
            return title;
        }

        public String getType() {
            return type;
        }

        public List<String> getImgs() {
            return imgs;
        }

        @Override
        public int getItemType() {
            // Constant 0 and independent of MessageBean.TEXT_TYPE, so the two types match only
            // while TEXT_TYPE is still 0.
            return 0;
        }
    }
}
