/*
 * Looks up WenjuanMainActivity's title, list and refresh views by id and stores them in its
 * fields, then clears them in unbind. Each lookup throws if the view is missing or has a different
 * type, and the error message names the field.
 */
package com.belvaren.cloud.linfen.module.wenjuan;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvaren.cloud.linfen.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class WenjuanMainActivity_ViewBinding implements Unbinder {
    private WenjuanMainActivity target;

    @UiThread
    public WenjuanMainActivity_ViewBinding(WenjuanMainActivity target) {
        // The one-argument form searches the activity's whole window decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public WenjuanMainActivity_ViewBinding(WenjuanMainActivity target, View source) {
        this.target = target;

        target.title_toolbar = Utils.findRequiredViewAsType(source, R.id.title_toolbar, "field 'title_toolbar'", TextView.class);
        target.recyclerListId = Utils.findRequiredViewAsType(source, R.id.recycler_list_id, "field 'recyclerListId'", RecyclerView.class);
        target.swipeId = Utils.findRequiredViewAsType(source, R.id.swipe_id, "field 'swipeId'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        WenjuanMainActivity target = this.target;
        // Unbinding is allowed once; a second call throws because target was already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.title_toolbar = null;
        target.recyclerListId = null;
        target.swipeId = null;
    }
}
