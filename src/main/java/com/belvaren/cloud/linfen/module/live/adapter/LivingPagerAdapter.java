/*
 * Feeds a ViewPager from the caller's fragment list under two fixed titles and can inflate custom
 * tab views. As a FragmentStatePagerAdapter, it may drop off-screen fragments and later ask
 * getItem for them again.
 */
package com.belvaren.cloud.linfen.module.live.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.belvaren.cloud.linfen.R;

import java.util.List;

public class LivingPagerAdapter extends FragmentStatePagerAdapter {
    private List<Fragment> list;
    private String[] titles = {"央媒视讯","八桂视窗"};

    private Context context;

    public LivingPagerAdapter( FragmentManager fm,List<Fragment> list,Context context) {
        super(fm);
        this.list=list;
        this.context=context;
    }

    @Override
    public Fragment getItem(int position) {

        return list.get(position);
    }

    @Override
    public int getCount() {
        // The count follows titles, not list, so list must hold at least two fragments or getItem
        // throws for position 1.
        return titles.length;
    }
    View view;
    TextView tv;
    public View getTabView(int i) {
        if(i==0){

            // Index 0 inflates tab_comment and any other index inflates tab_message, with no
            // parent attached; view and tv keep only the latest result, and an index above 1
            // throws at titles[i].
            view= LayoutInflater.from(context).inflate(R.layout.tab_comment, null);
            tv=(TextView)view.findViewById(R.id.comment_mine);

        }else{
            view= LayoutInflater.from(context).inflate(R.layout.tab_message, null);
            tv=(TextView)view.findViewById(R.id.notify);
        }
        tv.setText(titles[i]);
        return view;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }
}
