/*
 * Binds WenzhengActivity's toolbar title view and its back-row click, and releases them again. The
 * one-argument constructor searches the activity's window decor view, while the two-argument one
 * searches any root it is given. The bindings must be built before title_toolbar is used, and
 * unbind may run only once.
 */
package com.belvaren.cloud.linfen.module.zhengwu_shijiazhuang;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvaren.cloud.linfen.R;

public class WenzhengActivity_ViewBinding implements Unbinder {
    private WenzhengActivity target;

    private View llBack;

    @UiThread
    public WenzhengActivity_ViewBinding(WenzhengActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public WenzhengActivity_ViewBinding(final WenzhengActivity target, View source) {
        this.target = target;

        target.title_toolbar = Utils.findRequiredViewAsType(source, R.id.title_toolbar, "field 'title_toolbar'", TextView.class);
        // The back row has no field on the activity, so its view is kept here; unbind needs it to
        // detach the click listener.
        llBack = Utils.findRequiredView(source, R.id.ll_back, "method 'doclick'");
        llBack.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.doclick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        WenzhengActivity target = this.target;
        // A second unbind throws here because the first call already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.title_toolbar = null;

        llBack.setOnClickListener(null);
        llBack = null;
    }
}
