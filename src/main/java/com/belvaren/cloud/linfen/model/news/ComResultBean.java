/*
 * Result bean holding a comment count and a praise count, both as Strings, plus an int flag.
 */
package com.belvaren.cloud.linfen.model.news;

public class ComResultBean {
    /**
     * comcount and praisenum are Strings and stay null when absent, so callers must parse them and
     * check for null.
     */
    private String comcount;
    private String praisenum;
    /**
     * As a primitive int, flag reads 0 when the JSON omits it, so a missing flag looks the same as
     * an explicit 0.
     */
    private int flag;
    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public String getPraisenum() {
        return praisenum;
    }

    public void setPraisenum(String praisenum) {
        this.praisenum = praisenum;
    }

    public String getComcount() {
        return comcount;
    }

    public void setComcount(String comcount) {
        this.comcount = comcount;
    }
}
