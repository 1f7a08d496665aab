/*
 * Assigns the fragment's list and refresh views from the inflated layout by id, failing at bind
 * time if either is missing or of the wrong type. unbind nulls both fields, and a second unbind
 * throws IllegalStateException.
 */
package com.belvaren.cloud.linfen.module.news.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvaren.cloud.linfen.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class NewsItemFragmentMain_ViewBinding implements Unbinder {
    private NewsItemFragmentMain target;

    public NewsItemFragmentMain_ViewBinding(NewsItemFragmentMain target, View source) {
        this.target = target;
        target.recyclerNewslistId = Utils.findRequiredViewAsType(source, R.id.recycler_newslist_id, "field 'recyclerNewslistId'", RecyclerView.class);
        target.swipeNewsId = Utils.findRequiredViewAsType(source, R.id.swipe_news_id, "field 'swipeNewsId'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        NewsItemFragmentMain target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the target first makes any later unbind call hit the exception above.
        this.target = null;

        target.recyclerNewslistId = null;
        target.swipeNewsId = null;
    }
}
