/*
 * Mutable holder of name, infourl and istv, filled through its setters; until they are called, the
 * strings are null and istv is false.
 */
package com.belvaren.cloud.linfen.module.shiting;

public class TVShouClickEvent {
    private String name;
    private String infourl;
    private boolean istv;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getInfourl() {
        return infourl;
    }

    public void setInfourl(String infourl) {
        this.infourl = infourl;
    }

    public boolean isIstv() {
        return istv;
    }

    public void setIstv(boolean istv) {
        this.istv = istv;
    }
}
