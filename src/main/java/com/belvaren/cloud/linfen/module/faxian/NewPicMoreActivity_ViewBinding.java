/*
 * Connects NewPicMoreActivity to its layout by looking up the refresh layout and the RecyclerView
 * by id and assigning them to the activity's fields. unbind clears both fields, and calling it a
 * second time throws.
 */
package com.belvaren.cloud.linfen.module.faxian;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvaren.cloud.linfen.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class NewPicMoreActivity_ViewBinding implements Unbinder {
    private NewPicMoreActivity target;

    public NewPicMoreActivity_ViewBinding(NewPicMoreActivity target) {
        // Without an explicit root, the views are looked up in the activity window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    public NewPicMoreActivity_ViewBinding(NewPicMoreActivity target, View source) {
        this.target = target;

        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_news_id, "field 'mRefreshLayout'", SmartRefreshLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_newslist_id, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        NewPicMoreActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRefreshLayout = null;
        target.mRecyclerView = null;
    }
}
