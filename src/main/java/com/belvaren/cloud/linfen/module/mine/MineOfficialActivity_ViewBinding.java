/*
 * Finds the subscription screen's refresh layout and recycler view by ID, writes them into its
 * fields, and clears them on unbind. Both lookups are required, so a layout missing either ID
 * fails at bind time, not later in initView.
 */
package com.belvaren.cloud.linfen.module.mine;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvaren.cloud.linfen.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MineOfficialActivity_ViewBinding implements Unbinder {
    private MineOfficialActivity target;

    /**
     * Uses the window's decor view as the lookup root, so it must run after the activity's content
     * view is set.
     */
    public MineOfficialActivity_ViewBinding(MineOfficialActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public MineOfficialActivity_ViewBinding(MineOfficialActivity target, View source) {
        this.target = target;

        target.swipeNewsId = Utils.findRequiredViewAsType(source, R.id.swipe_news_id, "field 'swipeNewsId'", SmartRefreshLayout.class);
        target.recyclerNewslistId = Utils.findRequiredViewAsType(source, R.id.recycler_newslist_id, "field 'recyclerNewslistId'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        MineOfficialActivity target = this.target;
        // Each binding can be cleared once; because target is nulled here, a second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.swipeNewsId = null;
        target.recyclerNewslistId = null;
    }
}
