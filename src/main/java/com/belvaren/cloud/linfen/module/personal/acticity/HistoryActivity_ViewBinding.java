/*
 * Binds HistoryActivity's views from its layout by id, and routes clicks on the toolbar edit area
 * and on both delete buttons to doclick. The one-argument constructor searches the window's decor
 * view. Every lookup is required, so a missing id fails at binding time rather than later in the
 * activity. unbind clears the activity's view fields and the three click listeners, and it may be
 * called only once.
 */
package com.belvaren.cloud.linfen.module.personal.acticity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvaren.cloud.linfen.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class HistoryActivity_ViewBinding implements Unbinder {
    private HistoryActivity target;
    /**
     * These three views are kept so unbind can remove their click listeners. The activity's view
     * fields are cleared separately.
     */
    private View viewTopEdit;
    private View viewDeleteEnsure;
    private View viewDeleteAll;

    public HistoryActivity_ViewBinding(HistoryActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public HistoryActivity_ViewBinding(HistoryActivity target, View source) {
        this.target = target;

        View view;
        target.swipe_layout = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'swipe_layout'", SmartRefreshLayout.class);
        target.tv_empty_collotion_activity = Utils.findRequiredViewAsType(source, R.id.tv_empty_collection_activity, "field 'tv_empty_collotion_activity'", TextView.class);
        target.ptrlistview = Utils.findRequiredViewAsType(source, R.id.ptrlistview_activity_collection, "field 'ptrlistview'", RecyclerView.class);
        // This view is both a field and a click source, so it is looked up once and then cast to
        // LinearLayout.
        view = Utils.findRequiredView(source, R.id.ll_newdetail_topedit, "field 'll_newdetail_topedit' and method 'doclick'");
        target.ll_newdetail_topedit = Utils.castView(view, R.id.ll_newdetail_topedit, "field 'll_newdetail_topedit'", LinearLayout.class);
        viewTopEdit = view;
        // The debouncing listener suppresses rapid repeated clicks. It passes the clicked view to
        // doclick, which switches on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.doclick(v);
            }
        });
        target.top_right_edit_tv = Utils.findRequiredViewAsType(source, R.id.top_right_edit_tv, "field 'top_right_edit_tv'", TextView.class);
        target.delete_root = Utils.findRequiredViewAsType(source, R.id.delete_root, "field 'delete_root'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.delete_ensure, "method 'doclick'");
        viewDeleteEnsure = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.doclick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.delete_all, "method 'doclick'");
        viewDeleteAll = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.doclick(v);
            }
        });
    }

    @Override
    public void unbind() {
        HistoryActivity target = this.target;
        // target is cleared on the first call, so a second unbind throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.swipe_layout = null;
        target.tv_empty_collotion_activity = null;
        target.ptrlistview = null;
        target.ll_newdetail_topedit = null;
        target.top_right_edit_tv = null;
        target.delete_root = null;

        // The listeners are removed so these views no longer call into the unbound activity.
        viewTopEdit.setOnClickListener(null);
        viewTopEdit = null;
        viewDeleteEnsure.setOnClickListener(null);
        viewDeleteEnsure = null;
        viewDeleteAll.setOnClickListener(null);
        viewDeleteAll = null;
    }
}
