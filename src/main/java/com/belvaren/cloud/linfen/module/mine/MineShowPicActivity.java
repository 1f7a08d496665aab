/*
 * Shows the title and adds ShowPicFragment for the logged-in user's uid into fl_content.
 */
package com.belvaren.cloud.linfen.module.mine;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.belvaren.cloud.linfen.R;
import com.belvaren.cloud.linfen.app.ToolBarActivity_primarytop;
import com.belvaren.cloud.linfen.module.tencentvideo.fragment.ShowPicFragment;

public class MineShowPicActivity extends ToolBarActivity_primarytop {
    @Override
    public void initView() {
        setTvTitle("我的晒照");
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        // Requires a logged-in user with a numeric uid; otherwise this throws a
        // NullPointerException or a NumberFormatException.
        Fragment f = ShowPicFragment.newInstance(Integer.parseInt(spu.getUser().getUid()));
        // The fragment is added only when the container is empty, so a recreated activity does not
        // stack a second copy.
        if (fm.findFragmentById(R.id.fl_content) == null) {
            ft.add(R.id.fl_content, f);
        }
        ft.commit();
    }

    @Override
    public int setMyContentView() {
        return R.layout.activity_shaizhao;
    }
}
