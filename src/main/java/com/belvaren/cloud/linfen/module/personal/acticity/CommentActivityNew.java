/*
 * Shows a two-page comment screen: a ViewPager with two MyCommFragment_News pages, created with
 * "1" and "2", under a MagicIndicator tab strip whose titles come from mList. onCreate fills mList
 * and fragments before calling init, which sets the title, builds the indicator and attaches the
 * pager adapter, so both lists must exist first. Pager and indicator stay in step in two
 * directions: pager callbacks are forwarded to the indicator, and tapping a title moves the pager.
 * collect_type and collect_viewpager must be bound before init runs, or it dereferences null.
 */
package com.belvaren.cloud.linfen.module.personal.acticity;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.util.TypedValue;
import android.view.View;

import com.belvaren.cloud.linfen.R;
import com.belvaren.cloud.linfen.app.BaseFragment;
import com.belvaren.cloud.linfen.app.FragmentVPAdapter;
import com.belvaren.cloud.linfen.app.ToolBarActivity_primarytop;
import com.belvaren.cloud.linfen.custorm.MyCollectionPagerTitleView;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

public class CommentActivityNew extends ToolBarActivity_primarytop {

    /**
     * Assigned by CommentActivityNew_ViewBinding, which is why these fields are not private.
     */
    MagicIndicator collect_type;
    ViewPager collect_viewpager;

    private CommonNavigator commonNavigator;

    /**
     * Tab titles. Their order must match fragments, because tapping title i selects pager page i.
     */
    private List<String> mList;
    private List<BaseFragment> fragments;
    private FragmentVPAdapter adapter;

    @Override
    public void initData() {
        super.initData();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Titles and fragments are added in the same order, so the first title pairs with the
        // fragment created with "1" and the second with "2".
        mList = new ArrayList<>();
        mList.add("新闻");
        mList.add("临汾号");
        fragments = new ArrayList<>();
        MyCommFragment_News mCommFragment_news = MyCommFragment_News.newInstance("1",0);
        fragments.add(mCommFragment_news);
        MyCommFragment_News mCommFragment_art = MyCommFragment_News.newInstance("2",0);
        fragments.add(mCommFragment_art);
        // init reads both lists, so it must run only after they are filled.
        init();
    }

    private void init() {
        setTvTitle("我的评论");
        setIndicator();
        adapter = new FragmentVPAdapter(getSupportFragmentManager());
        adapter.setFragments(fragments);
        collect_viewpager.setAdapter(adapter);
        // Forwards every pager callback to the indicator so the underline and title colours follow
        // swipes. Without it the tab strip would not track the pager at all.
        collect_viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                collect_type.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                collect_type.onPageSelected(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                collect_type.onPageScrollStateChanged(state);
            }
        });
    }

    private void setIndicator() {
        commonNavigator = new CommonNavigator(activity);
        // Adjust mode spreads the titles across the full width instead of letting them scroll.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // A null list yields an empty strip, though here mList is always set before this
                // adapter is built.
                return mList == null ? 0 : mList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                MyCollectionPagerTitleView clipPagerTitleView = new MyCollectionPagerTitleView(context);
                clipPagerTitleView.setNormalColor(Color.parseColor("#BFBFBF"));
                clipPagerTitleView.setSelectedColor(Color.parseColor("#CC0000"));
                clipPagerTitleView.setText(mList.get(index));
                clipPagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.x30));
                clipPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Passing false jumps straight to the page without animation. The
                        // page-change listener above then updates the indicator.
                        collect_viewpager.setCurrentItem(index, false);
                    }
                });
                return clipPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY draws the line at the fixed width set below rather than at the
                // title's width.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineWidth(getResources().getDimensionPixelSize(R.dimen.x34));
                indicator.setColors(getResources().getColor(R.color.colorPrimary));
                indicator.setRoundRadius(getResources().getDimensionPixelSize(R.dimen.x3));
                return indicator;
            }
        });
        collect_type.setNavigator(commonNavigator);
    }

    @Override
    public int setMyContentView() {
        return R.layout.activity_collection_new;
    }
}
