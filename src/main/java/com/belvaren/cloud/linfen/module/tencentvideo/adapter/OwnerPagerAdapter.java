/*
 * Feeds a tabbed pager from a list of channel beans. Each page is a new OwnerTabFragment built
 * from the channel id, and each tab title is the channel content.
 */
package com.belvaren.cloud.linfen.module.tencentvideo.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.belvaren.cloud.linfen.module.tencentvideo.bean.VideoChannelBean;
import com.belvaren.cloud.linfen.module.tencentvideo.fragment.OwnerTabFragment;

import java.util.ArrayList;
import java.util.List;

public class OwnerPagerAdapter extends FragmentPagerAdapter {
    private List<VideoChannelBean.ChannelBean> channelBeans = new ArrayList<>();

    public OwnerPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    /**
     * Adopts the passed list as the backing list instead of copying it, then notifies so that the
     * count and titles are read again. A null list would throw in getCount.
     */
    public void addChannelBeans(List<VideoChannelBean.ChannelBean> channelBeans){
        this.channelBeans.clear();
        this.channelBeans = channelBeans;
        notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int position) {
        return OwnerTabFragment.newInstance(channelBeans.get(position).getId());
    }

    @Override
    public int getCount() {
        return channelBeans.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return channelBeans.get(position).getContent();
    }
}
