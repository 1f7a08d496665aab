/*
 * Pager adapter over a fragment manager that reports a count of zero and returns null for any
 * position, so a pager using it has no pages to show.
 */
package com.belvaren.cloud.linfen.module.hudong_wenda;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

public class WendaFragmentAdapter extends FragmentPagerAdapter {


    public WendaFragmentAdapter(FragmentManager manager) {
        super(manager);
    }

    public int getCount() {
        return 0;
    }

    public Fragment getItem(int position) {
        return null;
    }
}
