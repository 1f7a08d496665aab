/*
 * Shows a two-page screen with a MyFocusFragment at index 0 and a MyFocusZhubohaoFragment at index
 * 1 in a ViewPager, paired with the zwh_tab and mth_tab text tabs. Each page change calls
 * setSelectedTab, so the tab styling follows swipes. Tab clicks move the pager, and the same
 * listener then restyles the tabs.
 */
package com.belvaren.cloud.linfen.module.zhoukouhao;

import android.graphics.Color;
import android.graphics.Typeface;
import android.support.v4.view.ViewPager;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belvaren.cloud.linfen.R;
import com.belvaren.cloud.linfen.app.BaseFragment;
import com.belvaren.cloud.linfen.app.FragmentVPAdapter;
import com.belvaren.cloud.linfen.app.ToolBarActivity;
import com.belvaren.cloud.linfen.module.zhibo.MyFocusZhubohaoFragment;

import java.util.ArrayList;
import java.util.List;

public class MyFocusActivityNew extends ToolBarActivity {
    @BindView(R.id.zwh_tab)
    TextView zwh_tab;
    @BindView(R.id.mth_tab)
    TextView mth_tab;
    @BindView(R.id.dyh_pager)
    ViewPager dyh_pager;
    private FragmentVPAdapter adapter;
    private List<BaseFragment> fragments;

    @Override
    public int setMyContentView() {
        return R.layout.layout_myfocus_new;
    }

    @Override
    public void initView() {
        super.initView();
        // The toolbar from ToolBarActivity is hidden; the layout's backiv view handles going back
        // through doclick.
        setToolBarVisiable(false);
    }

    @Override
    public void initData() {
        super.initData();
        fragments = new ArrayList<>();
        // The order of these adds fixes the page indices that doclick and setSelectedTab assume.
        MyFocusFragment fragment = MyFocusFragment.newInstance();
        fragments.add(fragment);
        MyFocusZhubohaoFragment zhuboFragment = MyFocusZhubohaoFragment.newInstance();
        fragments.add(zhuboFragment);
        adapter = new FragmentVPAdapter(getSupportFragmentManager());
        adapter.setFragments(fragments);
        dyh_pager.setAdapter(adapter);
        // The listener is added after the adapter; ViewPager does not report the initial page 0 as
        // a selection, so the tabs keep their layout styling until the first page change.
        dyh_pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                setSelectedTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Position 0 styles zwh_tab red, bold, at size x34 and mth_tab grey, normal, at size x32; any
     * other position, here only 1, swaps the two.
     */
    private void setSelectedTab(int position) {
        if (position == 0) {
            zwh_tab.setTextColor(Color.parseColor("#FD2A3C"));
            zwh_tab.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelOffset(R.dimen.x34));
            zwh_tab.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            mth_tab.setTextColor(Color.parseColor("#444444"));
            mth_tab.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelOffset(R.dimen.x32));
            mth_tab.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        } else {
            mth_tab.setTextColor(Color.parseColor("#FD2A3C"));
            mth_tab.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelOffset(R.dimen.x34));
            mth_tab.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            zwh_tab.setTextColor(Color.parseColor("#444444"));
            zwh_tab.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelOffset(R.dimen.x32));
            zwh_tab.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        }
    }

    @OnClick({R.id.backiv, R.id.zwh_tab, R.id.mth_tab})
    public void doclick(View v) {
        switch (v.getId()) {
            case R.id.backiv:
                onBackPressed();
                break;
            // Changing the page fires onPageSelected, which calls setSelectedTab; tapping the tab
            // of the current page changes nothing.
            case R.id.zwh_tab:
                dyh_pager.setCurrentItem(0);
                break;
            case R.id.mth_tab:
                dyh_pager.setCurrentItem(1);
                break;

        }
    }

}
