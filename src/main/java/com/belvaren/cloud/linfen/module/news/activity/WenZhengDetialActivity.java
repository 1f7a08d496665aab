/*
 * Sets up a toolbar screen with a tab strip linked to a ViewPager whose pages come from a fragment
 * list. initData sets the title, fills the list, creates the pager adapter and links the tabs to
 * the pager. The adapter reads the list and the title array each time it is asked, so the tab
 * count equals the number of fragments added: one here, titled from mTitles[0]. The views used
 * here are assigned by WenZhengDetialActivity_ViewBinding, which also routes back-button clicks to
 * GoBack.
 */
package com.belvaren.cloud.linfen.module.news.activity;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.belvaren.cloud.linfen.R;
import com.belvaren.cloud.linfen.app.ToolBarActivity;
import com.belvaren.cloud.linfen.module.news.fragment.MyNewWzFragment;

import java.util.ArrayList;

public class WenZhengDetialActivity extends ToolBarActivity {
    TabLayout tabLayout;
    ViewPager viewpager;
    private MyPagerAdapter adapter;
    private ArrayList<Fragment> list = new ArrayList<>();
    /**
     * Titles are looked up by page index, so every fragment in list needs an entry at the same
     * index here.
     */
    private final String[] mTitles = {"我要问政", "全部问政"};
    MyNewWzFragment fragment_new;
    TextView tv_title;

    public void GoBack(View v) {
        activity.finish();
    }

    @Override
    public void initData() {
        super.initData();
        setToolBarVisiable(true);
        tv_title.setText("发布问政");
        // The adapter's getCount and getItem read this field each time they are called, so the
        // list created here is the one the pager sees.
        list = new ArrayList<>();
        adapter = new MyPagerAdapter(getSupportFragmentManager());
        fragment_new = MyNewWzFragment.newInstance(mTitles[0]);
        list.add(fragment_new);
        // setupWithViewPager builds one tab per adapter page, using getPageTitle, so it has to run
        // after the adapter is set.
        viewpager.setAdapter(adapter);
        tabLayout.setupWithViewPager(viewpager);
        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }

    @Override
    public int setMyContentView() {
        return R.layout.activity_wen_zheng_detial;
    }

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
}
