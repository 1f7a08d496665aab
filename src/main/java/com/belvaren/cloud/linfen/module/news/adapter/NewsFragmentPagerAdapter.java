/*
 * Supplies the ViewPager with one fragment per news channel and rebuilds them whenever the channel
 * list changes. sortChannel first removes every current fragment from the FragmentManager and runs
 * that removal at once. It then creates a fragment for each NewsChannelBean, choosing the class by
 * tid and type, and hands the new list to FragmentVPAdapter's setFragments. getItemPosition
 * answers POSITION_NONE, so after a change the pager drops every page and asks for it again, and
 * getPageTitle reads each title back from its fragment.
 */
package com.belvaren.cloud.linfen.module.news.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.widget.TextView;

import com.belvaren.cloud.linfen.app.FragmentVPAdapter;
import com.belvaren.cloud.linfen.model.news.NewsChannelBean;
import com.belvaren.cloud.linfen.module.news.NewsBaseFragment;
import com.belvaren.cloud.linfen.module.news.fragment.NewsColumnsItemFragment;
import com.belvaren.cloud.linfen.module.news.fragment.NewsColumnsItemFragmentWithLocation;
import com.belvaren.cloud.linfen.module.news.fragment.NewsHtmlFragment;
import com.belvaren.cloud.linfen.module.news.fragment.NewsItemFragmentDYH;
import com.belvaren.cloud.linfen.module.news.fragment.NewsItemFragmentMain;
import com.belvaren.cloud.linfen.module.news.fragment.NewsItemFragmentZhuanti;
import com.belvaren.cloud.linfen.module.news.fragment.News_LeaderAndNews_Fragment;
import com.belvaren.cloud.linfen.module.news.fragment.ZhengWuFragment;

import java.util.ArrayList;
import java.util.List;

public class NewsFragmentPagerAdapter extends FragmentVPAdapter<Fragment> {

    private int selectedPosition = 0;

    private View view;
    Context context;

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    public NewsFragmentPagerAdapter(FragmentManager fm, Context context) {
        super(fm);
        this.context = context;
    }

    @Override
    public int getItemPosition(Object object) {
        return PagerAdapter.POSITION_NONE;
    }

    public void sortChannel(List<NewsChannelBean> newsChannelBeen) {
        FragmentTransaction ft = fm.beginTransaction();
        for (Fragment f : fragments) {
            ft.remove(f);
        }
        ft.commit();
        // Running the pending removal now detaches the old fragments before the new ones are
        // created and added, instead of leaving the commit to be applied later.
        fm.executePendingTransactions();
        List<Fragment> list = new ArrayList<>();
        int size = newsChannelBeen.size();
        for (int i = 0; i < size; i++) {
            NewsChannelBean channelBean = newsChannelBeen.get(i);
            // A null channel ends the method at once: the old fragments are already removed, but
            // setFragments is never reached, so no new list is installed.
            if (channelBean == null)
                return;
            // The tid "972" is checked before any type, so that channel always gets
            // NewsItemFragmentZhuanti whatever its type.
            if ("972".equals(channelBean.getTid())) {
                NewsItemFragmentZhuanti fragment = NewsItemFragmentZhuanti.newInstance(i, channelBean);
                fragment.setTitle(channelBean.getCnname());
                list.add(fragment);
            } else if ("2".equals(channelBean.getType())) {
                NewsHtmlFragment fragment = NewsHtmlFragment.newInstance(i, channelBean);
                fragment.setTitle(channelBean.getCnname());
                list.add(fragment);
            } else if ("3".equals(channelBean.getType())) {
                // Type "3" and any unlisted type both use NewsItemFragmentMain, and these are the
                // only branches that do not call setTitle here.
                list.add(NewsItemFragmentMain.newInstance(i, channelBean));
            } else if ("4".equals(channelBean.getType())) {
                // Within type "4", tid "824" gets the location-aware column fragment and every
                // other tid gets the plain one.
                if ("824".equals(channelBean.getTid())) {
                    NewsColumnsItemFragmentWithLocation fragment = NewsColumnsItemFragmentWithLocation.newInstance(i, channelBean);
                    fragment.setTitle(channelBean.getCnname());
                    list.add(fragment);
                } else {
                    NewsColumnsItemFragment fragment = NewsColumnsItemFragment.newInstance(i, channelBean);
                    fragment.setTitle(channelBean.getCnname());
                    list.add(fragment);
                }
            } else if ("5".equals(channelBean.getType())) {
                // ZhengWuFragment is the only fragment built without the channel index i.
                ZhengWuFragment fragment = ZhengWuFragment.newInstance(channelBean);
                fragment.setTitle(channelBean.getCnname());
                list.add(fragment);
            } else if ("6".equals(channelBean.getType())) {
                NewsItemFragmentDYH fragment = NewsItemFragmentDYH.newInstance(i, channelBean);
                fragment.setTitle(channelBean.getCnname());
                list.add(fragment);
            } else if ("7".equals(channelBean.getType())) {
                News_LeaderAndNews_Fragment fragment = News_LeaderAndNews_Fragment.newInstance(i, channelBean);
                fragment.setTitle(channelBean.getCnname());
                list.add(fragment);
            } else {
                list.add(NewsItemFragmentMain.newInstance(i, channelBean));
            }

        }
        setFragments(list);
    }

    TextView tv;

    @Override
    public CharSequence getPageTitle(int position) {
        // Every fragment in the list must be a NewsBaseFragment; any other class throws
        // ClassCastException here.
        return ((NewsBaseFragment) fragments.get(position)).getTitle();
    }
}
