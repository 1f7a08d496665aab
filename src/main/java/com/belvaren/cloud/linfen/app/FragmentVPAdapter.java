/*
 * FragmentPagerAdapter that serves fragments from a list replaced through setFragments. The page
 * count and the items follow that list, and each replacement calls notifyDataSetChanged.
 */
package com.belvaren.cloud.linfen.app;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Pager adapter over a list of fragments set with setFragments.
 */
public class FragmentVPAdapter<T extends Fragment> extends FragmentPagerAdapter {
    protected FragmentManager fm;
    protected List<T> fragments = new ArrayList<>();

    public FragmentVPAdapter(FragmentManager fm) {
        super(fm);
        this.fm = fm;
    }

    public void setFragments(List<T> fragments) {
        // Null becomes an empty list. A non-null list is kept by reference, so later changes made
        // by the caller show up at the next notify.
        this.fragments = fragments == null ? new ArrayList<T>() : fragments;
        notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int position) {
        // A position outside the list throws IndexOutOfBoundsException; the pager asks only for
        // positions below getCount.
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments == null ? 0 : fragments.size();
    }
}
