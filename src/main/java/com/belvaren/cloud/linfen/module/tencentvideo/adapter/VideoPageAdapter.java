/*
 * Supplies a view pager with a fixed set of fragment pages and a tab title for each page. The
 * fragment list and the title array are handed in together through the constructor. The number of
 * titles decides how many pages exist, and each position is looked up directly in both.
 */
package com.belvaren.cloud.linfen.module.tencentvideo.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class VideoPageAdapter extends FragmentPagerAdapter {

    private List<Fragment> datas = new ArrayList<>();
    private String[] mTitles;

    public VideoPageAdapter(FragmentManager fm, List<Fragment> datas, String[] mTitles) {
        super(fm);
        // Replaces the empty list created at the field, so the caller's list is used as is.
        this.datas = datas;
        this.mTitles = mTitles;
    }


    @Override
    public Fragment getItem(int position) {
        return datas.get(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mTitles[position];
    }

    @Override
    public int getCount() {
        // The page count comes from the titles, not the fragments. The list must hold at least as
        // many fragments as there are titles, or getItem fails for the missing positions.
        return mTitles.length;
    }
}
