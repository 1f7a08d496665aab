/*
 * Finds the fragment's refresh layout and recycler list in an inflated view and stores them in the
 * fragment's fields. unbind clears those fields again. unbind may run only once, because a second
 * call throws.
 */
package com.belvaren.cloud.linfen.module.zhoukouhao;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvaren.cloud.linfen.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class DYHListFragment_ViewBinding implements Unbinder {
    private DYHListFragment target;

    @UiThread
    public DYHListFragment_ViewBinding(DYHListFragment target, View source) {
        this.target = target;
        target.swipe_id = Utils.findRequiredViewAsType(source, R.id.swipe_news_id, "field 'swipe_id'", SmartRefreshLayout.class);
        target.wenba_list = Utils.findRequiredViewAsType(source, R.id.recycler_newslist_id, "field 'wenba_list'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        DYHListFragment target = this.target;
        // Clearing this.target first means a repeat unbind fails at once instead of writing nulls
        // into a fragment that is already unbound.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.swipe_id = null;
        target.wenba_list = null;
    }
}
