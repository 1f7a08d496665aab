/*
 * Hosts the personal-page fragment inside a toolbar activity. onCreate shows the toolbar and back
 * button, switches the status bar to dark icons and sets the title. It then adds the fragment
 * under the tag "wode" unless the fragment manager already holds one.
 */
package com.belvaren.cloud.linfen.module.personal.acticity;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.widget.TextView;

import com.belvaren.cloud.linfen.R;
import com.belvaren.cloud.linfen.app.ToolBarActivity;
import com.belvaren.cloud.linfen.module.personalnew.WodeFragment_SJZ;

/**
 * 我的页面
 */
public class MyActivity extends ToolBarActivity {
    private WodeFragment_SJZ fragment;
    TextView title_toolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setToolBarVisiable(true);
        setBackVisiable(true);
        mImmersionBar.statusBarDarkFont(true).init();
        title_toolbar.setText("我的页面");
        fragment = WodeFragment_SJZ.newInstance();
        fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        // After the activity is recreated, the fragment manager restores the earlier "wode"
        // fragment, so adding again would stack a duplicate; in that case the new instance is
        // simply dropped.
        if (fm.findFragmentByTag("wode") == null) {
            transaction.add(R.id.wodeframel, fragment, "wode");
        }
        // Commits right away and does not throw if state was already saved; committing an empty
        // transaction is harmless.
        transaction.commitNowAllowingStateLoss();
    }

    @Override
    public int setMyContentView() {
        return R.layout.activity_wodenew;
    }
}
