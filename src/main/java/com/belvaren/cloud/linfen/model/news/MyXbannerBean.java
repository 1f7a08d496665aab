/*
 * Adapts a banner title and URL to the XBanner library's SimpleBannerInfo interface.
 */
package com.belvaren.cloud.linfen.model.news;

import com.stx.xhb.xbanner.entity.SimpleBannerInfo;

/**
 * XBanner asks each item for its image and title through the two overridden getters, which here
 * return bannerurl and bannertitle.
 */
public class MyXbannerBean extends SimpleBannerInfo {
    private String bannertitle;
    private String bannerurl;

    public String getBannertitle() {
        return bannertitle;
    }

    public void setBannertitle(String bannertitle) {
        this.bannertitle = bannertitle;
    }

    public String getBannerurl() {
        return bannerurl;
    }

    public void setBannerurl(String bannerurl) {
        this.bannerurl = bannerurl;
    }

    /**
     * Forwards to getBannerurl, so XBanner loads whatever bannerurl holds; when it is unset,
     * XBanner receives null.
     */
    @Override
    public String getXBannerUrl() {
        return getBannerurl();
    }

    @Override
    public String getXBannerTitle() {
        return getBannertitle();
    }
}
