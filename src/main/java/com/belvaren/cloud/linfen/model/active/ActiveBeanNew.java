/*
 * Holds one record's data as thirteen String fields, each with a plain getter and setter. It does
 * no validation or conversion. Because it implements Serializable, a whole instance can be written
 * and read back through Java serialization, provided every field stays serializable. Each field
 * starts as null until its setter runs, so readers must allow for missing values.
 */
package com.belvaren.cloud.linfen.model.active;

import java.io.Serializable;

public class ActiveBeanNew implements Serializable {
    /**
     * Every field, including counts, times and yes/no values, is a String, so parsing or comparing
     * stays with the caller.
     */
    private String id;
    private String title;
    private String header_img;
    private String did_nums;
    /**
     * The raw time strings and their "_format" companions are separate fields, and no setter
     * updates another, so each pair must be set together to stay consistent.
     */
    private String do_btime;
    private String do_etime;
    private String url;
    private String ar_id;
    /**
     * The is_join and is_apply values are kept as text with no boolean accessor, so the caller
     * decides which string means yes.
     */
    private String is_join;
    /**
     * A formatted value is only what the caller stored; nothing here derives it from do_btime.
     */
    private String do_btime_format;
    private String do_etime_format;
    private String is_apply;
    /**
     * status is free text; the class applies no fixed set of values to it.
     */
    private String status;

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

    public String getHeader_img() {
        return header_img;
    }

    public void setHeader_img(String header_img) {
        this.header_img = header_img;
    }

    public String getDid_nums() {
        return did_nums;
    }

    public void setDid_nums(String did_nums) {
        this.did_nums = did_nums;
    }

    public String getDo_btime() {
        return do_btime;
    }

    public void setDo_btime(String do_btime) {
        this.do_btime = do_btime;
    }

    public String getDo_etime() {
        return do_etime;
    }

    public void setDo_etime(String do_etime) {
        this.do_etime = do_etime;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getAr_id() {
        return ar_id;
    }

    public void setAr_id(String ar_id) {
        this.ar_id = ar_id;
    }

    public String getIs_join() {
        return is_join;
    }

    public void setIs_join(String is_join) {
        this.is_join = is_join;
    }

    public String getDo_btime_format() {
        return do_btime_format;
    }

    public void setDo_btime_format(String do_btime_format) {
        this.do_btime_format = do_btime_format;
    }

    public String getDo_etime_format() {
        return do_etime_format;
    }

    public void setDo_etime_format(String do_etime_format) {
        this.do_etime_format = do_etime_format;
    }

    public String getIs_apply() {
        return is_apply;
    }

    public void setIs_apply(String is_apply) {
        this.is_apply = is_apply;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
