/*
 * Plain bean holding an item's id, praise, answer and share counts, and whether the current viewer
 * has praised it.
 */
package com.belvaren.cloud.linfen.model.hudong;

public class DetailInfoBean {
    private String id;
    /**
     * The three counts are Strings, so callers must parse them before doing arithmetic, and a
     * missing value stays null rather than zero.
     */
    private String praisenum;
    private String answernum;
    private String sharenum;
    private boolean ispraised;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPraisenum() {
        return praisenum;
    }

    public void setPraisenum(String praisenum) {
        this.praisenum = praisenum;
    }

    public String getAnswernum() {
        return answernum;
    }

    public void setAnswernum(String answernum) {
        this.answernum = answernum;
    }

    public String getSharenum() {
        return sharenum;
    }

    public void setSharenum(String sharenum) {
        this.sharenum = sharenum;
    }

    /**
     * Named isIspraised so that JavaBean-style tools read it as the getter for the boolean
     * property ispraised.
     */
    public boolean isIspraised() {
        return ispraised;
    }

    public void setIspraised(boolean ispraised) {
        this.ispraised = ispraised;
    }
}
