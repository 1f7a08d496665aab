/*
 * Mutable event that pairs a tid with a name; the sender fills both through setters and the
 * receiver reads them through getters.
 */
package com.belvaren.cloud.linfen.model.event;

public class ChangeCityEventZixun {
    private String tid;
    private String name;

    public String getTid() {
        return tid;
    }

    public void setTid(String tid) {
        this.tid = tid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
