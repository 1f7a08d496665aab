/*
 * Serializable data bean for one live item, filled by Gson from a JSON object and read through
 * plain getters and setters. It holds scalar fields, nested anchor and count objects, and several
 * stream address strings. No method converts or checks a value; flags and counters stay strings,
 * exactly as received.
 */
package com.belvaren.cloud.linfen.module.live.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SlLiveItemBean implements Serializable {
    /**
     * "abstract" is a Java keyword and cannot be a field name, so this annotation maps that JSON
     * key onto desc instead.
     */
    @SerializedName("abstract")
    private String desc;
    /**
     * With no annotation, Gson uses the field name itself as the JSON key, so these snake_case
     * names must match the server's keys exactly; renaming a field silently drops that value.
     */
    private String id;
    private String title;
    private String thumb;
    private String cover;
    /**
     * Status-like fields such as status, is_record, live_status, top and praised are strings too,
     * so callers must compare them as strings, not numbers; a key missing from the JSON leaves the
     * field null.
     */
    private String status;
    private String is_record;
    private String vms_id;
    private String vms_push_url;
    private String vms_push_secret;
    private String vms_rtmp_url;
    private String vms_m3u8_url;
    private String vms_flv_url;
    private String vms_record_url;
    private String play_addr;
    private String uid;
    private String live_status;
    private String top;
    private String praised;

    /**
     * Nested JSON objects are parsed into these two beans; either one stays null when its key is
     * absent. Java serialization of this bean also writes both objects, so their types must be
     * serializable; CommentCount is.
     */
    private AnchorBean anchor;
    private CommentCount count;

    /**
     * The no-argument constructor leaves every field null until Gson or the setters fill it.
     */
    public SlLiveItemBean() {
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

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

    public String getThumb() {
        return thumb;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getIs_record() {
        return is_record;
    }

    public void setIs_record(String is_record) {
        this.is_record = is_record;
    }

    public String getVms_id() {
        return vms_id;
    }

    public void setVms_id(String vms_id) {
        this.vms_id = vms_id;
    }

    public String getVms_push_url() {
        return vms_push_url;
    }

    public void setVms_push_url(String vms_push_url) {
        this.vms_push_url = vms_push_url;
    }

    public String getVms_push_secret() {
        return vms_push_secret;
    }

    public void setVms_push_secret(String vms_push_secret) {
        this.vms_push_secret = vms_push_secret;
    }

    public String getVms_rtmp_url() {
        return vms_rtmp_url;
    }

    public void setVms_rtmp_url(String vms_rtmp_url) {
        this.vms_rtmp_url = vms_rtmp_url;
    }

    public String getVms_m3u8_url() {
        return vms_m3u8_url;
    }

    public void setVms_m3u8_url(String vms_m3u8_url) {
        this.vms_m3u8_url = vms_m3u8_url;
    }

    public String getVms_flv_url() {
        return vms_flv_url;
    }

    public void setVms_flv_url(String vms_flv_url) {
        this.vms_flv_url = vms_flv_url;
    }

    public String getVms_record_url() {
        return vms_record_url;
    }

    public void setVms_record_url(String vms_record_url) {
        this.vms_record_url = vms_record_url;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getLive_status() {
        return live_status;
    }

    public void setLive_status(String live_status) {
        this.live_status = live_status;
    }

    public String getTop() {
        return top;
    }

    public void setTop(String top) {
        this.top = top;
    }

    public AnchorBean getAnchor() {
        return anchor;
    }

    public void setAnchor(AnchorBean anchor) {
        this.anchor = anchor;
    }

    public CommentCount getCount() {
        return count;
    }

    public void setCount(CommentCount count) {
        this.count = count;
    }

    public String getPraised() {
        return praised;
    }

    public void setPraised(String praised) {
        this.praised = praised;
    }

    public String getPlay_addr() {
        return play_addr;
    }

    public void setPlay_addr(String play_addr) {
        this.play_addr = play_addr;
    }
}
