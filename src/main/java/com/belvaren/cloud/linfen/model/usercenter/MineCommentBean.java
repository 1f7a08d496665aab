/*
 * One comment by the user: its text, time, author, the comment it replies to and the NewsBean it
 * belongs to. The author and the replied comment are small nested classes holding a nickname plus
 * an avatar or text. Nested objects are null when the JSON omits them, so callers check parent and
 * subject before reading them.
 */
package com.belvaren.cloud.linfen.model.usercenter;

import com.belvaren.cloud.linfen.model.news.NewsBean;
import com.google.gson.annotations.SerializedName;

public class MineCommentBean {
    @SerializedName("content")
    private String content;
    @SerializedName("create_time")
    private String create_time;
    @SerializedName("user")
    private UserInfo user;
    @SerializedName("parent")
    private ParentComment parent;
    @SerializedName("subject")
    private NewsBean subject;

    public String getContent() {
        return content;
    }

    public String getCreate_time() {
        return create_time;
    }

    public UserInfo getUser() {
        return user;
    }

    public ParentComment getParent() {
        return parent;
    }

    public NewsBean getSubject() {
        return subject;
    }

    /**
     * Static nested, so Gson builds it on its own without an outer comment.
     */
    public static class UserInfo {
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

    public static class ParentComment {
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
