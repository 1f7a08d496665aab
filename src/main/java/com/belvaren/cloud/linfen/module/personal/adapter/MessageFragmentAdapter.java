/*
 * Backs a two-page pager whose tabs use custom views instead of page titles. getCount follows the
 * titles array, so the fragment list must hold at least two entries; getTabView builds each tab
 * and puts the matching title in it.
 */
package com.belvaren.cloud.linfen.module.personal.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.belvaren.cloud.linfen.R;

import java.util.List;

public class MessageFragmentAdapter extends FragmentStatePagerAdapter {
    private List<Fragment> list;
    private Context context;
    private String[] titles = {"通知", "消息"};
    TextView tv;
    View view;

    public MessageFragmentAdapter(FragmentManager fm, List<Fragment> list, Context context) {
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
        return titles.length;
    }


    @Override
    public CharSequence getPageTitle(int position) {
        // Null titles leave the tab text to the views built by getTabView.
        return null;
    }

    public View getTabView(int position) {
        // Position 0 gets the comment tab layout and any other position the message layout;
        // positions beyond 1 fail on titles.
        if (position == 0) {
            view = LayoutInflater.from(context).inflate(R.layout.tab_comment, null);
            tv = (TextView) view.findViewById(R.id.comment_mine);
        } else {
            view = LayoutInflater.from(context).inflate(R.layout.tab_message, null);
            tv = (TextView) view.findViewById(R.id.notify);
        }
        tv.setText(titles[position]);
        return view;
    }

}
