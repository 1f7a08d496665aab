/*
 * Carries one flag, isTop, set when the event is built and read back through isTop().
 */
package com.belvaren.cloud.linfen.module.news.event;

public class NewsListEvent {
    private boolean isTop;


    public NewsListEvent(boolean isTop) {
        this.isTop = isTop;
    }

    public boolean isTop() {
        return isTop;
    }

}
