/*
 * Hosts one subscription-account category page: a vertical tab strip on the left drives a
 * ViewPager on the right, with one DYHListFragment per child type of the DyhFatherType passed in
 * through the arguments. newInstance stores the position and category in the argument Bundle,
 * onCreate reads them back, and onCreateView inflates the two views. The page at position 0 builds
 * its tabs right away; any other page waits until the parent calls init(). The inited flag keeps
 * the tabs from being built twice.
 */
package com.belvaren.cloud.linfen.module.dyh_new;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.belvaren.cloud.linfen.R;
import com.belvaren.cloud.linfen.module.news.NewsBaseFragment;
import com.belvaren.cloud.linfen.module.news.adapter.NewsFragmentPagerAdapter;
import com.belvaren.cloud.linfen.module.zhoukouhao.DYHListFragment;
import com.belvaren.cloud.linfen.module.zhoukouhao.model.DyhFatherType;
import com.belvaren.cloud.linfen.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

import q.rorbin.verticaltablayout.VerticalTabLayout;
import q.rorbin.verticaltablayout.widget.TabView;

public class DingYueHaoFragmentNew extends NewsBaseFragment {

    private VerticalTabLayout left_tab;
    private ViewPager right_pager;

    private NewsFragmentPagerAdapter adapter;

    /**
     * Index of this page in the parent pager; only 0 makes onCreateView build the tabs itself.
     */
    private int position = 0;
    private DyhFatherType fathertype;
    /**
     * Set once getTabs has run from either onCreateView or init, so a later init call does
     * nothing.
     */
    private boolean inited = false;

    /**
     * Puts the page index under "position" and the category under "bean". onCreate reads both
     * keys, so create instances through this method and not the bare constructor.
     */
    public static final DingYueHaoFragmentNew newInstance(int position, DyhFatherType fatherType) {
        DingYueHaoFragmentNew bf = new DingYueHaoFragmentNew();
        Bundle bundle = new Bundle();
        bundle.putInt("position", position);
        bundle.putSerializable("bean", fatherType);
        bf.setArguments(bundle);
        return bf;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        position = getArguments().getInt("position");
        fathertype = (DyhFatherType) getArguments().get("bean");

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dingyuehao_prlistview, container, false);
        left_tab = (VerticalTabLayout) view.findViewById(R.id.vertical_tablayout);
        right_pager = (ViewPager) view.findViewById(R.id.mypager);
        // The first page is visible at once, so it fills its pager here; the other pages are
        // filled lazily when init() runs.
        if (position == 0) {
            getTabs();
            inited = true;
        }
        return view;
    }

    private void getTabs() {
        LogUtils.e("getDYHTypes");
        // Builds nothing when the category or its child list is missing or empty. This check also
        // guarantees that getFragments receives at least one item, which it needs for getTabAt(0).
        if (fathertype != null
                && fathertype.getChildren() != null && fathertype.getChildren().size() > 0) {
            getFragments(fathertype.getChildren());
        }
    }

    /**
     * The parent pager calls this while the page scrolls into view; it relies on onCreateView
     * having already set left_tab and right_pager.
     */
    @Override
    public void init() {
        super.init();
        if (!inited) {
            getTabs();
            inited = true;
        }
    }

    /**
     * For three children it creates list fragments 0, 1 and 2, each titled with its child's name,
     * then binds them to the pager and the tab strip.
     */
    private void getFragments(List<DyhFatherType.DyhSonType> items) {
        List<Fragment> list = new ArrayList<>();
        for (int i = 0; i < items.size(); i++) {
            DYHListFragment bf = DYHListFragment.newInstance(i, items.get(i));
            bf.setTitle(items.get(i).getName());
            list.add(bf);
        }
        adapter = new NewsFragmentPagerAdapter(fm, activity);
        right_pager.setAdapter(adapter);
        adapter.setFragments(list);
        // Keeps every child page alive, so each list is created once and is not rebuilt when the
        // user swipes away.
        right_pager.setOffscreenPageLimit(list.size());
        right_pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Lets a child page that is itself a NewsBaseFragment run its own lazy init as it
                // scrolls into view.
                if (adapter.getItem(position) instanceof NewsBaseFragment) {
                    ((NewsBaseFragment) adapter.getItem(position)).init();
                }
            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // This call creates the tabs from the adapter, so the styling loop below must come after
        // it.
        left_tab.setupWithViewPager(right_pager);
        for (int i = 0; i < list.size(); i++) {
            left_tab.getTabAt(i).setBackground(ContextCompat.getDrawable(activity, R.drawable.tablayout_background));
            left_tab.getTabAt(i).getTitleView().setTextSize(12);
        }
        // The first tab starts out selected, so its title gets the selected color here; the
        // listener only recolors tabs that are chosen later.
        left_tab.getTabAt(0).getTitleView().setTextColor(ContextCompat.getColor(activity, R.color.tabbar_selected_collor));
        left_tab.addOnTabSelectedListener(new VerticalTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabView tabView, int position) {
                tabView.getTitleView().setTextColor(ContextCompat.getColor(activity, R.color.tabbar_selected_collor));
            }

            @Override
            public void onTabReselected(TabView tabView, int position) {

            }
        });
    }


}
