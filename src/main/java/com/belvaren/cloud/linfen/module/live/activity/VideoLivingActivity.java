/*
 * Shows two fragment pages in viewpager_video, with tabs that TabLayout builds from
 * LivingPagerAdapter's page titles, and asks for light status-bar text.
 */
package com.belvaren.cloud.linfen.module.live.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.belvaren.cloud.linfen.R;
import com.belvaren.cloud.linfen.app.MToolBarActivity;
import com.belvaren.cloud.linfen.module.actives.HuodongFragment;
import com.belvaren.cloud.linfen.module.live.adapter.LivingPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class VideoLivingActivity extends MToolBarActivity {
    private LivingPagerAdapter adapter;
    private List<Fragment> list;

    @Override
    public int setLayoutId() {
        return R.layout.activity_video_living;
    }


    @BindView(R.id.tab_video)
    TabLayout tabLayout;
    @BindView(R.id.viewpager_video)
    ViewPager viewpager_video;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
        // statusBarDarkFont(false) requests light status-bar icons and text, and init() on the
        // inherited mImmersionBar applies that setting.
        mImmersionBar.statusBarDarkFont(false).init();
    }

    private void init() {

        list = new ArrayList<>();
        // The adapter stores this same list object, so the fragments added after setAdapter are
        // the ones its getItem returns.
        adapter = new LivingPagerAdapter(getSupportFragmentManager(), list, activity);
        viewpager_video.setAdapter(adapter);

        tabLayout.setSelectedTabIndicatorColor(getResources().getColor(R.color.color_df3031));

        // Two fragments are added to match the two titles the adapter counts.
        for (int i=0;i<2;i++){

            HuodongFragment fragment= HuodongFragment.newInstance();
            list.add(fragment);
        }

        // Runs after the fragments are added; it makes one tab per page from getPageTitle and
        // keeps tab and page selection in step.
        tabLayout.setupWithViewPager(viewpager_video);


    }


}
