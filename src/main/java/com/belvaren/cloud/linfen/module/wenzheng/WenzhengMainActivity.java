/*
 * Shows two AllWenZhengFragment pages, titled "已回复" and "待办理" and created with arguments "1" and
 * "0", in a ViewPager. The user can swipe between them or tap two tab text views, and the tabs'
 * look follows the current page. initData registers a receiver for three broadcast actions that
 * move the pager, and onDestroy unregisters it. The float_menu view opens another screen through
 * PageCtrl.
 */
package com.belvaren.cloud.linfen.module.wenzheng;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.belvaren.cloud.linfen.R;
import com.belvaren.cloud.linfen.app.ToolBarActivity_primarytop;
import com.belvaren.cloud.linfen.module.news.fragment.AllWenZhengFragment;
import com.belvaren.cloud.linfen.utils.LogUtils;
import com.belvaren.cloud.linfen.utils.PageCtrl;

import java.util.ArrayList;

import butterknife.BindView;
import butterknife.OnClick;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

public class WenzhengMainActivity extends ToolBarActivity_primarytop {
    @BindView(R.id.wenzheng_tab_left)
    TextView wenzheng_tab_left;
    @BindView(R.id.wenzheng_tab_right)
    TextView wenzheng_tab_right;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    AllWenZhengFragment fragment_all;
    AllWenZhengFragment fragment_all1;
    private CommonNavigator commonNavigator;
    /**
     * Holds the pager pages in order. MyPagerAdapter reads this list by index, so both fragments
     * are added before the adapter is set on the pager.
     */
    private ArrayList<Fragment> list = new ArrayList<>();
    /**
     * Page titles, matched to the pages in list by the same index.
     */
    private final String[] mTitles = {
            "已回复", "待办理"
    };
    private MyPagerAdapter adapter;
    LoginQuitBR br;

    public static ZwNewFragment newInstance() {
        return new ZwNewFragment();
    }

    @Override
    public void initView() {
        setTvTitle("问政广场");
    }

    @Override
    public void initData() {
        // Registered here and unregistered in onDestroy, so onDestroy expects initData to have
        // run.
        br = new LoginQuitBR();
        IntentFilter itFilter = new IntentFilter();
        itFilter.addAction("com.belvaren.cms.quit");
        itFilter.addAction("com.belvaren.cms.user");
        itFilter.addAction("com.belvaren.cms.quit.login");
        activity.registerReceiver(br, itFilter);
        list = new ArrayList<>();
        adapter = new MyPagerAdapter(fm);
        fragment_all = AllWenZhengFragment.newInstance1(mTitles[0], "1");
        fragment_all1 = AllWenZhengFragment.newInstance1(mTitles[1], "0");
        list.add(fragment_all);
        list.add(fragment_all1);
        viewpager.setAdapter(adapter);
        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Restyles the tabs whenever a swipe or a tab click changes the page.
                setTabSelected(i);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        viewpager.setCurrentItem(0);
    }


    /**
     * Index 0 highlights the left tab; any other index highlights the right tab. The text color
     * and background of both tabs are set every time.
     */
    private void setTabSelected(int currentitem) {
        if (currentitem == 0) {
            wenzheng_tab_left.setTextColor(Color.WHITE);
            wenzheng_tab_left.setBackgroundResource(R.drawable.bg_wenzheng_tab_selected_left);
            wenzheng_tab_right.setTextColor(Color.parseColor("#777777"));
            wenzheng_tab_right.setBackgroundResource(R.drawable.bg_wenzheng_tab_unselected_right);
        } else {
            wenzheng_tab_right.setTextColor(Color.WHITE);
            wenzheng_tab_right.setBackgroundResource(R.drawable.bg_wenzheng_tab_selected_right);
            wenzheng_tab_left.setTextColor(Color.parseColor("#777777"));
            wenzheng_tab_left.setBackgroundResource(R.drawable.bg_wenzheng_tab_unselected_left);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (activity != null) {
            // Pairs with registerReceiver in initData, on the same activity object.
            activity.unregisterReceiver(br);
        }
    }


    @OnClick({R.id.wenzheng_tab_left, R.id.wenzheng_tab_right, R.id.float_menu})
    public void doclick(View view) {
        switch (view.getId()) {
            case R.id.wenzheng_tab_left:
                viewpager.setCurrentItem(0);
                break;
            case R.id.wenzheng_tab_right:
                viewpager.setCurrentItem(1);
                break;
            case R.id.float_menu:
                PageCtrl.start2AskZhengActivity(activity);
                break;
            default:
                break;
        }
    }

    @Override
    public int setMyContentView() {
        return R.layout.activity_wen_zheng_main;
    }

    /**
     * The pages come from list and the titles from mTitles, each by position.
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
            return list.get(position);
        }
    }

    /**
     * A "com.belvaren.cms.user" broadcast selects page 0. "com.belvaren.cms.quit" and
     * "com.belvaren.cms.quit.login" both select page 1. The quit.login action also posts a
     * runnable through a Handler, which runs after 500 ms and only logs.
     */
    public class LoginQuitBR extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action.equals("com.belvaren.cms.user")) {
                viewpager.setCurrentItem(0);
            } else if (action.equals("com.belvaren.cms.quit")) {
                viewpager.setCurrentItem(1);
            } else if (action.equals("com.belvaren.cms.quit.login")) {
                viewpager.setCurrentItem(1);
                LogUtils.i("setquitlogin");
                final Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        LogUtils.i("r_login_layout.callOnClick()");
                    }
                }, 500);
            }
        }
    }
}
