/*
 * Shows a three-page pager of child fragments, with a MagicIndicator title strip and a TabLayout
 * both tied to the same pager. initData registers a broadcast receiver, builds the three children
 * in title order, attaches the adapter, indicator and tabs, and picks the starting page by whether
 * spu.getUser() returns a user. The pager's page-change listener relays every scroll event to the
 * indicator, since the indicator does not watch the pager itself. The same listener guards page 0:
 * selecting it with no user opens login and moves to page 1. The receiver moves between pages 0
 * and 1 on login and logout broadcasts, and onDestroy unregisters it from the same activity.
 */
package com.belvaren.cloud.linfen.module.wenzheng;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import com.belvaren.cloud.linfen.R;
import com.belvaren.cloud.linfen.app.BaseFragment;
import com.belvaren.cloud.linfen.module.news.fragment.AllWenZhengFragment;
import com.belvaren.cloud.linfen.module.news.fragment.MyNewWzFragment;
import com.belvaren.cloud.linfen.utils.LogUtils;
import com.belvaren.cloud.linfen.utils.PageCtrl;

import java.util.ArrayList;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ClipPagerTitleView;

public class ZwNewFragment extends BaseFragment {

    /**
     * These three views are set by ZwNewFragment_ViewBinding from R.id.magic_indicator,
     * R.id.tablayout_id and R.id.viewpager, and are null before binding and after unbind.
     */
    MagicIndicator magic_indicator;
    TabLayout tabLayout;
    CustomViewPager viewpager;

    /**
     * Created in initData; the last two are the same fragment type, built with the second and
     * third titles and the second argument "1" and "0".
     */
    MyNewWzFragment fragment_new;
    AllWenZhengFragment fragment_all;
    AllWenZhengFragment fragment_all1;
    /**
     * Backs MyPagerAdapter; its order must match mTitles, because getPageTitle and the indicator
     * index mTitles by the same position. initData replaces it with a fresh list before the
     * adapter is built.
     */
    private ArrayList<Fragment> list = new ArrayList<Fragment>();
    private MyPagerAdapter adapter;
    /**
     * Registered on activity in initData and unregistered from it in onDestroy.
     */
    LoginQuitBR br;
    private CommonNavigator commonNavigator;
    /**
     * Three titles; the indicator's count comes from this array and the pager's count from
     * list.size(), so the two must stay the same length or a title lookup goes out of range.
     */
    private final String[] mTitles = {"我要问政", "已回复", "待办理",};

    public static ZwNewFragment newInstance() {
        return new ZwNewFragment();
    }

    @Override
    public int setMyContentView() {
        return R.layout.activity_wen_zheng_detial;
    }

    @Override
    public void initView() {


    }

    /**
     * Builds the title strip: adjust mode spreads the titles over the available width, each title
     * is a ClipPagerTitleView, and a single line indicator with rounded ends marks the current
     * page.
     */
    private void setIndicator() {
        commonNavigator = new CommonNavigator(activity);
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return mTitles == null ? 0 : mTitles.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ClipPagerTitleView simplePagerTitleView = new ClipPagerTitleView(context);
                simplePagerTitleView.setText(mTitles[index]);
                simplePagerTitleView.setTextColor(getResources().getColor(R.color.color_222222));
                simplePagerTitleView.setClipColor(getResources().getColor(R.color.colorPrimary));
                // A tap only moves the pager; the page-change listener then updates the indicator
                // and applies the login check for page 0.
                simplePagerTitleView.setOnClickListener((view) -> viewpager.setCurrentItem(index));
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY makes the line the fixed width set on the next line rather than the
                // width of the title text.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineWidth(120.0F);
                indicator.setColors(getResources().getColor(R.color.colorPrimary));
                indicator.setRoundRadius(15.0F);
                return indicator;
            }
        });
        // The indicator is not bound to the pager, so it follows page changes only through the
        // listener added in initData.
        magic_indicator.setNavigator(commonNavigator);
    }

    @Override
    public void initData() {
        // The receiver calls viewpager.setCurrentItem, so it relies on the view binding having run
        // before initData.
        br = new LoginQuitBR();
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.belvaren.cms.quit");
        filter.addAction("com.belvaren.cms.user");
        filter.addAction("com.belvaren.cms.quit.login");
        activity.registerReceiver(br, filter);
        list = new ArrayList<>();
        // The child fragment manager makes the three pages children of this fragment.
        adapter = new MyPagerAdapter(getChildFragmentManager());
        fragment_new = MyNewWzFragment.newInstance(mTitles[0]);
        fragment_all = AllWenZhengFragment.newInstance1(mTitles[1], "1");
        fragment_all1 = AllWenZhengFragment.newInstance1(mTitles[2], "0");

        list.add(fragment_new);
        list.add(fragment_all);
        list.add(fragment_all1);
        // The adapter must be set before setupWithViewPager, which builds the tabs from
        // adapter.getPageTitle.
        viewpager.setAdapter(adapter);
        setIndicator();
        tabLayout.setupWithViewPager(viewpager);
        viewpager.setPagingEnabled(false);
        // Each of the three callbacks forwards its event to magic_indicator, which keeps the line
        // and clip colours in step with swipes and programmatic moves.
        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                magic_indicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                magic_indicator.onPageSelected(position);
                // The first page needs a logged-in user; otherwise ask to log in and fall back to page 1
                if (position == 0 && spu.getUser() == null) {
                    PageCtrl.start2LoginActivity(activity);
                    // Moving to page 1 fires onPageSelected again with position 1, which passes
                    // the check, so the redirect does not repeat.
                    viewpager.setCurrentItem(1);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                magic_indicator.onPageScrollStateChanged(state);
            }
        });

        // Logged-in users start on page 0; otherwise the pager starts on page 1. The listener is
        // already attached, so this move also updates the indicator.
        if (spu.getUser() != null) {
            viewpager.setCurrentItem(0);

        } else {
            viewpager.setCurrentItem(1);
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering goes through the same activity the receiver was registered on in initData.
        if (activity != null) {
            activity.unregisterReceiver(br);
        }
    }

    /**
     * Maps broadcasts to pages: the user action selects page 0, and both quit actions select page
     * 1. The filter registered in initData admits only these three actions.
     */
    public class LoginQuitBR extends BroadcastReceiver {
        @Override
        public void onReceive(Context arg0, Intent intent) {
            String action = intent.getAction();
            if (action.equals("com.belvaren.cms.user")) {
                viewpager.setCurrentItem(0);
            } else if (action.equals("com.belvaren.cms.quit")) {
                viewpager.setCurrentItem(1);
            } else if (action.equals("com.belvaren.cms.quit.login")) {
                viewpager.setCurrentItem(1);
                LogUtils.i("setquitlogin");
                // The Handler is built on the thread running onReceive, so the runnable is posted
                // to that thread's looper after 500 ms.
                new Handler().postDelayed(new Runnable() {

                    @Override
                    public void run() {
                        LogUtils.i("r_login_layout.callOnClick()");
                    }

                }, 500);

            }
        }
    }

    /**
     * Serves the prebuilt fragments in list by position and titles from mTitles at the same index.
     */
    private class MyPagerAdapter extends FragmentPagerAdapter {
        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mTitles[position];
        }

        @Override
        public Fragment getItem(int position) {
            // FragmentPagerAdapter calls getItem only when the child manager holds no fragment for
            // that position yet, so later calls reuse the attached instance.
            return list.get(position);
        }
    }
}
