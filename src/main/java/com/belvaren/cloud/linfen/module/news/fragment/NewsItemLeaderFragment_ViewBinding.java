/*
 * Binds the fragment's list and refresh-layout fields from its inflated view, failing on a missing
 * or wrongly typed view. unbind nulls both fields and may run once, which is why the fragment
 * null-checks swipeNewsId.
 */
package com.belvaren.cloud.linfen.module.news.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvaren.cloud.linfen.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class NewsItemLeaderFragment_ViewBinding implements Unbinder {
    private NewsItemLeaderFragment target;

    public NewsItemLeaderFragment_ViewBinding(NewsItemLeaderFragment target, View source) {
        this.target = target;

        target.recyclerNewslistId = Utils.findRequiredViewAsType(source, R.id.recycler_newslist_id,
                "field 'recyclerNewslistId'", RecyclerView.class);
        target.swipeNewsId = Utils.findRequiredViewAsType(source, R.id.swipe_news_id,
                "field 'swipeNewsId'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        NewsItemLeaderFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // A second unbind call therefore throws.
        this.target = null;

        target.recyclerNewslistId = null;
        target.swipeNewsId = null;
    }
}
