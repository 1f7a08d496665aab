/*
 * Shows two web newspapers as swipeable pages under a two-tab header. Each page is a
 * NewsPaperFragment for a fixed URL. The pager listener and doclick both call setSelectedTab, so
 * the highlighted tab follows either a swipe or a tap. Index 0 is the ribao tab and index 1 the
 * wanbao tab.
 */
package com.belvaren.cloud.linfen.module.newspaper;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;

import com.belvaren.cloud.linfen.R;
import com.belvaren.cloud.linfen.app.FragmentVPAdapter;
import com.belvaren.cloud.linfen.app.ToolBarActivity;

import java.util.ArrayList;
import java.util.List;

public class NewsPaperTabWebActivity extends ToolBarActivity {

    RelativeLayout ribao_root;
    View ribao_indicator;
    RelativeLayout wanbao_root;
    View wanbao_indicator;
    ViewPager paper_pager;

    @Override
    public void initView() {
        // Hides the shared toolbar, marks the first tab before any page exists and applies dark
        // status-bar text.
        super.initView();
        setToolBarVisiable(false);
        setSelectedTab(0);
        mImmersionBar.statusBarDarkFont(true).init();
    }

    @Override
    public void initData() {
        super.initData();

        String url1 = "http://203.0.113.12:91/files/app/cms_json/sjzapp/shuzibao/86/";
        String url2 = "http://203.0.113.12:91/files/app/cms_json/sjzapp/shuzibao/88/";

        // List order fixes the page index: url1 is page 0 under ribao, and url2 is page 1 under
        // wanbao.
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(NewsPaperFragment.newInstance(url1));
        fragments.add(NewsPaperFragment.newInstance(url2));
        FragmentVPAdapter<Fragment> adapter=new FragmentVPAdapter<>(getSupportFragmentManager());
        adapter.setFragments(fragments);
        paper_pager.setAdapter(adapter);
        paper_pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the tab header in step when the user swipes.
                setSelectedTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * A tap sets the tab and the pager together. The onPageSelected that follows repeats the same
     * setSelectedTab call and leaves the same state.
     */
    public void doclick(View view) {
        switch (view.getId()) {
            case R.id.wenda_root:
                setSelectedTab(0);
                paper_pager.setCurrentItem(0);
                break;
            case R.id.wenda_my_root:
                setSelectedTab(1);
                paper_pager.setCurrentItem(1);
                break;
            case R.id.backiv:
                onBackPressed();
                break;
        }
    }

    /**
     * Clears both tabs before marking one, so exactly one is selected. Index 0 picks ribao and any
     * other value picks wanbao.
     */
    private void setSelectedTab(int index) {
        wanbao_root.setSelected(false);
        ribao_root.setSelected(false);

        wanbao_indicator.setVisibility(View.INVISIBLE);
        ribao_indicator.setVisibility(View.INVISIBLE);
        if (index == 0) {
            ribao_root.setSelected(true);
            ribao_indicator.setVisibility(View.VISIBLE);
        } else {
            wanbao_root.setSelected(true);
            wanbao_indicator.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int setMyContentView() {
        return R.layout.layout_newspaper_activity;
    }
}
