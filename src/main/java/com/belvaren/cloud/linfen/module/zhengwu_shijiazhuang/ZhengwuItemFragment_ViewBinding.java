/*
 * Fills ZhengwuItemFragment's single RecyclerView field from the given root view and clears it in
 * unbind. The lookup throws if the layout lacks that id or the view is not a RecyclerView. A
 * second unbind throws because target is already null.
 */
package com.belvaren.cloud.linfen.module.zhengwu_shijiazhuang;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvaren.cloud.linfen.R;

public class ZhengwuItemFragment_ViewBinding implements Unbinder {
    private ZhengwuItemFragment target;

    @UiThread
    public ZhengwuItemFragment_ViewBinding(ZhengwuItemFragment target, View source) {
        this.target = target;

        target.id_stickynavlayout_innerscrollview = Utils.findRequiredViewAsType(source, R.id.id_stickynavlayout_innerscrollview, "field 'id_stickynavlayout_innerscrollview'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        ZhengwuItemFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.id_stickynavlayout_innerscrollview = null;
    }
}
