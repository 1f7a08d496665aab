/*
 * Top-level fragment with two tabs, TV first and radio second, shown in a ViewPager under a
 * MagicIndicator tab bar. initView builds the tab bar from titles, and initData builds the pages.
 * The two are linked in both directions: a tab click sets the pager's page, and this fragment,
 * registered as the pager's page-change listener, forwards every callback to the indicator. The
 * titles array drives both the tab count and the page count, so it must stay the same length and
 * order as the fragments list.
 */
package com.belvaren.cloud.linfen.module.shiting;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import com.belvaren.cloud.linfen.R;
import com.belvaren.cloud.linfen.app.BaseFragment;
import com.belvaren.cloud.linfen.custorm.MyPagerTitleView;
import com.belvaren.cloud.linfen.utils.ViewPaddingTopUtil;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

/**
 * 视听频道
 */
public class ShitingFragmentMain extends BaseFragment implements ViewPager.OnPageChangeListener{

    @BindView(R.id.top_root)
    LinearLayout top_root;
    @BindView(R.id.magic_indicator)
    MagicIndicator magic_indicator;
    @BindView(R.id.newsPager)
    ViewPager newsPager;

    private BroadcastFragment broadcastFragment;
    private TVFragment tvFragment;
    private CommonNavigator commonNavigator;
    private List<BaseFragment> fragments;
    /**
     * Tab labels, in the same order as the fragments list. Index 0 is the TV page and index 1 is
     * the radio page.
     */
    private String[] titles = {"看电视", "听广播"};

    public static ShitingFragmentMain newInstance() {
        return new ShitingFragmentMain();
    }

    @Override
    public int setMyContentView() {
        return R.layout.layout_livemain_fragment;
    }

    /**
     * Any exception from setting the top padding is only printed, so the tab bar is still built if
     * that step fails.
     */
    @Override
    public void initView() {
        try {
            ViewPaddingTopUtil.setViewPaddingTop(activity, top_root);
        } catch (Exception e) {
            e.printStackTrace();
        }
        setIndicator();
    }

    /**
     * The page count is taken from titles.length rather than from the fragments list. Adding a
     * fragment without a title, or a title without a fragment, breaks the pager.
     */
    @Override
    public void initData() {
        fragments = new ArrayList<>();
        tvFragment = TVFragment.newInstance();
        broadcastFragment = BroadcastFragment.newInstance();
        fragments.add(tvFragment);
        fragments.add(broadcastFragment);

        final FragmentPagerAdapter adapter = new FragmentPagerAdapter(fm) {
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return titles.length;
            }
        };
        newsPager.setAdapter(adapter);
        newsPager.addOnPageChangeListener(this);
    }
    /**
     * With adjust mode off, the tabs take their own widths instead of being stretched to fill the
     * bar. Each tab's click moves the pager to the tab's index.
     */
    private void setIndicator() {
        commonNavigator = new CommonNavigator(activity);
        commonNavigator.setAdjustMode(false);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titles == null ? 0 : titles.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                MyPagerTitleView pagerTitleView = new MyPagerTitleView(context);
                pagerTitleView.setNormalColor(Color.parseColor("#777777"));
                pagerTitleView.setSelectedColor(Color.parseColor("#222222"));
                pagerTitleView.setText(titles[index]);
                pagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        newsPager.setCurrentItem(index);
                    }
                });
                return pagerTitleView;
            }

            // MODE_EXACTLY makes the underline the fixed width given by setLineWidth instead of
            // the width of the title text. The width, height and corner radius come from dimension
            // resources.
            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineWidth(getResources().getDimensionPixelSize(R.dimen.x32));
                indicator.setLineHeight(getResources().getDimensionPixelSize(R.dimen.x5));
                indicator.setColors(Color.parseColor("#FD2A3C"));
                indicator.setRoundRadius(getResources().getDimensionPixelSize(R.dimen.x3));
                return indicator;
            }
        });
        magic_indicator.setNavigator(commonNavigator);

    }
    /**
     * This callback and the two below forward the pager's callbacks to the indicator, which keeps
     * the underline and the selected title in step with swipes.
     */
    @Override
    public void onPageScrolled(int i, float v, int i1) {
        magic_indicator.onPageScrolled(i, v, i1);
    }
    @Override
    public void onPageSelected(int i) {
        magic_indicator.onPageSelected(i);
    }

    @Override
    public void onPageScrollStateChanged(int i) {
        magic_indicator.onPageScrollStateChanged(i);
    }
}
