/*
 * Shows the user's collected items as four swipeable tabs, one per content type. initView fills
 * the tab titles and the fragments in matching order, and initData turns the titles into an array
 * and hands titles and fragments to the SlidingTabLayout. Index i of tabList must stay paired with
 * index i of fragments, so any added tab needs a fragment at the same position.
 */
package com.belvaren.cloud.linfen.module.personal.acticity;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.belvaren.cloud.linfen.R;
import com.belvaren.cloud.linfen.app.ToolBarActivity_primarytop;
import com.belvaren.cloud.linfen.model.news.NewsChannelBean;
import com.belvaren.cloud.linfen.module.mine.MineCollectBliaoFragment;
import com.belvaren.cloud.linfen.module.mine.MineCollectFragment;
import com.belvaren.cloud.linfen.module.mine.MineCollectPicFragment;
import com.belvaren.cloud.linfen.module.mine.MineCollectVideoFragment;

import java.util.ArrayList;
import java.util.List;

public class CollectionActivity extends ToolBarActivity_primarytop {

    private List<NewsChannelBean> tabList = new ArrayList<>();
    private ArrayList<Fragment> fragments = new ArrayList<>();
    SlidingTabLayout slidingTabLayout;
    ViewPager viewPager;

    @Override
    public void initView() {

        setTvTitle("我的收藏");
        tabList.add(new NewsChannelBean("新闻"));
        tabList.add(new NewsChannelBean("晒照"));
        tabList.add(new NewsChannelBean("报料"));
        tabList.add(new NewsChannelBean("短视频"));
        fragments.add(MineCollectFragment.getInstance());
        fragments.add(MineCollectPicFragment.getInstance());
        fragments.add(MineCollectBliaoFragment.getInstance());
        fragments.add(MineCollectVideoFragment.getInstance());

    }

    @Override
    public int setMyContentView() {
        return R.layout.activity_collection;
    }

    @Override
    public void initData() {
        // Builds the title array from the channel names. tabList must already be filled by
        // initView, or the array would be empty.
        String[] s = new String[tabList.size()];
        for (int i = 0; i < tabList.size(); i++) {
            s[i] = tabList.get(i).getCnname();
        }

        // Setting the limit to the tab count (4 here) keeps every collection page alive while the
        // user swipes, so no page is rebuilt on return.
        viewPager.setOffscreenPageLimit(tabList.size());
        slidingTabLayout.setViewPager(viewPager, s, this, fragments);

    }
}
