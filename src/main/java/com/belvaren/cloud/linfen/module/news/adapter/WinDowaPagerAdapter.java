/*
 * Serves by position the fragments of a list the caller owns. The list is stored by reference, so
 * changing it afterwards changes what getItem and getCount return.
 */
package com.belvaren.cloud.linfen.module.news.adapter;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pages of the window screen, one per fragment of the caller's list.
 */
public class WinDowaPagerAdapter extends FragmentPagerAdapter {
    private final List<Fragment> list;

    public WinDowaPagerAdapter(FragmentManager fm, List<Fragment> list, Activity activity) {
        super(fm);
        this.list = list;
    }

    /**
     * FragmentPagerAdapter keeps the fragments it created in the manager and calls getItem only
     * for pages it hasn't made yet.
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
