/*
 * Hosts two swipeable tabs, 晒照 and 报料, above a MagicIndicator tab strip. The titles array sets how
 * many pages both the indicator and the pager show. The fragments list must hold one page per
 * title, in the same order. initView builds the indicator and initData fills the list and attaches
 * the adapter. This fragment listens for page changes and passes each one on to the indicator,
 * which keeps the tab highlight in step with swipes.
 */
package com.belvaren.cloud.linfen.module.hudong_SJZ;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.belvaren.cloud.linfen.R;
import com.belvaren.cloud.linfen.app.BaseFragment;
import com.belvaren.cloud.linfen.custorm.MyPagerTitleView;
import com.belvaren.cloud.linfen.module.baoliao.BaoliaoGuangchangFragment;
import com.belvaren.cloud.linfen.module.faxian.ShaizhaoFragment;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

public class HudongMainFragment extends BaseFragment implements ViewPager.OnPageChangeListener {
    @BindView(R.id.magic_indicator)
    MagicIndicator magic_indicator;
    @BindView(R.id.news_pager)
    ViewPager newsPager;

    /**
     * Order matters: index 0 goes with the first fragment added in initData, index 1 with the
     * second.
     */
    private String[] titles = {"晒照", "报料"};

    private CommonNavigator commonNavigator;
    private List<BaseFragment> fragments = new ArrayList<>();

    public static HudongMainFragment newInstance() {

        return new HudongMainFragment();
    }

    @Override
    public void initView() {
        setIndicator();
    }

    @Override
    public void initData() {
        fragments.add(ShaizhaoFragment.newInstance(0));
        // Passing false gives the 报料 tab its own setting for this fragment; its meaning lies in
        // BaoliaoGuangchangFragment.
        fragments.add(BaoliaoGuangchangFragment.newInstance(false));

        FragmentPagerAdapter adapter = new FragmentPagerAdapter(fm) {
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                // The count comes from titles, not from fragments. With two titles, getItem only
                // ever asks for positions 0 and 1, so extra list entries are never shown and a
                // missing one would throw.
                return titles.length;
            }
        };
        newsPager.setAdapter(adapter);
        // Without this listener the indicator would not move when the user swipes between pages.
        newsPager.addOnPageChangeListener(this);

    }



    private void setIndicator() {
        commonNavigator = new CommonNavigator(activity);
        // With adjust mode off, titles keep their natural width and the strip scrolls instead of
        // stretching the tabs to fill the width.
        commonNavigator.setAdjustMode(false);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titles == null ? 0 : titles.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {

                MyPagerTitleView simplePagerTitleView = new MyPagerTitleView(context);

                simplePagerTitleView.setNormalColor(getResources().getColor(R.color.color_222222));

                simplePagerTitleView.setSelectedColor(getResources().getColor(R.color.color_333333));

                simplePagerTitleView.setText(titles[index]);

                // Tapping a title only changes the pager page; the indicator then updates through
                // the forwarded onPageSelected.
                simplePagerTitleView.setOnClickListener(view -> newsPager.setCurrentItem(index));


                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY draws the line at the fixed x34 width set next, whatever the
                // title's width.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineWidth(getResources().getDimensionPixelSize(R.dimen.x34));
                indicator.setColors(getResources().getColor(R.color.colorPrimary));
                indicator.setRoundRadius(getResources().getDimensionPixelSize(R.dimen.x3));
                return indicator;
            }
        });

        magic_indicator.setNavigator(commonNavigator);
    }

    /**
     * These three callbacks pass the pager's scroll state to the indicator, since nothing else
     * connects the two.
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

    @Override
    public int setMyContentView() {
        return R.layout.layout_hudongmain_fragment;
    }
}
