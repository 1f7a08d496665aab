/*
 * Shows a two-page ViewPager, with an invite page and an input-code page, and keeps the two header
 * tabs above it matched to the page shown. Taps on a tab and swipes both lead to showinvitepage or
 * showinputcodepage, which leave exactly one header selected. The view fields are filled by
 * MyShareActivity_ViewBinding. A broadcast receiver for the SHOW action is registered from
 * onCreate and unregistered in onDestroy.
 */
package com.belvaren.cloud.linfen.module.personal.acticity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.belvaren.cloud.linfen.R;
import com.belvaren.cloud.linfen.app.ToolBarActivity_primarytop;
import com.belvaren.cloud.linfen.module.personal.adapter.CodeFragmentadapter;
import com.belvaren.cloud.linfen.module.personal.fragment.InputCodeFragment;
import com.belvaren.cloud.linfen.module.personal.fragment.InviteFragment;

import java.util.ArrayList;
import java.util.List;

public class MyShareActivity extends ToolBarActivity_primarytop {
    RelativeLayout inviterl;
    RelativeLayout inputcoderl;
    ImageView share_img_1;
    ImageView share_img_2;
    ImageView myscrollimg1;
    ViewPager invitepager;
    List<Fragment> list;

    CodeFragmentadapter adapter;
    /**
     * Action string that the receiver's intent filter listens for.
     */
    public static String SHOW = "MyShareActivity.show";
    /**
     * initbr replaces this instance with the one it actually registers, so onDestroy unregisters
     * that same object.
     */
    LoginQuitBR br = new LoginQuitBR();

    @Override
    public int setMyContentView() {
        return R.layout.activity_my_share;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTvTitle("邀请好友");
        list = new ArrayList<>();
        // The list holds the invite fragment at index 0 and the input-code fragment at index 1,
        // the same indices that onPageSelected and showpage use.
        adapter = new CodeFragmentadapter(getSupportFragmentManager(), list, activity);
        invitepager.setAdapter(adapter);
        Fragment one = InviteFragment.newInstance();
        Fragment two = InputCodeFragment.newInstance();
        list.add(one);
        list.add(two);
        initbr();
        initViewpager();
        showinvitepage();
    }

    @Override
    protected void onRestart() {
        // When the activity comes back from being stopped, both pages are rebuilt with new
        // fragment instances and the adapter is told the data set changed.
        list.clear();
        Fragment one = InviteFragment.newInstance();
        Fragment two = InputCodeFragment.newInstance();
        list.add(one);
        list.add(two);
        adapter.notifyDataSetChanged();
        super.onRestart();
    }

    private void initViewpager() {
        invitepager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
                // The indicator moves only while the first page scrolls, and the pixel offset is
                // halved: a 400 px drag toward page two shifts the indicator image 200 px to the
                // right.
                if (i == 0) {
                    // move the indicator image along with the first page scroll
                    int left = i1 / 2;
                    myscrollimg1.layout(left, 0, left + myscrollimg1.getWidth(), myscrollimg1.getHeight());

                }
            }

            @Override
            public void onPageSelected(int i) {
                // Keeps the header selection matched to swipes as well as to taps.
                if (i == 0)
                    showinvitepage();
                else if (i == 1)
                    showinputcodepage();
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

    }


    public class LoginQuitBR extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals(SHOW)) {

            }
        }


    }


    private void initbr() {
        br = new LoginQuitBR();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(SHOW);
        // Registered once per onCreate and paired with the unregister call in onDestroy.
        activity.registerReceiver(br, intentFilter);
    }


    /**
     * Click target of both header tabs, wired in MyShareActivity_ViewBinding. The explicit show
     * call also covers a tap on the tab already shown, because setCurrentItem does not fire
     * onPageSelected when the page does not change.
     */
    public void showpage(View v) {
        switch (v.getId()) {
            case R.id.inviterl:
                invitepager.setCurrentItem(0);
                showinvitepage();
                break;


            case R.id.inputcoderl:
                invitepager.setCurrentItem(1);
                showinputcodepage();
                break;
        }

    }

    /**
     * Setting one header true and the other false means exactly one is selected after either call.
     */
    private void showinvitepage() {
        inviterl.setSelected(true);
        inputcoderl.setSelected(false);
    }

    private void showinputcodepage() {
        inviterl.setSelected(false);
        inputcoderl.setSelected(true);
    }

    @Override
    protected void onDestroy() {
        if (br != null) {
            activity.unregisterReceiver(br);
        }
        super.onDestroy();
    }
}
