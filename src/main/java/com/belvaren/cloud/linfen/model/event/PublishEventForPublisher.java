/*
 * Pairs a uid string with an int count; uid starts null and published starts at 0 until set.
 */
package com.belvaren.cloud.linfen.model.event;

public class PublishEventForPublisher {
    private String uid;
    private int published;

    public int getPublished() {
        return published;
    }

    public void setPublished(int published) {
        this.published = published;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }
}
