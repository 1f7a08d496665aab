/*
 * Binds DYHDetailActivity's annotated view fields from a view tree and routes clicks on the follow
 * button and the back icon to its doclick method through debouncing listeners. unbind reverses
 * this: it nulls the fields, detaches both listeners and clears the target, so a second unbind
 * throws.
 */
package com.belvaren.cloud.linfen.module.zhoukouhao;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvaren.cloud.linfen.R;
import com.belvaren.cloud.linfen.custorm.CircleImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class DYHDetailActivity_ViewBinding implements Unbinder {
    private DYHDetailActivity target;

    /**
     * Kept so unbind can remove the click listeners it added.
     */
    private View askBuView;
    private View backivView;

    @UiThread
    public DYHDetailActivity_ViewBinding(DYHDetailActivity target) {
        // Uses the window's decor view as the root for every lookup.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DYHDetailActivity_ViewBinding(final DYHDetailActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws, naming the field in the message, if the id is missing or
        // the view has the wrong type.
        target.daren_pic = Utils.findRequiredViewAsType(source, R.id.daren_pic, "field 'daren_pic'", CircleImageView.class);
        target.top_bg_img = Utils.findRequiredViewAsType(source, R.id.top_bg_img, "field 'top_bg_img'", ImageView.class);
        target.daren_name = Utils.findRequiredViewAsType(source, R.id.daren_name, "field 'daren_name'", TextView.class);
        target.recyclerNewslistId = Utils.findRequiredViewAsType(source, R.id.recycler_newslist_id, "field 'recyclerNewslistId'", RecyclerView.class);
        target.swipeNewsId = Utils.findRequiredViewAsType(source, R.id.swipe_news_id, "field 'swipeNewsId'", SmartRefreshLayout.class);
        target.daren_news_num = Utils.findRequiredViewAsType(source, R.id.daren_news_num, "field 'daren_news_num'", TextView.class);
        target.daren_news_viewnum = Utils.findRequiredViewAsType(source, R.id.daren_focus_num, "field 'daren_news_viewnum'", TextView.class);
        // ask_bu is found once and then serves both as the bound field and as the click source.
        view = Utils.findRequiredView(source, R.id.ask_bu, "field 'ask_bu' and method 'doclick'");
        target.ask_bu = Utils.castView(view, R.id.ask_bu, "field 'ask_bu'", TextView.class);
        askBuView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.doclick(p0);
            }
        });
        // backiv has no field; it is bound only so its clicks reach doclick.
        view = Utils.findRequiredView(source, R.id.backiv, "method 'doclick'");
        backivView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.doclick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        DYHDetailActivity target = this.target;
        // A cleared target marks the bindings as already released, so unbinding twice fails
        // loudly.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.daren_pic = null;
        target.top_bg_img = null;
        target.daren_name = null;
        target.recyclerNewslistId = null;
        target.swipeNewsId = null;
        target.daren_news_num = null;
        target.daren_news_viewnum = null;
        target.ask_bu = null;

        askBuView.setOnClickListener(null);
        askBuView = null;
        backivView.setOnClickListener(null);
        backivView = null;
    }
}
