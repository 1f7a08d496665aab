/*
 * Bundles a channel list with the current position and title, which callers fill in through the
 * setters. The three fields are independent: nothing checks that curretPosition indexes
 * saveTitleList or that curretTitle matches that entry.
 */
package com.belvaren.cloud.linfen.model.event;

import com.belvaren.cloud.linfen.model.news.NewsChannelBean;

import java.util.List;

public class ChannelSortedList {
    /**
     * The setter keeps the caller's list reference, so later edits to that list show through both
     * getters.
     */
    private List<NewsChannelBean> saveTitleList;
    private int curretPosition;
    private String curretTitle;

    public List<NewsChannelBean> getSaveTitleList() {
        return saveTitleList;
    }

    public void setSaveTitleList(List<NewsChannelBean> saveTitleList) {
        this.saveTitleList = saveTitleList;
    }

    public int getCurretPosition() {
        return curretPosition;
    }

    public void setCurretPosition(int curretPosition) {
        this.curretPosition = curretPosition;
    }

    public String getCurretTitle() {
        return curretTitle;
    }

    public void setCurretTitle(String curretTitle) {
        this.curretTitle = curretTitle;
    }

    /**
     * Returns 0 when no list has been set and the list's size otherwise, for example 5 for five
     * channels.
     */
    public int getsize() {
        if (saveTitleList != null) {
            return saveTitleList.size();
        }
        return 0;

    }
}
