/*
 * Supplies two fixed pages for a tabbed pager, "我的发布" and "我的关注", taking page fragments from the
 * list given by the caller. getTabView builds a custom tab view for each position, using a
 * separate layout for the first tab.
 */
package com.belvaren.cloud.linfen.module.news.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.belvaren.cloud.linfen.R;

import java.util.List;

public class GoverFragmentAdapter extends FragmentStatePagerAdapter {
    private String[] titles = {"我的发布", "我的关注"};
    private List<Fragment> list;
    private Context context;

    public GoverFragmentAdapter(FragmentManager fm, List<Fragment> list, Context context) {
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
        // The count comes from the two titles and not from the list, so the list must hold at
        // least two fragments, and any after the second are never shown.
        return titles.length;
    }

    /**
     * These fields are overwritten by each getTabView call and hold only the tab view built last.
     */
    TextView tv;
    View view;

    public View getTabView(int position) {
        // Position 0 uses the comment tab layout and every other position uses the message tab
        // layout, each with its own text view id.
        if (position==0){
            view = LayoutInflater.from(context).inflate(R.layout.tab_comment, null);
            tv = (TextView) view.findViewById(R.id.comment_mine);
        }else {
            view = LayoutInflater.from(context).inflate(R.layout.tab_message, null);
            tv = (TextView) view.findViewById(R.id.notify);
        }

        // A position above 1 throws, because titles has only two entries.
        tv.setText(titles[position]);
        return view;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }
}
