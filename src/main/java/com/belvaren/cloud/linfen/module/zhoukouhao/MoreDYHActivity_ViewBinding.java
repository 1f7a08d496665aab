/*
 * Looks up MoreDYHActivity's two text tabs, pager and indicator in the view tree and stores them
 * in its fields. Clicks on the two tabs and the back view are routed to target.doclick through
 * debouncing listeners. unbind clears the fields, removes those listeners and drops the held
 * views. It may be called only once.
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

import net.lucode.hackware.magicindicator.MagicIndicator;

public class MoreDYHActivity_ViewBinding implements Unbinder {
    private MoreDYHActivity target;

    private View zwhTabView;
    private View mthTabView;
    private View backivView;

    @UiThread
    public MoreDYHActivity_ViewBinding(MoreDYHActivity target) {
        // Uses the window's decor view as the root, so every id is searched across the whole
        // activity window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MoreDYHActivity_ViewBinding(final MoreDYHActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is missing; the description string names the field and
        // method in that error.
        view = Utils.findRequiredView(source, R.id.zwh_tab, "field 'zwh_tab' and method 'doclick'");
        // castView throws if the found view is not a TextView.
        target.zwh_tab = Utils.castView(view, R.id.zwh_tab, "field 'zwh_tab'", TextView.class);
        // The view is kept so unbind can remove its click listener later.
        zwhTabView = view;
        // ButterKnife's debouncing listener drops a click that comes right after another one, so a
        // quick double tap calls doclick once.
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
        target.magic_indicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magic_indicator'", MagicIndicator.class);
        // backiv gets only a click listener and no field; its view is stored solely so unbind can
        // detach the listener.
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
        MoreDYHActivity target = this.target;
        // A second unbind throws, because target was cleared by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.zwh_tab = null;
        target.mth_tab = null;
        target.dyh_pager = null;
        target.magic_indicator = null;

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
