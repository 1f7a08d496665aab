/*
 * Looks up SelectBumenActivity's title, back, grid and confirm-button views by id and stores them
 * in its fields, and unbind sets those fields back to null. Each lookup throws if the view is
 * missing or has a different type, and the error message names the field being bound.
 */
package com.belvaren.cloud.linfen.module.wenzheng;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvaren.cloud.linfen.R;
import com.belvaren.cloud.linfen.custorm.MyGridView;

public class SelectBumenActivity_ViewBinding implements Unbinder {
    private SelectBumenActivity target;

    @UiThread
    public SelectBumenActivity_ViewBinding(SelectBumenActivity target) {
        // Uses the activity's window decor view as the root to search for the ids.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SelectBumenActivity_ViewBinding(SelectBumenActivity target, View source) {
        this.target = target;

        target.tv_title = Utils.findRequiredViewAsType(source, R.id.title_toolbar, "field 'tv_title'", TextView.class);
        target.ll_back = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'll_back'", LinearLayout.class);
        target.bumen_listview = Utils.findRequiredViewAsType(source, R.id.bumen_listview, "field 'bumen_listview'", MyGridView.class);
        target.select_bumen_bu = Utils.findRequiredViewAsType(source, R.id.select_bumen_bu, "field 'select_bumen_bu'", Button.class);
    }

    @Override
    public void unbind() {
        SelectBumenActivity target = this.target;
        // Unbinding works once; a second call throws because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_title = null;
        target.ll_back = null;
        target.bumen_listview = null;
        target.select_bumen_bu = null;
    }
}
