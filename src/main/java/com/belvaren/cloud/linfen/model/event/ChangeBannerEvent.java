/*
 * Event object carrying a tid and a url, both read through getters.
 */
package com.belvaren.cloud.linfen.model.event;

public class ChangeBannerEvent {
    private String tid;
    private String url;

    public String getTid() {
        return tid;
    }

    public String getUrl() {
        return url;
    }
}
