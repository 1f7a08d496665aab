/*
 * Serves by position the fragments of the caller's list, stored by reference. getPageTitle isn't
 * overridden, so the tab titles must be set by the screen itself.
 */
package com.belvaren.cloud.linfen.module.news.area.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * One page per area channel; the tab strip takes its titles from the screen.
 */
public class NewsAreaTabAdapter extends FragmentPagerAdapter {
    private final List<Fragment> list;

    public NewsAreaTabAdapter(FragmentManager fm, List<Fragment> list) {
        super(fm);
        this.list = list;
    }

    /**
     * Called only for pages the FragmentPagerAdapter hasn't created yet.
     */
    @Override
    public Fragment getItem(int position) {
        return list.get(position);
    }

    @Override
    public int getCount() {
        return list.size();
    }
}
