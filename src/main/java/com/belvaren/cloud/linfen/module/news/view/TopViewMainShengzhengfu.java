/*
 * Builds a header view for a host Activity. Construction inflates the view_main_shengzhengfu
 * layout with no parent, looks up five LinearLayout rows by id, and registers this object as the
 * click listener of each. Every tap on those rows therefore reaches onClick here. The caller gets
 * the inflated tree through getView and attaches it. Because inflation uses a null root, the top
 * element's XML layout parameters only take effect once the caller adds it to a parent.
 */
package com.belvaren.cloud.linfen.module.news.view;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.belvaren.cloud.linfen.R;

public class TopViewMainShengzhengfu implements View.OnClickListener {
    private LinearLayout ll_id_1;
    private LinearLayout ll_id_2, ll_id_3, ll_id_4, ll_id_5;
    private Activity mActivity;
    private View rootView;
    private String tid;


    /**
     * Forwards to the two-argument constructor, so each call inflates a fresh view tree.
     */
    public static TopViewMainShengzhengfu instance(Activity mActivity, String tid) {
        return new TopViewMainShengzhengfu(mActivity, tid);
    }

    public TopViewMainShengzhengfu(Activity mActivity, String tid) {
        this.tid = tid;
        this.mActivity = mActivity;
        initView(mActivity);
    }

    /**
     * Variant without a tid, so the tid field stays null.
     */
    public TopViewMainShengzhengfu(Activity mActivity) {
        this.mActivity = mActivity;
        initView(mActivity);
    }

    public View getView() {
        return rootView;
    }

    /**
     * rootView stays null until this runs. Each findViewById result is used directly, so the
     * layout must contain all five ids or construction throws a NullPointerException.
     */
    private void initView(Activity mActivity) {

        rootView = LayoutInflater.from(mActivity).inflate(R.layout.view_main_shengzhengfu, null);
        ll_id_1 = rootView.findViewById(R.id.ll_id_1);
        ll_id_2 = rootView.findViewById(R.id.ll_id_2);
        ll_id_3 = rootView.findViewById(R.id.ll_id_3);
        ll_id_4 = rootView.findViewById(R.id.ll_id_4);
        ll_id_5 = rootView.findViewById(R.id.ll_id_5);
        ll_id_1.setOnClickListener(this);
        ll_id_2.setOnClickListener(this);
        ll_id_3.setOnClickListener(this);
        ll_id_4.setOnClickListener(this);
        ll_id_5.setOnClickListener(this);

    }





    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.ll_id_1:
                break;
            case R.id.ll_id_2:
                break;
            case R.id.ll_id_3:
                break;
            case R.id.ll_id_4:
                break;
            case R.id.ll_id_5:
                break;

        }
    }
}
