/*
 * Shows the signed-in user's own reports by hosting a BaoliaoGuangchangFragment in the fl_content
 * container under a fixed title.
 */
package com.belvaren.cloud.linfen.module.mine;

import android.support.v4.app.FragmentTransaction;

import com.belvaren.cloud.linfen.R;
import com.belvaren.cloud.linfen.app.ToolBarActivity_primarytop;
import com.belvaren.cloud.linfen.module.baoliao.BaoliaoGuangchangFragment;

public class MineBaoliaoActivity extends ToolBarActivity_primarytop {


    @Override
    public int setMyContentView() {
        return R.layout.activity_mine_baoliao;
    }

    @Override
    public void initView() {
        setTvTitle("我的报料");
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // Adds the fragment only when the container is empty, so a recreated activity that
        // restored its fragment does not stack a second copy.
        if (getSupportFragmentManager().findFragmentById(R.id.fl_content) == null) {
            transaction.add(R.id.fl_content, BaoliaoGuangchangFragment.newInstance(true));
        }
        transaction.commit();
    }
}
