/*
 * Shows two news lists in a ViewPager and uses two TextViews as tabs. Page 0 loads a channel whose
 * tid is "1019", and page 1 loads one whose tid is "822". initData builds both NewsItemFragment
 * instances, hands them to a NewsFragmentPagerAdapter and wires the tabs. Page changes from
 * swiping and from tab clicks both keep exactly one tab in the selected state. It relies on the
 * bound views, so it must run after binding.
 */
package com.belvaren.cloud.linfen.module.news.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.belvaren.cloud.linfen.R;
import com.belvaren.cloud.linfen.model.news.NewsChannelBean;
import com.belvaren.cloud.linfen.module.news.NewsBaseFragment;
import com.belvaren.cloud.linfen.module.news.adapter.NewsFragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;

public class News_LeaderAndNews_Fragment extends NewsBaseFragment{

    private String mTitle;
    private NewsChannelBean leaderChannelBean;
    /**
     * Only the tid is set on these two beans; every other field keeps its default.
     */
    private NewsChannelBean newsChannelBean;

    @BindView(R.id.leaderandnews_leader_tv)
    TextView leaderandnews_leader_tv;

    @BindView(R.id.leaderandnews_news_tv)
    TextView leaderandnews_news_tv;

    @BindView(R.id.leaderandnews_viewpager)
    ViewPager leaderandnews_viewpager;

    private NewsFragmentPagerAdapter adapter;

    /**
     * List order is the page order. Index 0 must stay the leader tab and index 1 the news tab,
     * because the clicks and onPageSelected hard-code those positions.
     */
    List<Fragment> newsItemFragmentList = new ArrayList<>();

    @Override
    public int setMyContentView() {
        return R.layout.fragment_leaderandnews;
    }


    public static final News_LeaderAndNews_Fragment newInstance(int position, NewsChannelBean bean) {
        News_LeaderAndNews_Fragment fragment = new News_LeaderAndNews_Fragment();
        Bundle bundle = new Bundle();
        bundle.putInt("position", position);
        bundle.putSerializable("bean", bean);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initData() {
        super.initData();

        adapter = new NewsFragmentPagerAdapter(fm, activity);

        leaderChannelBean = new NewsChannelBean();
        leaderChannelBean.setTid("1019");
        // Both item fragments get 0 as their position argument; only the bean tells them apart.
        newsItemFragmentList.add(NewsItemFragment.newInstance(0,leaderChannelBean));

        newsChannelBean = new NewsChannelBean();
        newsChannelBean.setTid("822");//新闻
        NewsItemFragment itemFragment2 = NewsItemFragment.newInstance(0,newsChannelBean);
        newsItemFragmentList.add(itemFragment2);

        adapter.setFragments(newsItemFragmentList);

        leaderandnews_viewpager.setAdapter(adapter);
        // The tab state is set by hand here because adding the listener afterwards means no
        // page-change callback reports this first page.
        leaderandnews_viewpager.setCurrentItem(0);
        leaderandnews_leader_tv.setSelected(true);
        leaderandnews_news_tv.setSelected(false);

        leaderandnews_viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Any page other than 0 highlights the news tab, which holds while the adapter has
                // exactly two fragments.
                if(position==0){
                    leaderandnews_leader_tv.setSelected(true);
                    leaderandnews_news_tv.setSelected(false);
                }else {
                    leaderandnews_leader_tv.setSelected(false);
                    leaderandnews_news_tv.setSelected(true);
                }

            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        leaderandnews_leader_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The selection is set directly because setCurrentItem on the page already shown
                // fires no onPageSelected. When the page does change, the listener sets the same
                // state again.
                leaderandnews_leader_tv.setSelected(true);
                leaderandnews_news_tv.setSelected(false);
                leaderandnews_viewpager.setCurrentItem(0);
            }
        });

        leaderandnews_news_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                leaderandnews_leader_tv.setSelected(false);
                leaderandnews_news_tv.setSelected(true);
                leaderandnews_viewpager.setCurrentItem(1);
            }
        });
    }

    @Override
    public void setTitle(String mTitle) {
        // The title is only stored here and handed back by getTitle; nothing else in this class
        // reads it.
        this.mTitle = mTitle;
    }

    @Override
    public String getTitle() {
        return mTitle;
    }
}
