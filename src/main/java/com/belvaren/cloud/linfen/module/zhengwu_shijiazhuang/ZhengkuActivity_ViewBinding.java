/*
 * Connects ZhengkuActivity's toolbar title, list and refresh-layout fields to views found under a
 * root view, and forwards back-row clicks to its doclick. Each required lookup throws if the id is
 * absent or the view has another type, so the layout must contain all four ids. unbind clears the
 * activity's fields, detaches the click listener and may run only once.
 */
package com.belvaren.cloud.linfen.module.zhengwu_shijiazhuang;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvaren.cloud.linfen.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ZhengkuActivity_ViewBinding implements Unbinder {
    private ZhengkuActivity target;

    private View llBack;

    @UiThread
    public ZhengkuActivity_ViewBinding(ZhengkuActivity target) {
        // Uses the window's decor view as the root, so the activity's content view must already be
        // set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ZhengkuActivity_ViewBinding(final ZhengkuActivity target, View source) {
        this.target = target;

        target.title_toolbar = Utils.findRequiredViewAsType(source, R.id.title_toolbar, "field 'title_toolbar'", TextView.class);
        target.leader_list = Utils.findRequiredViewAsType(source, R.id.leader_list, "field 'leader_list'", RecyclerView.class);
        target.swipeNewsId = Utils.findRequiredViewAsType(source, R.id.swipe_news_id, "field 'swipeNewsId'", SmartRefreshLayout.class);
        llBack = Utils.findRequiredView(source, R.id.ll_back, "method 'doclick'");
        // The debouncing listener ignores further clicks until the main thread has processed the
        // first one.
        llBack.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.doclick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ZhengkuActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.title_toolbar = null;
        target.leader_list = null;
        target.swipeNewsId = null;

        llBack.setOnClickListener(null);
        llBack = null;
    }
}
