/*
 * Finds the history screen's refresh layout and recycler view by ID, writes them into its fields,
 * and clears them on unbind. Both lookups are required, so a layout missing either ID fails at
 * bind time.
 */
package com.belvaren.cloud.linfen.module.mine;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvaren.cloud.linfen.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MineHistoryActivity_ViewBinding implements Unbinder {
    private MineHistoryActivity target;

    /**
     * Uses the window's decor view as the root for the lookups, so it only works after the
     * activity's content view has been set.
     */
    public MineHistoryActivity_ViewBinding(MineHistoryActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public MineHistoryActivity_ViewBinding(MineHistoryActivity target, View source) {
        this.target = target;

        target.swipe_layout = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'swipe_layout'", SmartRefreshLayout.class);
        target.ptrlistview = Utils.findRequiredViewAsType(source, R.id.ptrlistview_activity_collection, "field 'ptrlistview'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        MineHistoryActivity target = this.target;
        // Each binding can be cleared once; target is nulled here, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.swipe_layout = null;
        target.ptrlistview = null;
    }
}
