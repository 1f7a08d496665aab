/*
 * Shows the signed-in user's avatar and nickname above three pages of personal question content,
 * switched by a tab strip or by swiping. The tab navigator and the view pager are kept in step
 * both ways. Tapping a title sets the pager's current item, and this activity, registered as the
 * pager's page-change listener, forwards every scroll and selection event to the navigator. Both
 * take their page count from the titles array, so it must stay the same length as the fragments
 * list.
 */
package com.belvaren.cloud.linfen.module.hudong_wenda;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.belvaren.cloud.linfen.R;
import com.belvaren.cloud.linfen.app.BaseFragment;
import com.belvaren.cloud.linfen.app.ToolBarActivity;
import com.belvaren.cloud.linfen.custorm.CircleImageView;
import com.belvaren.cloud.linfen.custorm.MyPagerTitleView;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

public class WendaMyActivity extends ToolBarActivity implements ViewPager.OnPageChangeListener {
    MagicIndicator magic_indicator;
    CircleImageView my_wenda_toppic;
    TextView my_wenda_topname;
    ViewPager newsPager;
    private CommonNavigator commonNavigator;
    private List<BaseFragment> fragments;
    /**
     * Tab labels in page order; their count also sets how many pages the pager reports.
     */
    private String[] titles = new String[]{"我的评论", "我的发布", "消息回复"};
    private MyWendaCommentFragment mywendafragment;
    private MyFabuFragment myfabufragment;
    /**
     * Built from the same class as the first page, but with false instead of true.
     */
    private MyWendaCommentFragment myhuifufragment;

    public WendaMyActivity() {
    }

    public void initView() {
        this.setToolBarVisiable(false);
        this.setIndicator();
    }

    public void initData() {
        // Fragments are added in the same order as titles, because getItem indexes this list by
        // the pager position.
        this.fragments = new ArrayList<>();
        this.mywendafragment = MyWendaCommentFragment.newInstance(true);
        this.myfabufragment = MyFabuFragment.newInstance(null);
        this.myhuifufragment = MyWendaCommentFragment.newInstance(false);
        this.fragments.add(this.mywendafragment);
        this.fragments.add(this.myfabufragment);
        this.fragments.add(this.myhuifufragment);
        FragmentPagerAdapter pagerAdapter = new FragmentPagerAdapter(this.fm) {
            public Fragment getItem(int position) {
                return (Fragment) WendaMyActivity.this.fragments.get(position);
            }

            public int getCount() {
                return WendaMyActivity.this.titles.length;
            }
        };
        this.newsPager.setAdapter(pagerAdapter);
        this.newsPager.addOnPageChangeListener(this);
        // An offscreen limit equal to the page count keeps every page alive once it is created, so
        // switching tabs does not recreate pages.
        this.newsPager.setOffscreenPageLimit(this.fragments.size());
        // getUser is dereferenced without a check, so this screen must only be opened while a user
        // is stored.
        Glide.with(this.activity).load(this.spu.getUser().getAvatar_path()).apply((new RequestOptions()).dontAnimate().placeholder(R.drawable.default_avatar)).into(this.my_wenda_toppic);
        this.my_wenda_topname.setText(this.spu.getUser().getNickname());
    }

    private void setIndicator() {
        this.commonNavigator = new CommonNavigator(this.activity);
        // With adjust mode off, each title keeps its own width instead of being spread evenly
        // across the strip.
        this.commonNavigator.setAdjustMode(false);
        this.commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            public int getCount() {
                return WendaMyActivity.this.titles == null ? 0 : WendaMyActivity.this.titles.length;
            }

            // index is captured as final so that each title's click listener switches the pager to
            // its own page.
            public IPagerTitleView getTitleView(Context context, final int index) {
                MyPagerTitleView titleView = new MyPagerTitleView(context);
                titleView.setNormalColor(WendaMyActivity.this.getResources().getColor(R.color.color_222222));
                titleView.setSelectedColor(WendaMyActivity.this.getResources().getColor(R.color.color_333333));
                titleView.setText(WendaMyActivity.this.titles[index]);
                titleView.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View view) {
                        WendaMyActivity.this.newsPager.setCurrentItem(index);
                    }
                });
                return titleView;
            }

            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(2);
                indicator.setLineWidth(WendaMyActivity.this.getResources().getDimensionPixelSize(R.dimen.x34));
                indicator.setColors(new Integer[]{WendaMyActivity.this.getResources().getColor(R.color.colorPrimary)});
                indicator.setRoundRadius(WendaMyActivity.this.getResources().getDimensionPixelSize(R.dimen.x3));
                return indicator;
            }
        });
        this.magic_indicator.setNavigator(this.commonNavigator);
    }

    public int setMyContentView() {
        return R.layout.layout_mywenda_activity;
    }

    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // Forwarding these pager events lets the navigator move its line and highlight the
        // selected title while the user swipes.
        this.commonNavigator.onPageScrolled(position, positionOffset, positionOffsetPixels);
    }

    public void onPageSelected(int position) {
        this.commonNavigator.onPageSelected(position);
    }

    public void onPageScrollStateChanged(int state) {
        this.commonNavigator.onPageScrollStateChanged(state);
    }

    /**
     * Only back_iv leads anywhere here; it closes the screen through onBackPressed.
     */
    public void doclick(View view) {
        switch (view.getId()) {
            case R.id.back_iv:
                this.onBackPressed();
            default:
        }
    }
}
