/*
 * Serializable holder for one item's five counters, filled either through the all-fields
 * constructor or through the setters. Every counter is kept as a String, so nothing here parses,
 * validates or adds the values; callers must convert them before doing any arithmetic.
 */
package com.belvaren.cloud.linfen.module.live.bean;

import java.io.Serializable;

public class CommentCount implements Serializable {

    private String pnums;//点赞
    private String vnums;//观看
    private String cnums;//评论
    private String snums;//打赏
    private String onums;

    public CommentCount() {
    }

    /**
     * The arguments are assigned in the same order as the fields are declared: pnums, vnums,
     * cnums, snums, then onums.
     */
    public CommentCount(String pnums, String vnums, String cnums, String snums, String onums) {
        this.pnums = pnums;
        this.vnums = vnums;
        this.cnums = cnums;
        this.snums = snums;
        this.onums = onums;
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

    public String getCnums() {
        return cnums;
    }

    public void setCnums(String cnums) {
        this.cnums = cnums;
    }

    public String getSnums() {
        return snums;
    }

    public void setSnums(String snums) {
        this.snums = snums;
    }

    public String getOnums() {
        return onums;
    }

    public void setOnums(String onums) {
        this.onums = onums;
    }
}
