/*
 * Models a question list response whose payload is QuestionBean, which serves both as a page
 * (lists plus total) and as a single question. A question links to its poster, counters, topic and
 * videos, and adds text, picture paths, status and flags. The nested classes are inner
 * (non-static), so their instances belong to an enclosing WQuestionBean. Every field has a getter
 * and none has a setter.
 */
package com.belvaren.cloud.linfen.module.faxian.bean;

import com.belvaren.cloud.linfen.model.base.BaseEntity;

import java.util.List;

public class WQuestionBean extends BaseEntity<WQuestionBean.QuestionBean> {
    /**
     * Recursive type: lists holds further QuestionBean items, so one class describes both the page
     * and its entries. total is an int and stays 0 unless set.
     */
    public class QuestionBean {
        public int getTotal() {
            return total;
        }

        public List<QuestionBean> getLists() {
            return lists;
        }

        private List<QuestionBean> lists;
        private int id;
        private int uid;
        private String title;
        private String desc;
        /**
         * Plain strings, one per picture, unlike videos, which pair each video with its poster.
         */
        private List<String> pictures;
        private List<WVideoBean> videos;
        private int status;
        private int anums;
        private int siteid;
        private int total;

        public int getId() {
            return id;
        }

        public int getUid() {
            return uid;
        }

        public String getTitle() {
            return title;
        }

        public String getDesc() {
            return desc;
        }

        public List<String> getPictures() {
            return pictures;
        }

        public List<WVideoBean> getVideos() {
            return videos;
        }

        public int getStatus() {
            return status;
        }

        public int getAnums() {
            return anums;
        }

        public int getSiteid() {
            return siteid;
        }

        public int getIs_top() {
            return is_top;
        }

        public int getTid() {
            return tid;
        }

        public WCountBean getCount() {
            return count;
        }

        public WUserBean getUser() {
            return user;
        }

        public WTopicBean getTopic() {
            return topic;
        }

        public int getPraised() {
            return praised;
        }

        private int is_top;
        private int tid;
        private WCountBean count;
        private WUserBean user;
        private WTopicBean topic;
        private int praised;
    }

    /**
     * Five counters for a question, each an int that is 0 unless set.
     */
    public class WCountBean {
        private int pnums;
        private int vnums;
        private int cnums;
        private int snums;
        private int onums;

        public int getPnums() {
            return pnums;
        }

        public int getVnums() {
            return vnums;
        }

        public int getCnums() {
            return cnums;
        }

        public int getSnums() {
            return snums;
        }

        public int getOnums() {
            return onums;
        }

    }

    /**
     * Poster of the question; unlike FUserBean, it has no separate id field.
     */
    public class WUserBean {
        public int getUid() {
            return uid;
        }

        public String getUsername() {
            return username;
        }

        public String getNickname() {
            return nickname;
        }

        public String getAvatar_path() {
            return avatar_path;
        }

        private int uid;
        private String username;
        private String nickname;
        private String avatar_path;
    }

    /**
     * Each entry pairs a video string with its poster string.
     */
    public class WVideoBean {
        public String getVideo() {
            return video;
        }

        public String getVideo_poster() {
            return video_poster;
        }

        private String video;
        private String video_poster;
    }

    /**
     * Topic of the question, with an int id and content and desc strings.
     */
    public class WTopicBean {
        public int getId() {
            return id;
        }

        public String getContent() {
            return content;
        }

        public String getDesc() {
            return desc;
        }

        private int id;
        private String content;
        private String desc;

    }
}
