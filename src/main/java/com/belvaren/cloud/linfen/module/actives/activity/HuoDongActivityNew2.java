/*
 * Builds a tabbed screen of activity channels. onCreate binds the tab strip to the pager first,
 * then requests the channel list. Only responses with code "200" pass the filter. For those, one
 * HuodongFragmentNew is created per channel and placed in the pager adapter. Any other code, or an
 * error, leaves the pager without tabs and only logs.
 */
package com.belvaren.cloud.linfen.module.actives.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import com.belvaren.cloud.linfen.R;
import com.belvaren.cloud.linfen.app.ToolBarActivity;
import com.belvaren.cloud.linfen.model.SuperEntity;
import com.belvaren.cloud.linfen.model.active.ActiveTypeListEntity;
import com.belvaren.cloud.linfen.model.huodong.HuodongChannelBean;
import com.belvaren.cloud.linfen.module.actives.adapter.FragmentHuodongAdapterNew;
import com.belvaren.cloud.linfen.module.actives.fragment.HuodongFragmentNew;
import com.belvaren.cloud.linfen.net.Factory;
import com.belvaren.cloud.linfen.utils.LogUtils;
import com.belvaren.cloud.linfen.utils.ParamUtils;
import com.qmuiteam.qmui.widget.QMUITabSegment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import butterknife.BindView;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * 活动二级页面
 */

public class HuoDongActivityNew2 extends ToolBarActivity{
    @BindView(R.id.title_toolbar)
    TextView title_toolbar;
    @BindView(R.id.tabs)
    QMUITabSegment tabs;
    @BindView(R.id.huodong_pager)
    ViewPager pager;
    private List<HuodongChannelBean> channelBeanList;
    private FragmentHuodongAdapterNew adapter;
    private List<Fragment> huodngFragmentList;
    /**
     * Set in onCreate before gettabs, because the adapter created in the response callback is
     * built with it.
     */
    protected android.support.v4.app.FragmentManager fm;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setToolBarVisiable(true);
        title_toolbar.setText("活动");
        fm = getSupportFragmentManager();
        initTab();
        // initTab must run first so the tab strip is already attached to the pager when the
        // adapter arrives.
        gettabs();
    }

    private void gettabs() {
        huodngFragmentList = new ArrayList<>();
        channelBeanList = new ArrayList<>();
        LogUtils.i("init", "gettabs");
        Map<String,String> map = new HashMap<>();
        map.put("siteid","1");
        Factory.provideHttpService().getActiveTypeList(ParamUtils.getRequestParam(map))
                .subscribeOn(Schedulers.io())
                .filter(new Func1<SuperEntity, Boolean>() {
                    @Override
                    public Boolean call(SuperEntity entity) {
                        LogUtils.i("gettab filter code:" + entity.code);
                        if (!"200".equals(entity.code)) {
                            return false;
                        }
                        return true;
                    }
                }).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ActiveTypeListEntity>() {
                    @Override
                    public void call(ActiveTypeListEntity entity) {
                            channelBeanList = entity.data;
                            tabs.notifyDataChanged();
                            // The adapter is built and set on the pager while huodngFragmentList
                            // is still empty; the loop below fills that list and setFragments
                            // hands it over.
                            adapter = new FragmentHuodongAdapterNew(fm,huodngFragmentList,channelBeanList);
                            pager.setAdapter(adapter);
                            for (int i=0 ; i<channelBeanList.size(); i++) {
                                HuodongFragmentNew hfn = HuodongFragmentNew.newInstance(channelBeanList.get(i),false);
                                huodngFragmentList.add(i, hfn);
                            }
                        adapter.setFragments(huodngFragmentList);
                            // Keeps every channel page in memory. For example, 4 channels give 4
                            // fragments and an offscreen limit of 4, so switching tabs does not
                            // recreate them.
                            pager.setOffscreenPageLimit(adapter.getCount());
                            pager.setCurrentItem(0);
                    }
                },new Action1<Throwable>() {
                    @Override
                    public void call(Throwable e) {
                        // Failures are only logged; the screen stays on the empty pager.
                        LogUtils.i("get huodongtabs throwable:" + e.toString());
                    }
                });
    }


    private void initTab() {
        tabs.setDefaultNormalColor(Color.parseColor("#777777"));
        tabs.setDefaultSelectedColor(getResources().getColor(R.color.colorPrimary));
        tabs.setHasIndicator(true);
        // Passes 0 as the tab mode.
        tabs.setMode(0);
        tabs.setIndicatorPosition(false);
        tabs.setIndicatorWidthAdjustContent(true);
        // Ties tab selection to the pager in both directions.
        tabs.setupWithViewPager(pager,true,true);
    }

    @Override
    public int setMyContentView() {
        return R.layout.activity_huodong_layout;
    }
}
