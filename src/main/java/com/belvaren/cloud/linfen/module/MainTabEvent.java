/*
 * Immutable event carrying one tab index; nothing here checks the index's range.
 */
package com.belvaren.cloud.linfen.module;

public class MainTabEvent {
    private int tabIndex;

    public MainTabEvent(int tabIndex) {
        this.tabIndex = tabIndex;
    }

    public int getTabIndex() {
        return tabIndex;
    }
}
