/*
 * Event filled through setters with a news nid and a title; receivers read the nid through getNid.
 */
package com.belvaren.cloud.linfen.model.event;

public class NewsVoiceEvent {
    private String nid;
    private String title;

    public String getNid() {
        return nid;
    }

    public void setNid(String nid) {
        this.nid = nid;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
