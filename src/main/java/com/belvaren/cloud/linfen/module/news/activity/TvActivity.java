/*
 * Shows a TVFragment in the fl_content container of activity_tv. The fragment is added only when
 * the container is empty, so after recreation the restored fragment is reused instead of a second
 * copy being added.
 */
package com.belvaren.cloud.linfen.module.news.activity;

import com.belvaren.cloud.linfen.R;
import com.belvaren.cloud.linfen.app.ToolBarActivity;
import com.belvaren.cloud.linfen.module.shiting.TVFragment;

public class TvActivity extends ToolBarActivity {
    @Override
    public int setMyContentView() {
        return R.layout.activity_tv;
    }

    @Override
    public void initView() {
        super.initView();
        if (getSupportFragmentManager().findFragmentById(R.id.fl_content) == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.fl_content, TVFragment.newInstance()).commit();
        }

    }


}
