/*
 * Immutable pair of a drawable resource id and a label, read by MenuPopwindow's rows; an icon of 0
 * shows no icon.
 */
package com.belvaren.cloud.linfen.custorm.menu;

/**
 * One row of MenuPopwindow: an icon resource and its label.
 */
public class MenuPopwindowBean {
    private int icon;
    private String text;

    public MenuPopwindowBean(int icon, String text) {
        this.icon = icon;
        this.text = text;
    }

    public int getIcon() {
        return icon;
    }

    public String getText() {
        return text;
    }
}
