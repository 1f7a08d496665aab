/*
 * Inflates the view_highrise layout once, in the constructor, and returns it from getView without
 * binding data or listeners. instance is a shorthand for the constructor.
 */
package com.belvaren.cloud.linfen.module.news.view;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;

import com.belvaren.cloud.linfen.R;
import com.belvaren.cloud.linfen.utils.SPUtil;

public class HighriseTopView {
    private Activity mActivity;
    private View rootView;
    protected SPUtil spu;

    public static HighriseTopView instance(Activity mActivity) {
        return new HighriseTopView(mActivity);
    }

    public HighriseTopView(Activity mActivity) {
        spu = SPUtil.getInstance();
        this.mActivity = mActivity;
        initView(mActivity);
    }

    public View getView() {
        return rootView;
    }

    private void initView(Activity mActivity) {
        // Inflated without a parent; the container that adds it supplies layout params.
        rootView = LayoutInflater.from(mActivity).inflate(R.layout.view_highrise, null);

    }


}
