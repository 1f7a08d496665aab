/*
 * Wraps a channel or topic entry in the shared BaseEntity response type, with ChannelBean as its
 * payload. An entry carries ids, type and status codes, a cover image, a description, a nickname,
 * content text, a total and three counters. It can also hold a nested list of entries of the same
 * type, so a response can form a tree. VideoTopicAdapter reads only the content field of each
 * entry.
 */
package com.belvaren.cloud.linfen.module.tencentvideo.bean;

import com.belvaren.cloud.linfen.model.base.BaseEntity;

import java.util.List;

public class VideoChannelBean extends BaseEntity<VideoChannelBean.ChannelBean> {

    /**
     * Declared as a non-static inner class, so each instance is tied to an enclosing
     * VideoChannelBean instance.
     */
    public class ChannelBean {
        private int id;
        private int type;
        private int source;
        private int uid;
        private int status;
        private String cover;
        private String desc;
        private String nickname;


        private String content;
        private int total;
        /**
         * Unlike the int counters in VideoBean, these counters are Strings and are kept unparsed.
         */
        private String jnums;
        private String pnums;
        private String vnums;
        /**
         * Holds entries of the same type, so nesting can go to any depth. It may be null when no
         * children were given.
         */
        private List<ChannelBean> lists;

        public String getJnums() {
            return jnums;
        }

        public void setJnums(String jnums) {
            this.jnums = jnums;
        }

        public String getPnums() {
            return pnums;
        }

        public void setPnums(String pnums) {
            this.pnums = pnums;
        }

        public String getVnums() {
            return vnums;
        }

        public void setVnums(String vnums) {
            this.vnums = vnums;
        }

        /**
         * From here on, most fields have getters only, so code outside this class can read them
         * but never assign them. Only content and the three counters have setters.
         */
        public int getId() {
            return id;
        }

        public int getType() {
            return type;
        }

        public int getSource() {
            return source;
        }

        public int getStatus() {
            return status;
        }

        public int getUid() {
            return uid;
        }

        public String getCover() {
            return cover;
        }

        public String getNickname() {
            return nickname;
        }

        public String getDesc() {
            return desc;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public int getTotal() {
            return total;
        }

        public List<ChannelBean> getLists() {
            return lists;
        }
    }
}
