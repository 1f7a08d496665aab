/*
 * Hosts two fragments in a ViewPager, WendaMainFragment at position 0 and WendaMyFragment at
 * position 1, with a two-tab header above them. Tab clicks in doclick move the pager, and page
 * changes from swiping call setSelectedTab, so the header and pager stay in step whichever one the
 * user touches. setSelectedTab is the single place that sets tab highlight and indicator
 * visibility.
 */
package com.belvaren.cloud.linfen.module.hudong_wenda;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;

import com.belvaren.cloud.linfen.R;
import com.belvaren.cloud.linfen.app.BaseFragment;
import com.belvaren.cloud.linfen.app.FragmentVPAdapter;
import com.belvaren.cloud.linfen.app.ToolBarActivity;

import java.util.ArrayList;
import java.util.List;

public class Hudong_Wenda_Activity extends ToolBarActivity {
    View wenda_indicator;
    View wenda_my_indicator;
    RelativeLayout wenda_root;
    RelativeLayout wenda_my_root;
    ViewPager wenda_pager;
    private List<BaseFragment> fragments;
    private FragmentVPAdapter adapter;
    private WendaMainFragment wendaMainFragment;
    private WendaMyFragment wendaMyFragment;

    @Override
    public void initView() {
        super.initView();
        setToolBarVisiable(false);
        // Needs the tab views bound before initView runs. It marks the first tab selected before
        // any page is attached.
        setSelectedTab(0);
        mImmersionBar.statusBarDarkFont(true).init();
    }

    @Override
    public void initData() {
        super.initData();

        // The list order sets the pager positions that setSelectedTab and doclick assume: 0 for
        // the main fragment, 1 for the other.
        fragments = new ArrayList<>();
        wendaMainFragment = WendaMainFragment.getnewInstance();
        fragments.add(wendaMainFragment);
        wendaMyFragment = WendaMyFragment.getnewInstance();
        fragments.add(wendaMyFragment);
        adapter = new FragmentVPAdapter(getSupportFragmentManager());
        adapter.setFragments(fragments);
        wenda_pager.setAdapter(adapter);

        wenda_pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the header in step when the user swipes between pages.
                setSelectedTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public int setMyContentView() {
        return R.layout.layout_hudong_wenda_activity;
    }

    public void doclick(View view) {
        int id = view.getId();
        switch (id) {
            case R.id.backiv:
                onBackPressed();
                break;
            case R.id.wenda_root:
                // The tab is also set directly, so the header is right even if the pager is
                // already on that page and reports no change.
                setSelectedTab(0);
                wenda_pager.setCurrentItem(0);
                break;
            case R.id.wenda_my_root:
                setSelectedTab(1);
                wenda_pager.setCurrentItem(1);
                break;
        }
    }

    /**
     * Clears both tabs first, so exactly one ends up marked. Position 0 picks the first tab and
     * any other value picks the second.
     */
    private void setSelectedTab(int position) {
        wenda_root.setSelected(false);
        wenda_my_root.setSelected(false);
        wenda_indicator.setVisibility(View.INVISIBLE);
        wenda_my_indicator.setVisibility(View.INVISIBLE);
        if (position == 0) {
            wenda_root.setSelected(true);
            wenda_indicator.setVisibility(View.VISIBLE);
        } else {
            wenda_my_root.setSelected(true);
            wenda_my_indicator.setVisibility(View.VISIBLE);
        }
    }
}
