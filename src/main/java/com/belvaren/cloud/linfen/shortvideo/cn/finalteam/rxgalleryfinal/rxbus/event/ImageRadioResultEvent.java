/*
 * Wraps a MediaBean that holds the path the picker produced; neither object can change once built.
 */
package com.belvaren.cloud.linfen.shortvideo.cn.finalteam.rxgalleryfinal.rxbus.event;

/**
 * The one image or video picked in single-choice mode.
 */
public class ImageRadioResultEvent {

    public static class MediaBean {
        /**
         * The path as ImageUtils.getPath returned it, which may point to a copy in the app's cache
         * dir.
         */
        private final String originalPath;

        public MediaBean(String originalPath) {
            this.originalPath = originalPath;
        }

        public String getOriginalPath() {
            return originalPath;
        }
    }

    private final MediaBean result;

    public ImageRadioResultEvent(MediaBean result) {
        this.result = result;
    }

    public MediaBean getResult() {
        return result;
    }
}
