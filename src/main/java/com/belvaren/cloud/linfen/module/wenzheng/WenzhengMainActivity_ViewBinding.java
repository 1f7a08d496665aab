/*
 * Binds WenzhengMainActivity's two tab views and its ViewPager by id, and sends clicks on both
 * tabs and on float_menu to doclick through DebouncingOnClickListener. The three clickable views
 * are kept in fields so that unbind can remove their listeners as well as clear the activity's
 * fields. float_menu gets a click handler but is not stored in the activity. Each lookup throws if
 * the view is missing, and the message names the field or method that needed it.
 */
package com.belvaren.cloud.linfen.module.wenzheng;

import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvaren.cloud.linfen.R;

public class WenzhengMainActivity_ViewBinding implements Unbinder {
    private WenzhengMainActivity target;

    /**
     * These fields keep the views that were given click listeners, so unbind can detach them
     * later.
     */
    private View view2131298608;
    private View view2131298609;
    private View view2131296869;

    @UiThread
    public WenzhengMainActivity_ViewBinding(WenzhengMainActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public WenzhengMainActivity_ViewBinding(final WenzhengMainActivity target, View source) {
        this.target = target;

        View view;
        // Uses findRequiredView and then castView, so the same View is stored in the activity
        // field, kept here and given the listener.
        view = Utils.findRequiredView(source, R.id.wenzheng_tab_left, "field 'wenzheng_tab_left' and method 'doclick'");
        target.wenzheng_tab_left = Utils.castView(view, R.id.wenzheng_tab_left, "field 'wenzheng_tab_left'", TextView.class);
        view2131298608 = view;
        // The debouncing listener ignores repeated rapid clicks before passing the view on to
        // doclick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.doclick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.wenzheng_tab_right, "field 'wenzheng_tab_right' and method 'doclick'");
        target.wenzheng_tab_right = Utils.castView(view, R.id.wenzheng_tab_right, "field 'wenzheng_tab_right'", TextView.class);
        view2131298609 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.doclick(p0);
            }
        });
        target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
        // float_menu is looked up only for its click handler, so the error message names just the
        // method.
        view = Utils.findRequiredView(source, R.id.float_menu, "method 'doclick'");
        view2131296869 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.doclick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        WenzhengMainActivity target = this.target;
        // Unbinding works once; a second call throws because target was already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.wenzheng_tab_left = null;
        target.wenzheng_tab_right = null;
        target.viewpager = null;

        // Removing the listeners drops the anonymous listeners, which capture target, so the views
        // no longer point back to the activity.
        view2131298608.setOnClickListener(null);
        view2131298608 = null;
        view2131298609.setOnClickListener(null);
        view2131298609 = null;
        view2131296869.setOnClickListener(null);
        view2131296869 = null;
    }
}
