/*
 * Mutable event for one comment. cid, num and flag are all Strings, set by the sender and read by
 * receivers; none of them is parsed or checked here.
 */
package com.belvaren.cloud.linfen.model.event;

public class CommentPraiseEvent {
    private String cid;
    private String num;
    private String flag;

    public String getCid() {
        return cid;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }
}
