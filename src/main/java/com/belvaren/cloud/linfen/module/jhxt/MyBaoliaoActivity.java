/*
 * Hosts a BaoliaoGuangchangFragment in the activity_wodenew layout and adds an edit mode around
 * it. A toolbar button switches between editing and not editing, shows or hides a delete button
 * and passes the mode to the fragment through showedit. The delete button asks the fragment to
 * delete through ensuredelete. A DeleteBaoliaoEvent delivered on the main thread puts the toolbar
 * back in the non-editing state.
 */
package com.belvaren.cloud.linfen.module.jhxt;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belvaren.cloud.linfen.R;
import com.belvaren.cloud.linfen.app.ToolBarActivity_primarytop;
import com.belvaren.cloud.linfen.model.event.DeleteBaoliaoEvent;
import com.belvaren.cloud.linfen.module.baoliao.BaoliaoGuangchangFragment;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import butterknife.BindView;
import butterknife.OnClick;

public class MyBaoliaoActivity extends ToolBarActivity_primarytop
{
    @Override
    public int setMyContentView() {
        return R.layout.activity_wodenew;
    }

    @BindView(R.id.ll_newdetail_topensure)
    LinearLayout ll_newdetail_topensure;

    @BindView(R.id.tv_ok_tool_bar)
    TextView tv_ok_tool_bar;

    @BindView(R.id.delete_ensure)
    TextView delete_ensure;

    protected FragmentManager fm;
    BaoliaoGuangchangFragment mybaoliaofragment;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate; the @BindView fields used here are null unless bound before
        // this point.
        setTvTitle("我的报料");
        ll_newdetail_topensure.setVisibility(View.VISIBLE);
        tv_ok_tool_bar.setText("编辑");
    }

    @Override
    public void initView() {
        fm = getSupportFragmentManager();
        // Looking the fragment up by tag first lets a recreated activity reuse the restored
        // fragment instead of adding a second one.
        mybaoliaofragment = (BaoliaoGuangchangFragment) fm.findFragmentByTag("wodebaoliao");
        if (mybaoliaofragment == null) {
            mybaoliaofragment = BaoliaoGuangchangFragment.newInstance(true);
            FragmentTransaction ft = fm.beginTransaction();
            ft.add(R.id.wodeframel, mybaoliaofragment, "wodebaoliao");
            // Commits synchronously, so mybaoliaofragment is attached by the time initView
            // returns; state loss is tolerated.
            ft.commitNowAllowingStateLoss();
        }
    }

    /**
     * Starts false to match the "编辑" label set in onCreate.
     */
    private boolean isediting = false;
    @OnClick({
            R.id.ll_newdetail_topensure,
            R.id.delete_ensure
    })
    public void doclick(View view) {


        switch (view.getId()) {

            case R.id.ll_newdetail_topensure://编辑
                if (isediting){
                    tv_ok_tool_bar.setText("编辑");
                    delete_ensure.setVisibility(View.GONE);
                }else {
                    tv_ok_tool_bar.setText("取消");
                    delete_ensure.setVisibility(View.VISIBLE);
                }
                // Flipped after the labels change, e.g. from false: label becomes "取消", delete
                // shows, flag becomes true, then showedit(true).
                isediting = !isediting;
                mybaoliaofragment.showedit(isediting);
                break;
            case R.id.delete_ensure:
                if (mybaoliaofragment != null) {
                    mybaoliaofragment.ensuredelete();
                }
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(DeleteBaoliaoEvent event) {
        // Resets only the flag, label and delete button; showedit is not called here.
        isediting = false;
        tv_ok_tool_bar.setText("编辑");
        delete_ensure.setVisibility(View.GONE);
    }

}
