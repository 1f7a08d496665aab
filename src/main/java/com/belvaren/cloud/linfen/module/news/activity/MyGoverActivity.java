/*
 * Hosts one MyWzFragment in the myframe container, under a titled toolbar with a back button;
 * doclick sends the back row to onBackPressed.
 */
package com.belvaren.cloud.linfen.module.news.activity;

import android.view.View;
import android.widget.TextView;

import com.belvaren.cloud.linfen.R;
import com.belvaren.cloud.linfen.app.ToolBarActivity;
import com.belvaren.cloud.linfen.module.news.fragment.MyWzFragment;

/**
 * The signed-in user's own wenzheng questions, in the same frame screen as the wenzheng page.
 */
public class MyGoverActivity extends ToolBarActivity {

    @Override
    public int setMyContentView() {
        return R.layout.layout_wenzhengactivity;
    }

    @Override
    public void initView() {
        setToolBarVisiable(true);
        setBackVisiable(true);
        ((TextView) findViewById(R.id.title_toolbar)).setText("我的问政");
    }

    @Override
    public void initData() {
        // Adds the fragment only when the container is empty, so an activity recreated with its
        // fragments restored doesn't get a second copy on top.
        if (getSupportFragmentManager().findFragmentById(R.id.myframe) == null) {
            // commitNowAllowingStateLoss applies the add at once and doesn't throw if it runs
            // after the activity's state has been saved.
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.myframe, MyWzFragment.newInstance(""))
                    .commitNowAllowingStateLoss();
        }
    }

    public void doclick(View view) {
        if (view.getId() == R.id.ll_back) {
            onBackPressed();
        }
    }
}
