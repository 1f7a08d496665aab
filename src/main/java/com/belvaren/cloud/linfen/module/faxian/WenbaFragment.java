/*
 * Builds the question-and-answer page: a horizontal strip of topic types above a two-tab pager of
 * WenbaLastestFragment lists (positions 0 and 1, labelled by titles) under a MagicIndicator tab
 * bar. The pager listener forwards scroll and selection events to the indicator and calls init()
 * on the page being scrolled, which is how a tab's list gets its first load. The topic strip loads
 * through getData, either in initData when this fragment's own position is 0 or on the first
 * init() call. isinited keeps those two paths from requesting twice.
 */
package com.belvaren.cloud.linfen.module.faxian;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.belvaren.cloud.linfen.R;
import com.belvaren.cloud.linfen.custorm.MyPagerTitleViewMain;
import com.belvaren.cloud.linfen.module.faxian.adapter.WenbaTopictypeAdapter;
import com.belvaren.cloud.linfen.module.news.NewsBaseFragment;
import com.belvaren.cloud.linfen.module.tencentvideo.bean.VideoChannelBean;
import com.belvaren.cloud.linfen.module.video.adapter.FragmentVideoAdapter;
import com.belvaren.cloud.linfen.net.Factory;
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
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class WenbaFragment extends NewsBaseFragment {

    RecyclerView mRecyclerView;
    ViewPager newsPager;
    MagicIndicator magic_indicator;

    private CommonNavigator commonNavigator;//标题栏
    private WenbaTopictypeAdapter mAdapter;
    private FragmentVideoAdapter adapter;

    //悬浮的viewpager的标题
    private String[] titles = new String[]{"最新", "热点"};
    /**
     * Set before the first topic request, so initData and init together load at most once.
     */
    private boolean isinited = false;
    /**
     * Index this fragment was created with; stays -1 if the arguments carry no position.
     */
    private int position = -1;

    private List<Fragment> faxianItemFragment = new ArrayList<Fragment>();

    public static WenbaFragment newInstance(int position) {
        WenbaFragment wenbaFragment = new WenbaFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("position", position);
        wenbaFragment.setArguments(bundle);
        return wenbaFragment;
    }

    @Override
    public void initView() {
        // Falls back to the current -1 when the bundle has no position, so initData then skips
        // loading.
        position = getArguments().getInt("position", position);
        // Cleared first so that a repeated initView does not add a second pair of pages.
        faxianItemFragment.clear();
        faxianItemFragment.add(WenbaLastestFragment.newInstance(0));
        faxianItemFragment.add(WenbaLastestFragment.newInstance(1));
        newsPager.setAdapter(adapter = new FragmentVideoAdapter(fm, faxianItemFragment, titles));
        adapter.setFragments(faxianItemFragment);
        // The limit equals the page count, 2, so neither tab's fragment is destroyed while the
        // other one is shown.
        newsPager.setOffscreenPageLimit(adapter.getCount());
        newsPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                magic_indicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
                // Here position is the page being scrolled, not the field. init() can run on every
                // scroll frame, so each page relies on its own guard to load only once.
                if (adapter.getItem(position) instanceof NewsBaseFragment) {
                    NewsBaseFragment fragment = (NewsBaseFragment) adapter.getItem(position);
                    fragment.init();
                }
            }

            @Override
            public void onPageSelected(int position) {
                magic_indicator.onPageSelected(position);
                commonNavigator.onPageSelected(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                magic_indicator.onPageScrollStateChanged(state);
            }
        });

        commonNavigator = new CommonNavigator(activity);
        // With adjust mode off, the titles are not stretched to fill the bar.
        commonNavigator.setAdjustMode(false);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {

            @Override
            public int getCount() {
                return titles.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                MyPagerTitleViewMain simplePagerTitleView = new MyPagerTitleViewMain(context);
                // The normal and selected colors are the same, so only the indicator line marks
                // the active tab.
                simplePagerTitleView.setNormalColor(Color.parseColor("#333333"));
                simplePagerTitleView.setSelectedColor(Color.parseColor("#333333"));
                simplePagerTitleView.setText(titles[index]);
                // Tapping a title moves the pager, and the pager's listener then updates the
                // indicator.
                simplePagerTitleView.setOnClickListener(view -> WenbaFragment.this.newsPager.setCurrentItem(index));
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY draws the line at the fixed width set below rather than at the
                // title's width.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineWidth(getResources().getDimensionPixelSize(R.dimen.x36));
                indicator.setLineHeight(getResources().getDimensionPixelSize(R.dimen.x4));
                indicator.setColors(Color.parseColor("#FF4D75"));
                indicator.setRoundRadius(getResources().getDimensionPixelSize(R.dimen.x2));
                return indicator;
            }
        });
        magic_indicator.setNavigator(commonNavigator);

        LinearLayoutManager manager = new LinearLayoutManager(activity);
        // Horizontal, so the topic types scroll as a single row.
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setAdapter(mAdapter = new WenbaTopictypeAdapter());
    }

    @Override
    public void initData() {
        super.initData();
        // Only the fragment created for position 0 loads here; any other waits for init().
        if(position == 0){
            isinited = true;
            getData();
        }
    }

    @Override
    public void init() {
        super.init();
        // Returns if a load has already started from initData or from an earlier init().
        if (isinited) return;
        isinited = true;
        getData();
    }

    private void getData() {
        Map<String, String> param = new HashMap<>();
        // Uses topic type 3 and a single page of 20 items, with no paging.
        param.put("type", String.valueOf(3));
        param.put("page", "1");
        param.put("offset", "20");
        Factory.provideHttpService()
                .getVideoTopics(ParamUtils.getRequestParam(param))
                .onBackpressureBuffer()
                .subscribeOn(Schedulers.io())
                .filter(bean -> true)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        bean -> showWenbaData(bean),
                        e -> LogUtils.e("throwable--" + e.getMessage())
                );
    }

    private void showWenbaData(VideoChannelBean bean) {
        // Code 209 and any other non-200 code leave the strip unchanged.
        if("209".equals(bean.code))return;
        if ("200".equals(bean.code)) {
            VideoChannelBean bean1 = new VideoChannelBean();
            // ChannelBean is an inner class, so the placeholder needs an enclosing
            // VideoChannelBean instance.
            VideoChannelBean.ChannelBean channelBean = bean1.new ChannelBean();
            channelBean.setContent("全部话题");
            // Inserts the placeholder "全部话题" (all topics) item at index 0 so it leads the strip;
            // this changes the reply's own list before it is handed to the adapter.
            bean.data.getLists().add(0,channelBean);
            mAdapter.setNewData(bean.data.getLists());
        }
    }

    @Override
    public int setMyContentView() {
        return R.layout.layout_wenba_fragment;
    }
}
