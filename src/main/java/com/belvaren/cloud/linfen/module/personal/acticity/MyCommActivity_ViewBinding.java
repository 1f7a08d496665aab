/*
 * ButterKnife binding for MyCommActivity. It finds the refresh layout and the list, whose id is
 * ptrlistview_activity_collection, in the view tree, and throws if either is absent or of another
 * type. unbind sets both fields to null.
 */
package com.belvaren.cloud.linfen.module.personal.acticity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvaren.cloud.linfen.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyCommActivity_ViewBinding implements Unbinder {
    private MyCommActivity target;

    public MyCommActivity_ViewBinding(MyCommActivity target) {
        // Searches from the activity window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    public MyCommActivity_ViewBinding(MyCommActivity target, View source) {
        this.target = target;

        target.swipe_layout = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'swipe_layout'", SmartRefreshLayout.class);
        target.recyclerview_comm = Utils.findRequiredViewAsType(source, R.id.ptrlistview_activity_collection, "field 'recyclerview_comm'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        MyCommActivity target = this.target;
        // Unbinding twice throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.swipe_layout = null;
        target.recyclerview_comm = null;
    }
}
