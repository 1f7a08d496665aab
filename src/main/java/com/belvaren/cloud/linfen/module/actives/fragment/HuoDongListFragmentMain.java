/*
 * Shows the activity channels as a scrollable tab strip above a ViewPager. initView captures the
 * fragment manager and styles the tab segment, and initData requests the channel list. When the
 * response has code "200", one HuodongFragmentNew is created per channel and placed in the pager.
 * The pager and tabs fields are filled by the matching view binding and must be set before
 * initView runs.
 */
package com.belvaren.cloud.linfen.module.actives.fragment;

import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;

import com.belvaren.cloud.linfen.R;
import com.belvaren.cloud.linfen.model.huodong.HuodongChannelBean;
import com.belvaren.cloud.linfen.module.actives.adapter.FragmentHuodongAdapterNew;
import com.belvaren.cloud.linfen.module.news.NewsBaseFragment;
import com.belvaren.cloud.linfen.net.Factory;
import com.belvaren.cloud.linfen.utils.LogUtils;
import com.belvaren.cloud.linfen.utils.ParamUtils;
import com.qmuiteam.qmui.widget.QMUITabSegment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class HuoDongListFragmentMain extends NewsBaseFragment {
    ViewPager pager;
    QMUITabSegment tabs;
    protected FragmentManager fm;
    private FragmentHuodongAdapterNew adapter;
    private List<HuodongChannelBean> channelBeanList;
    private List<Fragment> huodngFragmentList;

    @Override
    public void initView() {
        fm = getFragmentManager();
        initTab();
    }

    @Override
    public void initData() {
        gettabs();
    }

    public static HuoDongListFragmentMain newInstance() {
        return new HuoDongListFragmentMain();
    }

    /**
     * 请求tab
     */
    private void gettabs() {
        // Both lists are recreated on each call, so a repeat request starts from empty lists
        // instead of appending.
        huodngFragmentList = new ArrayList<>();
        channelBeanList = new ArrayList<>();
        LogUtils.i("init", "gettabs");
        Map<String,String> params = new HashMap<>();
        Factory.provideHttpService().getActiveTypeList(ParamUtils.getRequestParam(params))
                .subscribeOn(Schedulers.io())
                .filter(entity -> {
                    LogUtils.i("gettab filter code:"+entity.code);
                    if ("200".equals(entity.code)) {
                        return true;
                    }
                    return false;
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(entity -> {
                        channelBeanList = entity.data;
                        tabs.notifyDataChanged();
                        // The adapter receives huodngFragmentList itself while it is still empty.
                        // The loop below fills that same list, which is how the pager sees the
                        // fragments.
                        adapter = new FragmentHuodongAdapterNew(fm, huodngFragmentList, channelBeanList);
                        pager.setAdapter(adapter);

                        for (int i = 0; i < channelBeanList.size(); i++) {
                            // Each channel gets a page fragment in channel mode (ismyactive false)
                            // at the same index as its title, so getItem and getPageTitle line up.
                            HuodongFragmentNew fragment = HuodongFragmentNew.newInstance(channelBeanList.get(i),false);
                            huodngFragmentList.add(i, fragment);

                        }
                        adapter.setFragments(huodngFragmentList);
                        // The offscreen limit equals the page count, so every channel fragment
                        // stays alive; with 5 channels the limit is 5.
                        pager.setOffscreenPageLimit(adapter.getCount());
                        pager.setCurrentItem(0);
                }, e -> {
                    LogUtils.i("get huodongtabs throwable:"+e.toString());
                });
    }

    private void initTab() {
        tabs.setDefaultNormalColor(Color.parseColor("#333333"));// 设置默认状态的字体颜色
        tabs.setDefaultSelectedColor(getResources().getColor(R.color.red_F44c29));//设置选中状态的字体颜色
        tabs.setHasIndicator(false);//隐藏底部的横线
        tabs.setMode(QMUITabSegment.MODE_SCROLLABLE);

        tabs.setupWithViewPager(pager, true, true); //给QMUITabSegment关联ViewPager

    }

    @Override
    public int setMyContentView() {
        return R.layout.activity_huodong_layout;
    }
}
