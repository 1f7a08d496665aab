/*
 * Shows a screen with a white toolbar and four HuodongFragment pages in a ViewPager, with a
 * red-underlined tab strip linked to it. onCreate runs the base setup and then init, which hands
 * the adapter a fragment list, fills that list and links the tabs.
 */
package com.belvaren.cloud.linfen.module.news.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import com.belvaren.cloud.linfen.R;
import com.belvaren.cloud.linfen.app.ToolBarActivityWhite;
import com.belvaren.cloud.linfen.module.actives.HuodongFragment;
import com.belvaren.cloud.linfen.module.news.adapter.WinDowaPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class WinDowActivity extends ToolBarActivityWhite {

    ViewPager newsPager;

    TabLayout tablayoutId;
    private WinDowaPagerAdapter adapter;
    private List<Fragment> list;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // init dereferences newsPager and tablayoutId, so both must be bound by this point.
        init();

    }

    private void init() {
        list = new ArrayList<>();
        adapter = new WinDowaPagerAdapter(getSupportFragmentManager(), list, activity);
        newsPager.setAdapter(adapter);
        tablayoutId.setSelectedTabIndicatorColor(getResources().getColor(R.color.color_df3031));// 设置 tabLayout 的红色的下划线

        // The loop adds a fresh fragment for each of the four pages.
        for (int i = 0; i < 4; i++) {
            HuodongFragment fragment = HuodongFragment.newInstance();
            list.add(fragment);
        }
        // The fragments were added after setAdapter, so the adapter is told its data changed
        // before the tabs are built from it.
        adapter.notifyDataSetChanged();
        tablayoutId.setupWithViewPager(newsPager);// 设置 tabLayout 和 newsPager 进行联动
    }


    @Override
    public int setMyContentView() {
        return R.layout.activity_win_dow;
    }
}
