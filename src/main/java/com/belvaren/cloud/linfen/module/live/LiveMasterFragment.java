/*
 * Hosts a two-tab screen: a ViewPager holds a live-show page and a media page, with a
 * MagicIndicator title strip above it. initView builds the page list and adapter and forwards
 * every pager scroll event to the indicator. initData builds the indicator's titles and underline,
 * and a tap on a title moves the pager, so the two views drive each other in both directions.
 * mTitle is shared by the pager adapter and the navigator, so its length must match the number of
 * fragments added.
 */
package com.belvaren.cloud.linfen.module.live;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.belvaren.cloud.linfen.R;
import com.belvaren.cloud.linfen.app.BaseFragment;
import com.belvaren.cloud.linfen.custorm.VideoPagerTitleView;
import com.belvaren.cloud.linfen.module.live.fragment.ShowLiveFragment;
import com.belvaren.cloud.linfen.module.live.fragment.ShowMediaFragment;
import com.belvaren.cloud.linfen.module.tencentvideo.adapter.VideoPageAdapter;
import com.belvaren.cloud.linfen.utils.ViewPaddingTopUtil;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

public class LiveMasterFragment extends BaseFragment {
    ViewPager mViewPager;
    MagicIndicator mMagicIndicator;
    View live_fragment_root;

    /**
     * Tab titles in page order; index i labels fragments.get(i), and getCount below takes the tab
     * count from this array.
     */
    private String[] mTitle = {"直播秀", "视听"};
    private List<Fragment> fragments = new ArrayList<>();
    public static LiveMasterFragment newInstance() {
        return new LiveMasterFragment();
    }

    @Override
    public void initView() {
        mImmersionBar.statusBarDarkFont(true).statusBarColor(R.color.transparent).init();
        ViewPaddingTopUtil.setViewPaddingTop(activity, live_fragment_root);
        // Cleared first so that a repeated initView call does not append a second pair of pages.
        fragments.clear();
        fragments.add(ShowLiveFragment.newInstance());
        fragments.add(ShowMediaFragment.newInstance());

        mViewPager.setCurrentItem(0);
        // With a limit equal to the page count (2), neither page is destroyed while the other is
        // shown, so each keeps its state across switches.
        mViewPager.setOffscreenPageLimit(fragments.size());
        mViewPager.setAdapter(new VideoPageAdapter(fm, fragments,mTitle));
        // The indicator learns about swipes only through these forwarded calls; without this
        // listener its underline would not follow the pager.
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                mMagicIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                mMagicIndicator.onPageSelected(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                mMagicIndicator.onPageScrollStateChanged(state);
            }
        });

    }

    @Override
    public void initData() {
        CommonNavigator commonNavigator = new CommonNavigator(activity);
        // With adjust mode off, the titles keep their own width instead of splitting the strip's
        // width equally.
        commonNavigator.setAdjustMode(false);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return mTitle.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                VideoPagerTitleView simplePagerTitleView = new VideoPagerTitleView(context);
                simplePagerTitleView.setNormalColor(Color.parseColor("#333333"));
                // The normal and selected colours are the same, so the selected tab is marked only
                // by the underline.
                simplePagerTitleView.setSelectedColor(Color.parseColor("#333333"));
                simplePagerTitleView.setText(mTitle[index]);
                // index is final because the lambda captures it; tapping title i moves the pager
                // to page i with its default animation.
                simplePagerTitleView.setOnClickListener(v -> mViewPager.setCurrentItem(index));
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY draws the line at the fixed width set below, not at the width of
                // the title.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineWidth(getResources().getDimensionPixelSize(R.dimen.x32));
                indicator.setLineHeight(getResources().getDimensionPixelSize(R.dimen.x5));
                indicator.setYOffset(getResources().getDimensionPixelSize(R.dimen.x8));
                indicator.setColors(Color.parseColor("#F04651"));
                indicator.setRoundRadius(getResources().getDimensionPixelSize(R.dimen.x3));
                return indicator;
            }
        });
        mMagicIndicator.setNavigator(commonNavigator);
        // Marks tab 0 in the indicator directly and moves the pager there without animation, so
        // both start on the first page even if no page-change event fires.
        mMagicIndicator.onPageSelected(0);
        mViewPager.setCurrentItem(0, false);
    }

    @Override
    public int setMyContentView() {
        return R.layout.fragment_live_master;
    }
}
