/*
 * Toolbar screen titled "问政" that places ZwNewFragment in the myframe container and sends the back
 * control to onBackPressed.
 */
package com.belvaren.cloud.linfen.module.zhengwu_shijiazhuang;

import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.TextView;

import com.belvaren.cloud.linfen.R;
import com.belvaren.cloud.linfen.app.ToolBarActivity;
import com.belvaren.cloud.linfen.module.wenzheng.ZwNewFragment;

import butterknife.BindView;

public class WenzhengActivity extends ToolBarActivity {
    @BindView(R.id.title_toolbar)
    TextView title_toolbar;

    @Override
    public int setMyContentView() {
        return R.layout.layout_wenzhengactivity;
    }

    @Override
    public void initView() {
        super.initView();
        setToolBarVisiable(true);
        setBackVisiable(true);
        title_toolbar.setText("问政");
    }

    @Override
    public void initData() {
        super.initData();
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        // The fragment is added only when the container is empty, so a fragment restored after
        // recreation is not added a second time.
        if (getSupportFragmentManager().findFragmentById(R.id.myframe) == null) {
            ft.add(R.id.myframe, ZwNewFragment.newInstance());
        }
        // Commits at once and allows loss of state, so this works even after state is saved. An
        // empty transaction is committed too.
        ft.commitNowAllowingStateLoss();
    }

    /**
     * Only ll_back is handled, and it behaves like the system back action.
     */
    public void doclick(View view){
        switch (view.getId()) {
            case R.id.ll_back:
                onBackPressed();
                break;
        }
    }
}
