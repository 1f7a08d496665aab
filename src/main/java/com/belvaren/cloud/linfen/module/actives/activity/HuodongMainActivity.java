/*
 * Hosts two activity-list fragments in one container and switches between them with two tab
 * buttons. onCreate gets both fragments back from the fragment manager by tag, or builds new ones,
 * and adds any that are not attached. It then commits a transaction that shows the main list and
 * hides the personal one, with the list tab highlighted. doclick greys both tabs, then highlights
 * the tapped one and flips which fragment is visible. Both fragments stay added, so a switch only
 * changes visibility.
 */
package com.belvaren.cloud.linfen.module.actives.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belvaren.cloud.linfen.R;
import com.belvaren.cloud.linfen.app.ToolBarActivity;
import com.belvaren.cloud.linfen.model.huodong.HuodongChannelBean;
import com.belvaren.cloud.linfen.module.actives.fragment.HuoDongListFragmentMain;
import com.belvaren.cloud.linfen.module.actives.fragment.HuodongFragmentNew;

public class HuodongMainActivity extends ToolBarActivity {
    @BindView(R.id.title_toolbar)
    TextView title_toolbar;
    @BindView(R.id.huodong_list_tv)
    TextView huodong_list_tv;
    @BindView(R.id.huodong_my_tv)
    TextView huodong_my_tv;
    @BindView(R.id.huodong_list_iv)
    ImageView huodong_list_iv;
    @BindView(R.id.huodong_my_iv)
    ImageView huodong_my_iv;

    /**
     * Both fields are set in onCreate and read by doclick, which expects them to be non-null.
     */
    private HuoDongListFragmentMain fragmentMain;
    private HuodongFragmentNew mylistfragment;

    @Override
    public int setMyContentView() {
        return R.layout.layout_huodong_main;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setToolBarVisiable(true);
        title_toolbar.setText("活动");
        fm = getSupportFragmentManager();
        // After the activity is recreated, the fragment manager restores fragments under these
        // tags, so looking them up first reuses the restored instances instead of stacking new
        // copies in the container.
        fragmentMain = (HuoDongListFragmentMain) fm.findFragmentByTag("listfra");
        mylistfragment = (HuodongFragmentNew) fm.findFragmentByTag("listfra2");
        if (fragmentMain == null) {
            fragmentMain = HuoDongListFragmentMain.newInstance();
        }
        if (mylistfragment == null) {
            // The personal list is built from a channel bean with id "1" and a display name,
            // passed along with the true flag.
            HuodongChannelBean mBean = new HuodongChannelBean();
            mBean.setId("1");
            mBean.setName("我的活动");
            mylistfragment = HuodongFragmentNew.newInstance(mBean, true);
        }
        // The starting tab styling must match the fragment shown below: list tab #00A1E9 and
        // selected, personal tab #777777.
        huodong_list_tv.setTextColor(Color.parseColor("#00A1E9"));
        huodong_my_tv.setTextColor(Color.parseColor("#777777"));
        huodong_list_iv.setSelected(true);
        huodong_my_iv.setSelected(false);
        FragmentTransaction fragmentTransaction = fm.beginTransaction();
        // Adding a fragment that is already added would fail, so only detached fragments are
        // added, each with the tag used for lookup above.
        if (!fragmentMain.isAdded()) {
            fragmentTransaction.add(R.id.myframe, fragmentMain, "listfra");
        }
        if (!mylistfragment.isAdded()) {
            fragmentTransaction.add(R.id.myframe, mylistfragment, "listfra2");
        }
        fragmentTransaction.show(fragmentMain);
        fragmentTransaction.hide(mylistfragment);
        // Runs the transaction at once, so both fragments are attached before any click, and does
        // not throw if state was already saved.
        fragmentTransaction.commitNowAllowingStateLoss();
    }

    @OnClick({R.id.huodong_list, R.id.my_huodong})
    public void doclick(View v) {
        // Both tabs are reset first, so only the tapped one ends up highlighted whichever tab was
        // active before.
        huodong_list_tv.setTextColor(Color.parseColor("#777777"));
        huodong_my_tv.setTextColor(Color.parseColor("#777777"));
        huodong_list_iv.setSelected(false);
        huodong_my_iv.setSelected(false);
        // Only the two ids bound to this method reach here, and each branch shows one fragment and
        // hides the other.
        switch (v.getId()) {
            case R.id.huodong_list:
                huodong_list_tv.setTextColor(Color.parseColor("#00A1E9"));
                huodong_list_iv.setSelected(true);
                FragmentTransaction fragmentTransaction2 = fm.beginTransaction();
                fragmentTransaction2.show(fragmentMain);
                fragmentTransaction2.hide(mylistfragment);
                fragmentTransaction2.commitNowAllowingStateLoss();
                break;
            case R.id.my_huodong:
                huodong_my_tv.setTextColor(Color.parseColor("#00A1E9"));
                huodong_my_iv.setSelected(true);
                FragmentTransaction fragmentTransaction3 = fm.beginTransaction();
                fragmentTransaction3.hide(fragmentMain);
                fragmentTransaction3.show(mylistfragment);
                fragmentTransaction3.commitNowAllowingStateLoss();
                break;
        }
    }
}
