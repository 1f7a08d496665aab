/*
 * Immutable event carrying one int fontSize, fixed at construction.
 */
package com.belvaren.cloud.linfen.model.event;

public class FontSizeEvent {
    private int fontSize;

    public FontSizeEvent(int fontSize) {
        this.fontSize = fontSize;
    }

    public int getFontSize() {
        return fontSize;
    }
}
