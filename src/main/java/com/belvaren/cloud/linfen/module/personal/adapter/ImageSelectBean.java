/*
 * Holds an image path and a show flag, set only through the two-argument constructor; the
 * no-argument constructor leaves path null and show false.
 */
package com.belvaren.cloud.linfen.module.personal.adapter;

public class ImageSelectBean {
    private String path;
    private boolean show;

    public ImageSelectBean() {
    }

    public ImageSelectBean(String path, boolean show) {
        this.path = path;
        this.show = show;
    }

    public String getPath() {
        return path;
    }

    public boolean isShow() {
        return show;
    }
}
