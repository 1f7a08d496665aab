/*
 * Looks up MyFocusActivityNew's two text tabs and pager in the view tree and stores them in its
 * fields. Clicks on the two tabs and the back view are routed to target.doclick through debouncing
 * listeners. unbind clears the fields, removes the listeners and drops the held views. It may be
 * called only once.
 */
package com.belvaren.cloud.linfen.module.zhoukouhao;

import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvaren.cloud.linfen.R;

public class MyFocusActivityNew_ViewBinding implements Unbinder {
    private MyFocusActivityNew target;

    private View zwhTabView;
    private View mthTabView;
    private View backivView;

    @UiThread
    public MyFocusActivityNew_ViewBinding(MyFocusActivityNew target) {
        // Uses the window's decor view as the root, so ids are searched across the whole activity
        // window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyFocusActivityNew_ViewBinding(final MyFocusActivityNew target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is missing, and castView throws if the view is not a
        // TextView; the strings name the field and method in those errors.
        view = Utils.findRequiredView(source, R.id.zwh_tab, "field 'zwh_tab' and method 'doclick'");
        target.zwh_tab = Utils.castView(view, R.id.zwh_tab, "field 'zwh_tab'", TextView.class);
        zwhTabView = view;
        // The debouncing listener drops a click that comes right after another one, so a quick
        // double tap calls doclick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.doclick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.mth_tab, "field 'mth_tab' and method 'doclick'");
        target.mth_tab = Utils.castView(view, R.id.mth_tab, "field 'mth_tab'", TextView.class);
        mthTabView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.doclick(p0);
            }
        });
        target.dyh_pager = Utils.findRequiredViewAsType(source, R.id.dyh_pager, "field 'dyh_pager'", ViewPager.class);
        // backiv gets only a listener and no field; the view is kept just so unbind can detach it.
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
    public void unbind() {
        MyFocusActivityNew target = this.target;
        // A second unbind throws, because target was cleared by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.zwh_tab = null;
        target.mth_tab = null;
        target.dyh_pager = null;

        // Removing the listeners stops the views from keeping the activity reachable through these
        // anonymous classes.
        zwhTabView.setOnClickListener(null);
        zwhTabView = null;
        mthTabView.setOnClickListener(null);
        mthTabView = null;
        backivView.setOnClickListener(null);
        backivView = null;
    }
}
