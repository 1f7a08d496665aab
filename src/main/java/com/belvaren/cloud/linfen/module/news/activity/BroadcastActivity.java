/*
 * Shows a BroadcastFragment in the fl_content container of activity_broadcast, adding it only when
 * no fragment is there yet, so recreation does not stack a second copy.
 */
package com.belvaren.cloud.linfen.module.news.activity;

import com.belvaren.cloud.linfen.R;
import com.belvaren.cloud.linfen.app.ToolBarActivity;
import com.belvaren.cloud.linfen.module.shiting.BroadcastFragment;

public class BroadcastActivity extends ToolBarActivity {


    @Override
    public int setMyContentView() {
        return R.layout.activity_broadcast;
    }

    @Override
    public void initView() {
        super.initView();
        if (getSupportFragmentManager().findFragmentById(R.id.fl_content) == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.fl_content, BroadcastFragment.newInstance()).commit();
        }
    }
}
