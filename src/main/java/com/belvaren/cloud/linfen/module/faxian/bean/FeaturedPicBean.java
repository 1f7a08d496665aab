/*
 * Holds one featured picture post together with the paging fields of a response, since the class
 * is its own BaseEntity payload type. A post carries text, images, ids, a poster, counters, an
 * optional topic and the current user's like and favourite flags. The fields total, list and lists
 * hold nested pages of further posts. The nested classes are inner (non-static), so each of their
 * instances belongs to an enclosing FeaturedPicBean. Most fields have getters only; detail_url,
 * topic, parised and collected also have setters, so callers can update them in place.
 */
package com.belvaren.cloud.linfen.module.faxian.bean;

import com.belvaren.cloud.linfen.model.base.BaseEntity;

import java.util.List;

public class FeaturedPicBean extends BaseEntity<FeaturedPicBean> {

    private String words;
    private List<FImageBean> images;
    private int tid;
    private int cid;
    private int uid;
    private int id;
    private int parised;//是否点赞，1为已点赞，0为否
    private int collected;//是否收藏，1为已收藏，0为否

    public String getDetail_url() {
        return detail_url;
    }

    public void setDetail_url(String detail_url) {
        this.detail_url = detail_url;
    }

    private String detail_url;

    public VideoTopicBean getTopic() {
        return topic;
    }

    public void setTopic(VideoTopicBean topic) {
        this.topic = topic;
    }

    private VideoTopicBean topic;

    public int getId() {
        return id;
    }

    public int getParised() {
        return parised;
    }

    public void setParised(int parised) {
        this.parised = parised;
    }

    public void setCollected(int collected) {
        this.collected = collected;
    }

    public int getCollected() {
        return collected;
    }

    public String getWords() {
        return words;
    }

    public List<FImageBean> getImages() {
        return images;
    }

    public int getTid() {
        return tid;
    }

    public int getCid() {
        return cid;
    }

    public int getUid() {
        return uid;
    }

    public FUserBean getUser() {
        return user;
    }

    public String getStick_tags() {
        return stick_tags;
    }

    private String stick_tags;
    private FUserBean user;

    public FCountBean getCount() {
        return count;
    }

    private FCountBean count;

    public int getTotal() {
        return total;
    }

    private int total;

    /**
     * Topic attached to the post; getTopic returns null until a topic has been set.
     */
    public class VideoTopicBean {
        private String content;

        public String getContent() {
            return content;
        }
    }


    /**
     * One image of the post, with its path, width and height.
     */
    public class FImageBean {
        public int getHeight() {
            return height;
        }

        public int getWidth() {
            return width;
        }

        public String getPath() {
            return path;
        }

        private int width;
        private int height;
        private String path;
    }

    private List<FeaturedPicBean> list;
    private List<FeaturedPicBean> lists;

    /**
     * Returns the list field, not lists; the two fields are read separately through getNewList and
     * getLists.
     */
    public List<FeaturedPicBean> getNewList() {
        return list;
    }

    public List<FeaturedPicBean> getLists() {
        return lists;
    }

    /**
     * Author of the post; it has both a uid and an id field, each exposed through its own getter.
     */
    public class FUserBean {

        private int uid;
        private String username;
        private String nickname;
        private String avatar_path;

        public int getUid() {
            return uid;
        }

        public int getId() {
            return id;
        }

        private int id;

        public String getUsername() {
            return username;
        }

        public String getNickname() {
            return nickname;
        }

        public String getAvatar_path() {
            return avatar_path;
        }

    }

    /**
     * Counter block for the post: five integers, each 0 unless set.
     */
    public class FCountBean {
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

        private int pnums;
        private int vnums;
        private int cnums;
        private int snums;
        private int onums;
    }
}
