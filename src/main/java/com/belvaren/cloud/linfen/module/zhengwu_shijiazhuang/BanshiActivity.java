/*
 * Hosts a ZhiHuiCityFragment inside a toolbar screen titled "办事". initView shows the toolbar and
 * back control, initData places the fragment in R.id.myframe, and doclick goes back when ll_back
 * is tapped. title_toolbar is filled by BanshiActivity_ViewBinding, so it must be bound before
 * initView runs, or setText fails.
 */
package com.belvaren.cloud.linfen.module.zhengwu_shijiazhuang;

import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.TextView;

import com.belvaren.cloud.linfen.R;
import com.belvaren.cloud.linfen.app.ToolBarActivity;
import com.belvaren.cloud.linfen.module.service.ZhiHuiCityFragment;

public class BanshiActivity extends ToolBarActivity {

    private ZhiHuiCityFragment fragment;
    TextView title_toolbar;

    @Override
    public void initView() {
        super.initView();
        setToolBarVisiable(true);
        setBackVisiable(true);
        title_toolbar.setText("办事");
    }

    @Override
    public void initData() {
        super.initData();
        fragment = ZhiHuiCityFragment.newInstance();
        fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        // When a fragment already sits in myframe, for example one restored by the fragment
        // manager, adding is skipped so no second copy is stacked. The commit still runs and is
        // then empty.
        if (fm.findFragmentById(R.id.myframe) == null) {
            transaction.add(R.id.myframe, fragment);
        }
        transaction.commitNowAllowingStateLoss();
    }

    @Override
    public int setMyContentView() {
        return R.layout.layout_wenzhengactivity;
    }

    public void doclick(View view){
        if (view.getId() == R.id.ll_back){
            onBackPressed();
        }
    }

}
