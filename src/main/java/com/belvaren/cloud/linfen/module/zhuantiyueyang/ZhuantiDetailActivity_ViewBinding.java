/*
 * Butter Knife binding for ZhuantiDetailActivity. The constructor looks up five views by id under
 * a root view and stores them in the activity's fields, and unbind nulls those fields again, which
 * can be done only once.
 */
package com.belvaren.cloud.linfen.module.zhuantiyueyang;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvaren.cloud.linfen.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ZhuantiDetailActivity_ViewBinding implements Unbinder {
    private ZhuantiDetailActivity target;

    @UiThread
    public ZhuantiDetailActivity_ViewBinding(ZhuantiDetailActivity target) {
        // With no root given, lookups search the activity window's decor view, so the content view
        // must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ZhuantiDetailActivity_ViewBinding(ZhuantiDetailActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if an id is absent or its view is not of the named class;
        // the quoted text names the field in that message.
        target.swipe_layout = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'swipe_layout'", SmartRefreshLayout.class);
        target.tv_empty_collotion_activity = Utils.findRequiredViewAsType(source, R.id.tv_empty_collection_activity, "field 'tv_empty_collotion_activity'", TextView.class);
        target.ptrlistview = Utils.findRequiredViewAsType(source, R.id.ptrlistview_activity_collection, "field 'ptrlistview'", RecyclerView.class);
        target.ll_back = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'll_back'", LinearLayout.class);
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.title_toolbar, "field 'tv_title'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ZhuantiDetailActivity target = this.target;
        // A second unbind finds target null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.swipe_layout = null;
        target.tv_empty_collotion_activity = null;
        target.ptrlistview = null;
        target.ll_back = null;
        target.tv_title = null;
    }
}
