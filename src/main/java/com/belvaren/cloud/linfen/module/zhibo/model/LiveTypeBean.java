/*
 * Plain data holder with two lists: LiveItemBean_TY items for the slideshow and
 * LiveTypeListBean_TY entries for the live types. Either list stays null until its setter runs.
 */
package com.belvaren.cloud.linfen.module.zhibo.model;

import java.util.List;

/**
 * 电视天涯直播列表model
 */
public class LiveTypeBean {
    private List<LiveItemBean_TY> slideshows;//轮播图
    private List<LiveTypeListBean_TY> live_list;//直播类型列表

    public List<LiveItemBean_TY> getSlideshows() {
        return slideshows;
    }

    public void setSlideshows(List<LiveItemBean_TY> slideshows) {
        this.slideshows = slideshows;
    }

    public List<LiveTypeListBean_TY> getLive_list() {
        return live_list;
    }

    public void setLive_list(List<LiveTypeListBean_TY> live_list) {
        this.live_list = live_list;
    }
}
