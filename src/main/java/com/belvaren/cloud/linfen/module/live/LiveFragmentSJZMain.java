/*
 * Hosts a live section as a ViewPager with a MagicIndicator tab strip above it. The titles array
 * drives both the tab count and the pager's page count, and the fragments list supplies the pages,
 * so the two must stay the same length. initView pads the top bar and builds the tab strip.
 * initData fills the pages, attaches the adapter and registers this fragment as the page listener,
 * whose callbacks forward pager movement to the indicator. A tab click moves the pager, which then
 * updates the indicator through those same callbacks.
 */
package com.belvaren.cloud.linfen.module.live;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.belvaren.cloud.linfen.R;
import com.belvaren.cloud.linfen.app.BaseFragment;
import com.belvaren.cloud.linfen.custorm.MyPagerTitleView;
import com.belvaren.cloud.linfen.model.news.NewsChannelBean;
import com.belvaren.cloud.linfen.module.zhengwu_shijiazhuang.LiveFragmentSJZFragment;
import com.belvaren.cloud.linfen.utils.ViewPaddingTopUtil;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

public class LiveFragmentSJZMain extends BaseFragment implements ViewPager.OnPageChangeListener {
    public static LiveFragmentSJZMain newInstance() {
        return new LiveFragmentSJZMain();
    }

    @BindView(R.id.top_root)
    LinearLayout top_root;
    @BindView(R.id.magic_indicator)
    MagicIndicator magic_indicator;
    @BindView(R.id.news_pager)
    ViewPager newsPager;

    private CommonNavigator commonNavigator;
    /**
     * The page to open once the pager is filled, kept in a field so it can be set before the views
     * exist.
     */
    private int defaultposition = 0;

    private String[] titles = new String[]{
            "正在直播"
    };
    private List<BaseFragment> fragments = new ArrayList<>();

    @Override
    public int setMyContentView() {
        return R.layout.layout_livemain_fragment;
    }

    @Override
    public void initView() {
        try {
            // A failure in the padding helper is only printed, so the tab strip is still built.
            ViewPaddingTopUtil.setViewPaddingTop(activity, top_root);
        } catch (Exception e) {
            e.printStackTrace();
        }
        setIndicator();
    }

    @Override
    public void initData() {
        NewsChannelBean bean = new NewsChannelBean();
        bean.setTid("1084");
        // This list must match titles in length and order, because getCount below reads titles
        // while getItem indexes this list.
        fragments.add(LiveFragmentSJZFragment.newInstance());
        FragmentPagerAdapter adapter = new FragmentPagerAdapter(fm) {
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                // With one title and one fragment, getCount is 1 and getItem(0) returns the live
                // fragment; a title added without a matching fragment would make getItem throw
                // IndexOutOfBoundsException.
                return titles.length;
            }
        };
        newsPager.setAdapter(adapter);
        newsPager.addOnPageChangeListener(this);
        // Guards against an out-of-range default: with one page, a stored default of 0 is applied,
        // while 1 or more is ignored and the pager stays on page 0.
        if (fragments.size() > getDefaultposition())
            newsPager.setCurrentItem(getDefaultposition());
    }

    private void setIndicator() {
        commonNavigator = new CommonNavigator(activity);
        // With adjust mode off, each title keeps its own width instead of all titles being spread
        // evenly across the strip.
        commonNavigator.setAdjustMode(false);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titles == null ? 0 : titles.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                MyPagerTitleView titleView = new MyPagerTitleView(context);
                titleView.setNormalColor(Color.parseColor("#777777"));
                titleView.setSelectedColor(Color.parseColor("#222222"));
                titleView.setText(titles[index]);
                titleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // index is final, so each title's listener keeps its own tab position.
                        newsPager.setCurrentItem(index);
                    }
                });
                return titleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY draws the line at the fixed width set on the next line rather than
                // at the title's width.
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

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // Each pager callback is passed straight to the indicator, so its line and title colors
        // follow swipes as well as clicks.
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


    public int getDefaultposition() {
        return defaultposition;
    }

    public void setDefaultposition(int defaultposition) {
        // Before the views are bound, newsPager is null, so the value is only stored and initData
        // applies it later.
        if (newsPager != null && fragments != null) {
            if (fragments.size() > defaultposition) {
                newsPager.setCurrentItem(defaultposition);
            }
        }
        // The value is stored in every case, so a position that could not be applied now is still
        // the one initData checks; for example, setDefaultposition(0) before binding stores 0, and
        // initData later sees 1 > 0 and selects page 0.
        this.defaultposition = defaultposition;
    }
}
