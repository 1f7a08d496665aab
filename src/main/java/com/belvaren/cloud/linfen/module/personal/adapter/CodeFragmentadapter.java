/*
 * Supplies a two-page pager with fixed tab titles, returning fragments from the caller's list by
 * position. getItemPosition reports every page as gone, so each notifyDataSetChanged makes the
 * pager drop and rebuild its fragments instead of keeping the existing ones.
 */
package com.belvaren.cloud.linfen.module.personal.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.View;
import android.widget.TextView;

import java.util.List;

public class CodeFragmentadapter extends FragmentStatePagerAdapter {
    private List<Fragment> list;
    private Context context;
    private String[] titles = {"邀请好友", "输入邀请码"};
    TextView tv;
    View view;

    public CodeFragmentadapter(FragmentManager fm, List<Fragment> list, Context context) {
        super(fm);
        this.list = list;
        this.context = context;
    }

    @Override
    public Fragment getItem(int position) {
        return list.get(position);
    }

    @Override
    public int getCount() {
        // Fixed at two to match titles, so the list must hold at least two fragments; any further
        // ones are never shown.
        return 2;
    }


    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }

    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }
}
