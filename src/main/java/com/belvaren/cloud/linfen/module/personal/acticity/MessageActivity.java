/*
 * Builds a two-page message screen from a ViewPager holding two fragments and a TabLayout whose
 * tabs use custom views from the adapter. init runs once from onCreate. It fills the fragment list
 * the adapter was built with, links the tabs to the pager, and keeps references to text views
 * inside each tab. A selection listener then uses those references to color the selected tab's
 * label red and the unselected one grey.
 */
package com.belvaren.cloud.linfen.module.personal.acticity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.belvaren.cloud.linfen.R;
import com.belvaren.cloud.linfen.app.ToolBarActivity_primarytop;
import com.belvaren.cloud.linfen.module.jhxt.activity.JHXTMessageFragment;
import com.belvaren.cloud.linfen.module.personal.adapter.MessageFragmentAdapter;
import com.belvaren.cloud.linfen.module.personal.fragment.NotifyFragment;

import java.util.ArrayList;
import java.util.List;

public class MessageActivity extends ToolBarActivity_primarytop {
    TabLayout tablayout_message;
    ViewPager vp_message;
    MessageFragmentAdapter adapter;
    private List<Fragment> list;
    TextView tv_1, tv_2, tv_3;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // init needs tablayout_message and vp_message to be bound already; otherwise the first
        // call on either throws a NullPointerException.
        init();
    }

    public void init() {
        setTvTitle("系统通知");
        list = new ArrayList<>();
        // The adapter receives the list while it is still empty; the two fragments are appended
        // below, and notifyDataSetChanged makes the pager pick them up.
        adapter = new MessageFragmentAdapter(getSupportFragmentManager(), list, activity);
        vp_message.setAdapter(adapter);
        tablayout_message.setSelectedTabIndicatorColor(getResources().getColor(R.color.red_F44c29));

        NotifyFragment notifyFragment = NotifyFragment.newInstance();
        JHXTMessageFragment jhxtMessageFragment = JHXTMessageFragment.newInstance();
        list.add(notifyFragment);
        list.add(jhxtMessageFragment);
        adapter.notifyDataSetChanged();
        // setupWithViewPager creates one tab per adapter page, so it must come after
        // notifyDataSetChanged; running it earlier would leave no tabs, and getTabAt(0) would
        // return null.
        tablayout_message.setupWithViewPager(vp_message);
        TabLayout.Tab tabAt = tablayout_message.getTabAt(0);
        // The custom views are set after setupWithViewPager because that call rebuilds the tabs
        // and would drop views set earlier.
        tabAt.setCustomView(this.adapter.getTabView(0));
        // The label is found by id on the custom view's parent, which is the tab's own view.
        tv_1 = (TextView) ((View) tabAt.getCustomView().getParent()).findViewById(R.id.comment_mine);

        tabAt = tablayout_message.getTabAt(1);
        tabAt.setCustomView(this.adapter.getTabView(1));
        View v= (View) tabAt.getCustomView().getParent();
        tv_2 = v.findViewById(R.id.notify);
        tv_3 = v.findViewById(R.id.comment_number_tx);
        // The listener is attached after this line, so the first tab's starting selection does not
        // pass through it and its label keeps the color from the tab layout.
        vp_message.setCurrentItem(0);
        tablayout_message.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int index = tab.getPosition();
                switch (index) {
                    // Only positions 0 and 1 have labels; any other position is ignored.
                    case 0:
                        tv_1.setTextColor(getResources().getColor(R.color.red_F44c29));
                        break;
                    case 1:
                        tv_2.setTextColor(getResources().getColor(R.color.red_F44c29));
                        break;
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                int index = tab.getPosition();
                switch (index) {
                    case 0:
                        // Unselected labels go back to the grey color resource.
                        tv_1.setTextColor(getResources().getColor(R.color.color_666666));
                        break;
                    case 1:
                        tv_2.setTextColor(getResources().getColor(R.color.color_666666));
                        break;
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    @Override
    public int setMyContentView() {
        return R.layout.activity_message;
    }
}
