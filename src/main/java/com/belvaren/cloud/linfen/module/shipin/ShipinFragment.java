/*
 * Hosts a two-page ViewPager, live on tid 35 and video on tid 36, each a NewsItemFragment, under a
 * QMUI tab bar, with an avatar button beside it. The avatar shows the stored user's image when a
 * user is present. A broadcast receiver registered in initData and unregistered in onDestroyView
 * swaps the avatar on login and logout. Selecting a page calls init() on it when it is a
 * NewsBaseFragment. Clicks arrive through doclick and open the newspaper screen or the personal
 * page.
 */
package com.belvaren.cloud.linfen.module.shipin;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.belvaren.cloud.linfen.R;
import com.belvaren.cloud.linfen.app.BaseFragment;
import com.belvaren.cloud.linfen.custorm.CircleImageView;
import com.belvaren.cloud.linfen.model.news.NewsChannelBean;
import com.belvaren.cloud.linfen.module.news.NewsBaseFragment;
import com.belvaren.cloud.linfen.module.news.adapter.NewsFragmentPagerAdapter;
import com.belvaren.cloud.linfen.module.news.fragment.NewsItemFragment;
import com.belvaren.cloud.linfen.utils.PageCtrl;
import com.qmuiteam.qmui.widget.QMUITabSegment;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页视频模块
 */
public class ShipinFragment extends BaseFragment {

    ViewPager videopager;
    QMUITabSegment tabs;
    CircleImageView home_my;

    /**
     * Created and registered in initData. onDestroyView unregisters it, and unregistering a
     * receiver that was never registered throws IllegalArgumentException.
     */
    private LoginQuitBR br_login;

    private List<Fragment> fragments;

    private NewsFragmentPagerAdapter adapter;

    public static ShipinFragment newInstance() {
        return new ShipinFragment();
    }

    @Override
    public int setMyContentView() {
        return R.layout.layout_shipin_fragment;
    }

    @Override
    public void initView() {
        // With no stored user, home_my keeps the image it already has.
        if (spu.getUser() != null)
            Glide.with(activity)
                    .load(spu.getUser().getAvatar_path())
                    .apply(new RequestOptions().dontAnimate().placeholder(R.drawable.home_mynew))
                    .into(home_my);
        initTab();
    }


    private void initTab() {
        tabs.setDefaultNormalColor(Color.parseColor("#777777"));
        tabs.setDefaultSelectedColor(getResources().getColor(R.color.colorPrimary));
        tabs.setHasIndicator(true);
        tabs.setMode(QMUITabSegment.MODE_FIXED);
        tabs.setIndicatorPosition(false);
        tabs.setIndicatorWidthAdjustContent(true);
        // The second argument takes tab titles from the adapter. The third makes the tab bar
        // follow adapter changes, so the tabs fill in when initData sets and fills the adapter,
        // whichever of the two runs first.
        tabs.setupWithViewPager(videopager, true, true);
    }

    @Override
    public void initData() {
        br_login = new LoginQuitBR();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.belvaren.cms.quit.login");
        intentFilter.addAction("com.belvaren.cms.quit");
        intentFilter.addAction("com.belvaren.cms.user");
        activity.registerReceiver(br_login, intentFilter);

        NewsChannelBean zhibo = new NewsChannelBean();
        // The channels are built locally rather than fetched: tid 35 feeds the live tab and 36 the
        // video tab.
        zhibo.setTid("35");
        zhibo.setCnname("直播");
        NewsItemFragment zhiboFragment = NewsItemFragment.newInstance(0, zhibo, true);
        zhiboFragment.setTitle("直播");

        NewsChannelBean video = new NewsChannelBean();
        video.setTid("36");
        video.setCnname("视频");
        NewsItemFragment videoFragment = NewsItemFragment.newInstance(1, video, true);
        videoFragment.setTitle("视频");

        fragments = new ArrayList<>();

        fragments.add(zhiboFragment);
        fragments.add(videoFragment);

        adapter = new NewsFragmentPagerAdapter(fm, activity);
        videopager.setAdapter(adapter);
        adapter.setFragments(fragments);
        // With a limit equal to the page count (2), both pages stay created once built, so
        // switching tabs does not tear down the other one.
        videopager.setOffscreenPageLimit(fragments.size());

        videopager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            // 页卡切换后
            @Override
            public void onPageSelected(int position) {
                // ViewPager does not fire onPageSelected for the page shown at setup, so page 0
                // gets no call here until it is reselected. init() runs again on every return to a
                // page.
                if(adapter.getItem(position) instanceof NewsBaseFragment){
                    ((NewsBaseFragment)adapter.getItem(position)).init();
                }
            }
            @Override
            // 换页时
            public void onPageScrolled(int arg0, float arg1, int arg2) {
            }
            // 状态改变时
            @Override
            public void onPageScrollStateChanged(int arg0) {
            }
        });
    }

    @Override
    public void onDestroyView() {
        // This pairs with registerReceiver on the same activity in initData and runs before super
        // tears the view down.
        activity.unregisterReceiver(br_login);
        super.onDestroyView();
    }

    public class LoginQuitBR extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // Both quit actions reset the avatar. The user action reloads it from the stored user.
            if (action.equals("com.belvaren.cms.user")) {
                setLogin();
            } else if (action.equals("com.belvaren.cms.quit")) {
                setQuit();
            } else if (action.equals("com.belvaren.cms.quit.login")) {
                setQuit();
            }
        }
    }

    private void setQuit() {
        // Sets the default drawable directly, without going through Glide.
        home_my.setImageResource(R.drawable.home_mynew);
    }

    private void setLogin() {
        // If no user is stored when the broadcast arrives, the avatar is left unchanged.
        if (spu.getUser() != null)
            Glide.with(activity)
                    .load(spu.getUser().getAvatar_path())
                    .apply(new RequestOptions().dontAnimate().placeholder(R.drawable.home_mynew))
                    .into(home_my);
    }

    /**
     * Called by the view binding for both home_my and main_newspaper_iv; any other id does
     * nothing.
     */
    public void doclick(View v) {
        switch (v.getId()) {
            case R.id.main_newspaper_iv:
                PageCtrl.start2NewsPaperNewActivity(activity);
                break;
            case R.id.home_my:
                PageCtrl.start2HomeMyActivity(activity);
                break;
        }
    }

}
