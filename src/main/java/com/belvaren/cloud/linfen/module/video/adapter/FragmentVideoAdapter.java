/*
 * Serves a list of fragments to a view pager, with optional page titles. Either construct the
 * adapter with both lists, or use the short constructor and call setData before the pager asks for
 * items, since getItem and getCount read mFragments directly.
 */
package com.belvaren.cloud.linfen.module.video.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.belvaren.cloud.linfen.app.FragmentVPAdapter;

import java.util.List;

public class FragmentVideoAdapter extends FragmentVPAdapter<Fragment> {

    private List<Fragment> mFragments;
    private String[] titles;

    public FragmentVideoAdapter(FragmentManager fm, List<Fragment> list,String[] titles) {
        super(fm);
        this.mFragments = list;
        this.titles = titles;
    }


    public FragmentVideoAdapter(FragmentManager fm){
        super(fm);
    }

    public void setData(List<Fragment> list,String[] titles){
        this.mFragments = list;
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
        // A missing or short title array yields a null title instead of an index error; for
        // example, 3 titles and position 3 returns null.
        if(titles == null || titles.length <= 0 || titles.length <= position){
            return null;
        }
        return titles[position];
    }
}
