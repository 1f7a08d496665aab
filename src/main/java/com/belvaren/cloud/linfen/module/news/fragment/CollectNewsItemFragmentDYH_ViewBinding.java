/*
 * Binds the fragment's views and click handlers from a root view: it assigns the target's three
 * view fields and routes taps on delete_ensure and delete_all to target.doclick through debouncing
 * listeners. unbind clears those fields and listeners and may run once; a second call throws
 * IllegalStateException.
 */
package com.belvaren.cloud.linfen.module.news.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvaren.cloud.linfen.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CollectNewsItemFragmentDYH_ViewBinding implements Unbinder {

    private CollectNewsItemFragmentDYH target;

    /**
     * Kept so unbind can detach the click listeners.
     */
    private View deleteEnsureView;
    private View deleteAllView;

    public CollectNewsItemFragmentDYH_ViewBinding(final CollectNewsItemFragmentDYH target, View source) {
        this.target = target;

        View view;
        // Views
        target.recyclerNewslistId = Utils.findRequiredViewAsType(source, R.id.recycler_newslist_id,
                "field 'recyclerNewslistId'", RecyclerView.class);
        target.swipeNewsId = Utils.findRequiredViewAsType(source, R.id.swipe_news_id,
                "field 'swipeNewsId'", SmartRefreshLayout.class);
        target.delete_root = Utils.findRequiredViewAsType(source, R.id.delete_root,
                "field 'delete_root'", LinearLayout.class);

        // Click events
        view = Utils.findRequiredView(source, R.id.delete_ensure, "method 'doclick'");
        deleteEnsureView = view;
        // The debouncing listener suppresses rapid repeat taps, so a double tap calls doclick
        // once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.doclick(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.delete_all, "method 'doclick'");
        deleteAllView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.doclick(view);
            }
        });
    }

    @Override
    public void unbind() {
        // target is cleared before anything else, so a repeated unbind reaches the null check and
        // throws.
        CollectNewsItemFragmentDYH target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        // Views
        target.recyclerNewslistId = null;
        target.swipeNewsId = null;
        target.delete_root = null;
        // Click events
        deleteEnsureView.setOnClickListener(null);
        deleteEnsureView = null;
        deleteAllView.setOnClickListener(null);
        deleteAllView = null;
    }
}
