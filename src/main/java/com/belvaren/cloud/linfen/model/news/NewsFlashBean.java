/*
 * Holds one flash item parsed by Gson: nid and tid, title and ovtitle, imgurl, newsurl, rtype and
 * rvalue, updateTime, original_link and subTypeLogo1. It extends XBanner's SimpleBannerInfo, so a
 * list of these can feed an XBanner directly. All fields are read-only strings.
 */
package com.belvaren.cloud.linfen.model.news;

import com.google.gson.annotations.SerializedName;
import com.stx.xhb.xbanner.entity.SimpleBannerInfo;

/** A flash (banner) item; as a banner page it shows imgurl with the title. */
public class NewsFlashBean extends SimpleBannerInfo {
    @SerializedName("nid")
    private String nid;
    @SerializedName("tid")
    private String tid;
    @SerializedName("title")
    private String title;
    @SerializedName("ovtitle")
    private String ovtitle;
    @SerializedName("imgurl")
    private String imgurl;
    @SerializedName("newsurl")
    private String newsurl;
    @SerializedName("rtype")
    private String rtype;
    @SerializedName("rvalue")
    private String rvalue;
    @SerializedName("updateTime")
    private String updateTime;
    @SerializedName("original_link")
    private String original_link;
    @SerializedName("subTypeLogo1")
    private String subTypeLogo1;

    public String getNid() {
        return nid;
    }

    public String getTid() {
        return tid;
    }

    public String getTitle() {
        return title;
    }

    public String getOvtitle() {
        return ovtitle;
    }

    public String getImgurl() {
        return imgurl;
    }

    public String getNewsurl() {
        return newsurl;
    }

    public String getRtype() {
        return rtype;
    }

    public String getRvalue() {
        return rvalue;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public String getOriginal_link() {
        return original_link;
    }

    public String getSubTypeLogo1() {
        return subTypeLogo1;
    }

    @Override
    public String getXBannerUrl() {
        // XBanner reads each page's image source from here. A missing "imgurl" key leaves null,
        // which is passed on unchanged.
        return imgurl;
    }

    @Override
    public String getXBannerTitle() {
        // The caption comes from title, not ovtitle, so ovtitle is never shown by the banner
        // itself.
        return title;
    }
}
