// Stand-in for XBanner 1.x (not on Maven Central): what a banner item offers, its image source and title.
package com.stx.xhb.xbanner.entity;

public interface BaseBannerInfo {
    Object getXBannerUrl();

    String getXBannerTitle();
}
