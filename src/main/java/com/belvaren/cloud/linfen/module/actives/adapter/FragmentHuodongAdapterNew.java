/*
 * Feeds a ViewPager from a caller-supplied list of fragments and labels each page with the name of
 * the channel bean at the same index. The adapter keeps the caller's list objects themselves, so
 * fragments added to that list after construction are seen by getItem and getCount.
 */
package com.belvaren.cloud.linfen.module.actives.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.belvaren.cloud.linfen.app.FragmentVPAdapter;
import com.belvaren.cloud.linfen.model.huodong.HuodongChannelBean;

import java.util.List;

public class FragmentHuodongAdapterNew extends FragmentVPAdapter<Fragment> {

    private List<Fragment> mFragments;
    private List<HuodongChannelBean> titles;

    public FragmentHuodongAdapterNew(FragmentManager fm, List<Fragment> fragments , List<HuodongChannelBean> titles) {
        super(fm);
        this.mFragments = fragments;
        this.titles = titles;

    }

    /**
     * Leaves both lists null, so setData has to run before the pager asks for a count or an item,
     * because getCount and getItem read the fragment list directly.
     */
    public FragmentHuodongAdapterNew(FragmentManager fm) {
        super(fm);
    }

    public void setData(List<Fragment> fragments, List<HuodongChannelBean> titles) {
        this.mFragments = fragments;
        this.titles = titles;

    }



    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }


    @Override
    public CharSequence getPageTitle(int position) {
        // Without any titles every page gets a null title.
        if (null != titles && titles.size() > 0) {
            return titles.get(position).getName();

        }
        return null;
    }
}
