/*
 * Serializable holder for one htmllink String, so it can travel between components.
 */
package com.belvaren.cloud.linfen.model.news;

import java.io.Serializable;

public class LiveDetailInNewsBean implements Serializable{
    private String htmllink;

    public String getHtmllink() {
        return htmllink;
    }

    public void setHtmllink(String htmllink) {
        this.htmllink = htmllink;
    }
}
