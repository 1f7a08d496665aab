/*
 * Pages LiveTvFragment instances, one per NewsChannelBean, and uses each channel's getCnname as
 * the tab title. addChannelBeans replaces the whole channel list.
 */
package com.belvaren.cloud.linfen.module.live.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.belvaren.cloud.linfen.model.news.NewsChannelBean;

import java.util.ArrayList;
import java.util.List;

public class LivePagerAdapter extends FragmentPagerAdapter {

    private List<NewsChannelBean> channelBeans = new ArrayList<>();

    public LivePagerAdapter(FragmentManager fragmentManager) {
        super(fragmentManager);
    }

    public void addChannelBeans(List<NewsChannelBean> channelBeans) {
        // This clears the list held before and fills it with a copy of the given list.
        this.channelBeans.clear();
        this.channelBeans.addAll(channelBeans);
        // Makes the pager re-read getCount and refresh its pages after the list changes.
        notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int position) {
        // A fragment is built here only when the FragmentManager holds none for this position yet;
        // position must be below channelBeans.size() or get throws.
        return  LiveTvFragment.newInstance(channelBeans.get(position),position);
    }

    @Override
    public int getCount() {
        return channelBeans.size();
    }
    @Override
    public CharSequence getPageTitle(int position) {
        return channelBeans.get(position).getCnname();
    }
}
