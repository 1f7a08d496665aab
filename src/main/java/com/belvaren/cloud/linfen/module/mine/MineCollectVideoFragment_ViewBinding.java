/*
 * Finds the fragment's refresh layout and recycler view by ID in its inflated view, writes them
 * into its fields, and clears them on unbind. Each lookup is required, so a layout without either
 * ID fails when binding, not later with a null field.
 */
package com.belvaren.cloud.linfen.module.mine;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvaren.cloud.linfen.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MineCollectVideoFragment_ViewBinding implements Unbinder {
    private MineCollectVideoFragment target;

    /**
     * source is the fragment's root view. The fields are written directly, so they must not be
     * private.
     */
    public MineCollectVideoFragment_ViewBinding(MineCollectVideoFragment target,
                                                View source) {
        this.target = target;

        target.swipeNewsId = Utils.findRequiredViewAsType(source, R.id.swipe_news_id, "field 'swipeNewsId'", SmartRefreshLayout.class);
        target.recyclerNewslistId = Utils.findRequiredViewAsType(source, R.id.recycler_newslist_id, "field 'recyclerNewslistId'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        MineCollectVideoFragment target = this.target;
        // Each binding can be cleared once. target is nulled on the first call, so a second unbind
        // throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.swipeNewsId = null;
        target.recyclerNewslistId = null;
    }
}
