/*
 * Shows a channel's child columns as a title strip over a swipeable pager, with one list fragment
 * per child. initData reads the arguments, attaches a pager adapter that reads the fragments list
 * live, registers this class as the pager listener and then requests the child list. On a
 * response, mList is replaced, the title strip is rebuilt from it and a fragment is appended for
 * each child, after which the adapter is notified. Pager scroll events are forwarded to the
 * indicator so the strip tracks swipes, and title taps move the pager.
 */
package com.belvaren.cloud.linfen.module.news.fragment;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.belvaren.cloud.linfen.R;
import com.belvaren.cloud.linfen.app.BaseFragment;
import com.belvaren.cloud.linfen.model.news.ChildsBean;
import com.belvaren.cloud.linfen.model.news.NewsChannelBean;
import com.belvaren.cloud.linfen.module.news.NewsBaseFragment;
import com.belvaren.cloud.linfen.net.Factory;
import com.belvaren.cloud.linfen.utils.DeviceUtils;
import com.belvaren.cloud.linfen.utils.LogUtils;
import com.belvaren.cloud.linfen.utils.ParamUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.WrapPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ClipPagerTitleView;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class NewsItemFragmentWithChildren extends NewsBaseFragment implements ViewPager.OnPageChangeListener {
    MagicIndicator magic_indicator;
    /**
     * Child columns from the latest response. The title strip reads it by index, so it and the
     * fragments list must stay in the same order.
     */
    private List<ChildsBean> mList;
    /**
     * The pager's only data source. It is only ever appended to, so each title index matches the
     * fragment at the same index.
     */
    private List<BaseFragment> fragments;
    ViewPager newsPager;

    private CommonNavigator commonNavigator;

    private FragmentPagerAdapter adapter;
    private int position;
    private NewsChannelBean channelbean;

    public static NewsItemFragmentWithChildren newInstance(int position, NewsChannelBean newsChannelBean) {
        Bundle bundle = new Bundle();
        bundle.putInt("position", position);
        bundle.putSerializable("bean", newsChannelBean);
        NewsItemFragmentWithChildren newsItemFragmentWithChildren = new NewsItemFragmentWithChildren();

        newsItemFragmentWithChildren.setArguments(bundle);
        return newsItemFragmentWithChildren;
    }

    @Override
    public void initData() {
        position = getArguments().getInt("position");
        channelbean = (NewsChannelBean) getArguments().get("bean");
        mList = new ArrayList<>();
        fragments = new ArrayList<>();
        // getItem and getCount read fragments directly, so the notifyDataSetChanged call in
        // createFragments is what makes new pages appear.
        adapter = new FragmentPagerAdapter(fm) {
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }
        };
        newsPager.setAdapter(adapter);
        // The pager's callbacks arrive in onPageScrolled, onPageSelected and
        // onPageScrollStateChanged below, which forward them to the indicator.
        newsPager.addOnPageChangeListener(this);
        getChilds();
    }


    private void getChilds() {
        Map<String, String> map = new HashMap<>();
        map.put("tid", channelbean.getTid());
        map.put("siteId", "1");
        map.put("device", DeviceUtils.getMyUUID(activity));
        // The request runs on the io scheduler and the results are handled on the main thread.
        // Every response passes the filter whatever its code; only the log line differs.
        Factory.provideHttpService_Java().newsColumnsList(ParamUtils.getRequestParam(map)).subscribeOn(Schedulers.io())
                .filter(mChildsEntity -> {
                    if ("200".equals(mChildsEntity.code)) {
                        LogUtils.i("200--list>成功");
                        return true;
                    } else {
                        LogUtils.i("200--list>失败");
                        return true;
                    }
                }).observeOn(AndroidSchedulers.mainThread())
                .subscribe((mChildsEntity) -> {
                    LogUtils.i("getchildlist");
                    // getData may give null. getCount and createFragments both treat null as zero
                    // children.
                    mList = mChildsEntity.getData();
                    // The strip is built before the fragments, and both run on the main thread
                    // from this single callback.
                    setIndicator();
                    createFragments();

                        },
                        (e) -> {
                            LogUtils.i("异常-->" + e.toString());
                        });
    }


    private void createFragments() {
        if (mList != null && mList.size() > 0) {
            for (int i = 0; i < mList.size(); i++) {
                // Each child gets a new channel bean carrying only its tid; the child's index
                // becomes the fragment position.
                NewsChannelBean newsChannelBean = new NewsChannelBean();
                newsChannelBean.setTid(mList.get(i).getTid());
                NewsItemFragment newsItemFragment = NewsItemFragment.newInstance(i, newsChannelBean);
                fragments.add(newsItemFragment);
            }
        }
        // Runs even when no fragments were added, so the pager still reflects the current list.
        adapter.notifyDataSetChanged();

    }


    private void setIndicator() {
        commonNavigator = new CommonNavigator(activity);
        // With adjust mode off, titles keep their natural width and the strip can scroll, instead
        // of dividing the width evenly.
        commonNavigator.setAdjustMode(false);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return mList == null ? 0 : mList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ClipPagerTitleView clipPagerTitleView = new ClipPagerTitleView(context);
                clipPagerTitleView.setText(mList.get(index).getCnname());
                clipPagerTitleView.setTextColor(getResources().getColor(R.color.color_333333));
                // Black-grey text turns white where it overlaps the filled indicator, so the
                // selected title reads against the red background.
                clipPagerTitleView.setClipColor(Color.WHITE);
                clipPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Moves the pager. The page-change callbacks then update the indicator, so
                        // the tap needs no direct indicator call.
                        newsPager.setCurrentItem(index);
                    }
                });
                return clipPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // Draws a rounded filled shape behind the selected title, with its radius taken
                // from the x24 dimension.
                WrapPagerIndicator indicator = new WrapPagerIndicator(activity);
                indicator.setFillColor(Color.parseColor("#E32416"));
                indicator.setRoundRadius(getResources().getDimensionPixelSize(R.dimen.x24));
                return indicator;
            }
        });

        magic_indicator.setNavigator(commonNavigator);

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // Forwarding all three callbacks lets the indicator animate with the finger during a
        // swipe, not only after a page settles.
        magic_indicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
    }

    @Override
    public void onPageSelected(int position) {
        magic_indicator.onPageSelected(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        magic_indicator.onPageScrollStateChanged(state);
    }

    /**
     * Left empty; all setup happens in initData.
     */
    @Override
    public void initView() {

    }

    @Override
    public int setMyContentView() {
        return R.layout.layout_newsfragment_withchildren;
    }
}
