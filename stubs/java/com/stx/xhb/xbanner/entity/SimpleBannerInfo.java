// Stand-in for XBanner 1.x (not on Maven Central): base banner item with no title unless a subclass gives one.
package com.stx.xhb.xbanner.entity;

public abstract class SimpleBannerInfo implements BaseBannerInfo {
    @Override
    public String getXBannerTitle() {
        return null;
    }
}
