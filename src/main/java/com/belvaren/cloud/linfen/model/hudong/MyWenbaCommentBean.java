/*
 * Maps one JSON comment record into a read-only tree. The record carries its own qid, content and
 * dateline, plus three nested objects: the commenter under "user_info", the question under
 * "question_info" and an earlier comment under "fathercomment_info". Gson fills every field by
 * reflection through the @SerializedName keys. A key absent from the JSON leaves its field null,
 * so callers must null-check the nested getters before reading through them. There are no setters,
 * so values stay as parsed.
 */
package com.belvaren.cloud.linfen.model.hudong;

import com.google.gson.annotations.SerializedName;

public class MyWenbaCommentBean {
    @SerializedName("qid")
    private String qid;
    @SerializedName("content")
    private String content;
    @SerializedName("dateline")
    private String dateline;
    @SerializedName("user_info")
    private UserInfo user_info;
    @SerializedName("question_info")
    private QuestionInfo question_info;
    /**
     * Null when the JSON has no "fathercomment_info" object, so getFathercomment_info needs a null
     * check before reading its nickname or content.
     */
    @SerializedName("fathercomment_info")
    private FathercommentInfo fathercomment_info;

    public String getQid() {
        return qid;
    }

    public String getContent() {
        return content;
    }

    public String getDateline() {
        return dateline;
    }

    public UserInfo getUser_info() {
        return user_info;
    }

    public QuestionInfo getQuestion_info() {
        return question_info;
    }

    public FathercommentInfo getFathercomment_info() {
        return fathercomment_info;
    }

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

    /**
     * Carries its own nickname and headpic for the question's poster, kept separate from the
     * commenter's UserInfo, along with the detail_url string as sent.
     */
    public static class QuestionInfo {
        @SerializedName("title")
        private String title;
        @SerializedName("content")
        private String content;
        @SerializedName("nickname")
        private String nickname;
        @SerializedName("headpic")
        private String headpic;
        @SerializedName("detail_url")
        private String detail_url;

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public String getNickname() {
            return nickname;
        }

        public String getHeadpic() {
            return headpic;
        }

        public String getDetail_url() {
            return detail_url;
        }
    }

    public static class FathercommentInfo {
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
