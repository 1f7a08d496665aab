/*
 * Shows a channel's sub-columns as a scrollable tab strip above a ViewPager with one page per
 * sub-column. initView reads the channel from the arguments and attaches a navigator whose adapter
 * reads the childs list. initData then requests the sub-columns, and the request needs the channel
 * that initView stored. When a response arrives, childs is replaced, the tabs are rebuilt and
 * getFragment builds the matching pages. The pager reports its scroll events back to this
 * fragment, which passes them on to the indicator so the tab highlight follows swipes.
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
import com.belvaren.cloud.linfen.model.news.ChildsEntity;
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
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class NewsColumnsItemFragment extends NewsBaseFragment implements ViewPager.OnPageChangeListener{

    /**
     * Receives the navigator in setIndicator and gets the pager's scroll callbacks forwarded from
     * the three OnPageChangeListener methods at the end of the class.
     */
    MagicIndicator myindicator;

    ViewPager mypager;

    private NewsChannelBean channelbean;
    private CommonNavigator commonNavigator;
    /**
     * Holds the sub-columns from the last response. The tab adapter and getFragment both index
     * into it, so tab i and page i always refer to the same entry.
     */
    private List<ChildsBean> childs;
    private List<BaseFragment> fragments;
    private String mTitle;

    /**
     * Stores the channel as a Serializable under "bean", which initView reads back. Bundle
     * arguments are restored when the system recreates the fragment.
     */
    public static final NewsColumnsItemFragment newInstance(int position, NewsChannelBean channelBean) {
        NewsColumnsItemFragment fragment = new NewsColumnsItemFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("position", position);
        bundle.putSerializable("bean", channelBean);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initView() {
        channelbean = (NewsChannelBean) getArguments().getSerializable("bean");
        setIndicator();
    }

    private void setIndicator() {

        commonNavigator = new CommonNavigator(activity);
        // With adjust mode off, titles keep their own width instead of sharing the strip equally,
        // so a long list of columns scrolls sideways.
        commonNavigator.setAdjustMode(false);

        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // The navigator can ask for the count as soon as it is attached, before initData
                // has created the list, so a null list counts as zero tabs.
                return childs == null ? 0 : childs.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ClipPagerTitleView clipPagerTitleView = new ClipPagerTitleView(context);
                clipPagerTitleView.setText(childs.get(index).getCnname());
                clipPagerTitleView.setTextColor(getResources().getColor(R.color.color_333333));
                // The clip colour is used for the part of the title covered by the filled
                // indicator, which gives white text on the red fill and dark text elsewhere.
                clipPagerTitleView.setClipColor(getResources().getColor(R.color.white));
                clipPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Only moves the pager. The pager's onPageSelected callback then moves the
                        // indicator, so both stay in step.
                        mypager.setCurrentItem(index);
                    }
                });
                return clipPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // Draws a filled shape that wraps the selected title.
                WrapPagerIndicator wrapPagerIndicator = new WrapPagerIndicator(activity);
                wrapPagerIndicator.setFillColor(Color.parseColor("#E32416"));
                return wrapPagerIndicator;
            }
        });

        myindicator.setNavigator(commonNavigator);

    }

    @Override
    public void initData() {
        // Starts from an empty list, so the tab count is zero until the response replaces it.
        childs = new ArrayList<>();
        getFuWuList();
    }

    @Override
    public void setTitle(String title) {
        mTitle = title;
    }

    @Override
    public String getTitle() {
        return mTitle;
    }

    @Override
    public int setMyContentView() {
        return R.layout.layout_column_new;
    }

    private void getFuWuList() {
        Map<String, String> map = new HashMap<>();
        // The column list is requested for this channel's tid, with a fixed siteId of "1" and the
        // device id.
        map.put("tid", channelbean.getTid());
        map.put("siteId", "1");
        map.put("device", DeviceUtils.getMyUUID(activity));
        Factory.provideHttpService_Java()
                .newsColumnsList(ParamUtils.getRequestParam(map))
                .subscribeOn(Schedulers.io())
                .filter(new Func1<ChildsEntity, Boolean>() {
                    @Override
                    public Boolean call(ChildsEntity childsEntity) {
                        // Both branches return true, so every response reaches the subscriber. The
                        // code check only decides which log line is written.
                        if ("200".equals(childsEntity.code)) {
                            LogUtils.i("200--list>成功");
                            return true;
                        } else {
                            LogUtils.i("200--list>失败");
                            return true;
                        }
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ChildsEntity>() {
                    @Override
                    public void call(ChildsEntity childsEntity) {
                        // The navigator is refreshed before the pages are built, so the new titles
                        // and the new pages come from the same list.
                        childs = childsEntity.data;
                        commonNavigator.notifyDataSetChanged();
                        getFragment();
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // A failed request is only logged, so the tabs and pages stay as they
                        // were.
                        LogUtils.i("异常-->" + throwable.toString());
                    }
                });
    }

    /**
     * Builds a fresh channel bean for each sub-column from its tid, cnname and type. A type_style
     * of "12" gets a ZhuantiFragment and any other value gets a NewsItemFragment. For example,
     * styles ["12", "3"] produce [ZhuantiFragment, NewsItemFragment].
     */
    private void getFragment() {
        fragments = new ArrayList<>();
        for (int i = 0; i < childs.size(); i++) {

            ChildsBean childsBean = childs.get(i);
            NewsChannelBean channelBean = new NewsChannelBean();
            channelBean.setTid(childsBean.getTid());
            channelBean.setCnname(childsBean.getCnname());
            channelBean.setType(childsBean.getType());
            if ("12".equals(childsBean.getType_style())) {
                ZhuantiFragment zhuantiFragment = ZhuantiFragment.newInstance(channelBean);
                fragments.add(zhuantiFragment);
            } else {
                //频道
                NewsItemFragment newsItemFragment = NewsItemFragment.newInstance(0, channelBean);
                fragments.add(newsItemFragment);
            }
        }
        // The adapter uses the base class's fm and serves pages by index from the fragments list
        // built above.
        mypager.setAdapter(new FragmentPagerAdapter(fm) {
            @Override
            public Fragment getItem(int i) {
                return (Fragment) fragments.get(i);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }
        });
        mypager.addOnPageChangeListener(this);
        // The offscreen limit is set to the page count, so once created every page stays alive.
        // For example, 5 columns give a limit of 5.
        mypager.setOffscreenPageLimit(fragments.size());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LogUtils.e("NanningItemFragment:onDestroyed!");
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        myindicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
    }

    @Override
    public void onPageSelected(int position) {
        myindicator.onPageSelected(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        myindicator.onPageScrollStateChanged(state);
    }
}
