/*
 * Holds one video record: its id, owner, caption, poster image and size, video address, share
 * link, author and topic objects, and several integer status and count fields. Plain getters and
 * setters expose every field. The class is Serializable so a record can be passed as a whole. The
 * attached player instance is kept out of serialization.
 */
package com.belvaren.cloud.linfen.module.tencentvideo.bean;

import com.belvaren.cloud.linfen.module.live.bean.AnchorBean;
import com.belvaren.cloud.linfen.module.faxian.bean.FeaturedPicBean.VideoTopicBean;
import com.tencent.rtmp.TXVodPlayer;

import java.io.Serializable;

public class VideoBean implements Serializable {

    private int id;
    private int uid;
    private int status;
    private String words;
    private String poster;
    private String shareUrl;
    /**
     * Poster width and height are stored as separate integers, apart from the poster address.
     */
    private int poster_width;
    private int poster_height;
    private String video;
    /**
     * The author is held as a full AnchorBean object, not just the uid stored above.
     */
    private AnchorBean user;
    private VideoTopicBean topic;
    /**
     * These are kept as plain ints, so an absent value reads as 0.
     */
    private int praised;
    private int focused;
    private int collected;
    private int vnums;
    private int pnums;
    private int cnums;
    private int snums;

    /**
     * Marked transient, so Java serialization skips it. A record that has been serialized and read
     * back has a null player and needs a new one attached through setmTXVodPlayer.
     */
    public transient TXVodPlayer mTXVodPlayer;//视频播放器

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getWords() {
        return words;
    }

    public void setWords(String words) {
        this.words = words;
    }

    public String getPoster() {
        return poster;
    }

    public void setPoster(String poster) {
        this.poster = poster;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public int getPoster_width() {
        return poster_width;
    }

    public void setPoster_width(int poster_width) {
        this.poster_width = poster_width;
    }

    public int getPoster_height() {
        return poster_height;
    }

    public void setPoster_height(int poster_height) {
        this.poster_height = poster_height;
    }

    public String getVideo() {
        return video;
    }

    public void setVideo(String video) {
        this.video = video;
    }

    public AnchorBean getUser() {
        return user;
    }

    public void setUser(AnchorBean user) {
        this.user = user;
    }

    public VideoTopicBean getTopic() {
        return topic;
    }

    public void setTopic(VideoTopicBean topic) {
        this.topic = topic;
    }

    public int getPraised() {
        return praised;
    }

    public void setPraised(int praised) {
        this.praised = praised;
    }

    public int getFocused() {
        return focused;
    }

    public void setFocused(int focused) {
        this.focused = focused;
    }

    public int getCollected() {
        return collected;
    }

    public void setCollected(int collected) {
        this.collected = collected;
    }

    public int getVnums() {
        return vnums;
    }

    public void setVnums(int vnums) {
        this.vnums = vnums;
    }

    public int getPnums() {
        return pnums;
    }

    public void setPnums(int pnums) {
        this.pnums = pnums;
    }

    public int getCnums() {
        return cnums;
    }

    public void setCnums(int cnums) {
        this.cnums = cnums;
    }

    public int getSnums() {
        return snums;
    }

    public void setSnums(int snums) {
        this.snums = snums;
    }

    /**
     * The accessor names keep the m prefix of the field as it stands.
     */
    public TXVodPlayer getmTXVodPlayer() {
        return mTXVodPlayer;
    }

    public void setmTXVodPlayer(TXVodPlayer mTXVodPlayer) {
        this.mTXVodPlayer = mTXVodPlayer;
    }
}
