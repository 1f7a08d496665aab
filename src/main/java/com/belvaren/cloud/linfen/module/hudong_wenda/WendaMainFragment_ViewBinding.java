/*
 * Binds WendaMainFragment's refresh layout and list from the given root view, and clears both
 * fields again in unbind, which may be called only once.
 */
package com.belvaren.cloud.linfen.module.hudong_wenda;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvaren.cloud.linfen.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class WendaMainFragment_ViewBinding implements Unbinder {
    private WendaMainFragment target;

    public WendaMainFragment_ViewBinding(WendaMainFragment target, View source) {
        this.target = target;
        target.swipe_id = Utils.findRequiredViewAsType(source, R.id.swipe_id, "field 'swipe_id'", SmartRefreshLayout.class);
        target.wenba_list = Utils.findRequiredViewAsType(source, R.id.wenba_list, "field 'wenba_list'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        WendaMainFragment target = this.target;
        // A second unbind throws, because the first call already set the target to null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.swipe_id = null;
            target.wenba_list = null;
        }
    }
}
