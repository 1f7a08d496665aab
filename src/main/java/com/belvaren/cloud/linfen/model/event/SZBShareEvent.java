/*
 * Share message holding a detail flag plus a URL and title; the flag starts false, and nothing
 * ties it to whether the URL or title is set.
 */
package com.belvaren.cloud.linfen.model.event;

public class SZBShareEvent {
    private boolean isDetail;
    private String detailUrl;
    private String detailTitle;

    public boolean isDetail() {
        return isDetail;
    }

    /**
     * The parameter is named detail, so the field isDetail is assigned directly without needing
     * this.
     */
    public void setDetail(boolean detail) {
        isDetail = detail;
    }

    public String getDetailUrl() {
        return detailUrl;
    }

    public void setDetailUrl(String detailUrl) {
        this.detailUrl = detailUrl;
    }

    public String getDetailTitle() {
        return detailTitle;
    }

    public void setDetailTitle(String detailTitle) {
        this.detailTitle = detailTitle;
    }
}
