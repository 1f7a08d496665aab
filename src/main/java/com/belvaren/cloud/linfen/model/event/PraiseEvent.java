/*
 * Mutable event that pairs a news nid with its praisecount, both Strings set by the sender.
 * Receivers get the count as text and must parse it themselves.
 */
package com.belvaren.cloud.linfen.model.event;

public class PraiseEvent {
    private String nid;
    private String praisecount;

    public String getNid() {
        return nid;
    }

    public void setNid(String nid) {
        this.nid = nid;
    }

    public String getPraisecount() {
        return praisecount;
    }

    public void setPraisecount(String praisecount) {
        this.praisecount = praisecount;
    }
}
