/*
 * Builds a header view from the view_wz layout with four tappable LinearLayout rows, and routes
 * taps to other screens through PageCtrl. Construction fetches the SPUtil singleton and then
 * inflates the layout. onClick checks SPUtil's stored user to choose between a target screen and
 * the login screen. The caller attaches the tree returned by getView.
 */
package com.belvaren.cloud.linfen.module.news.view;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.belvaren.cloud.linfen.R;
import com.belvaren.cloud.linfen.utils.PageCtrl;
import com.belvaren.cloud.linfen.utils.SPUtil;

public class TopViewMainWz implements View.OnClickListener {
    /**
     * getUser is called on this helper at click time, not at construction, so each login check
     * uses whatever SPUtil returns at the moment of the tap.
     */
    private SPUtil spu;
    private LinearLayout ll_id_1, ll_id_2, ll_id_3, ll_id_4;
    private Activity mActivity;
    private View rootView;


    public static TopViewMainWz instance(Activity mActivity) {
        return new TopViewMainWz(mActivity);
    }

    public TopViewMainWz(Activity mActivity) {
        this.mActivity = mActivity;
        spu = SPUtil.getInstance();
        initView(mActivity);
    }

    public View getView() {
        return rootView;
    }

    private void initView(Activity mActivity) {

        rootView = LayoutInflater.from(mActivity).inflate(R.layout.view_wz, null);
        ll_id_1 = rootView.findViewById(R.id.ll_id_1);
        ll_id_2 = rootView.findViewById(R.id.ll_id_2);
        ll_id_3 = rootView.findViewById(R.id.ll_id_3);
        ll_id_4 = rootView.findViewById(R.id.ll_id_4);
        ll_id_1.setOnClickListener(this);
        ll_id_2.setOnClickListener(this);
        ll_id_3.setOnClickListener(this);
        ll_id_4.setOnClickListener(this);

    }


    @Override
    public void onClick(View v) {
        // Row 1 opens its screen with no login check. Rows 2 and 3 need a user and open the login
        // screen instead when getUser returns null.
        switch (v.getId()) {
            case R.id.ll_id_1:
                PageCtrl.start2AllZhengActivity(mActivity);
                break;
            case R.id.ll_id_2:
                if (spu.getUser() != null) {
                    PageCtrl.start2MyGoverActivity(mActivity);
                } else {
                    PageCtrl.start2LoginActivity(mActivity);
                }
                break;
            case R.id.ll_id_3:
                // The null test is written the other way round from row 2, but the outcome is the
                // same: no user opens login, a user opens the detail screen.
                if (spu.getUser() == null) {
                    PageCtrl.start2LoginActivity(mActivity);
                } else {
                    PageCtrl.start2WenZhengDetialActivity(mActivity);

                }
                break;
        }
    }
}
