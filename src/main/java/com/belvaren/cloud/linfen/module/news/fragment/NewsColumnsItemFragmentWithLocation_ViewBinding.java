/*
 * Attaches the list, the loading image and the refresh layout of
 * NewsColumnsItemFragmentWithLocation to the views with the matching ids under the given root. It
 * clears those fields again on unbind.
 */
package com.belvaren.cloud.linfen.module.news.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvaren.cloud.linfen.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class NewsColumnsItemFragmentWithLocation_ViewBinding implements Unbinder {
    private NewsColumnsItemFragmentWithLocation target;

    public NewsColumnsItemFragmentWithLocation_ViewBinding(NewsColumnsItemFragmentWithLocation target, View source) {
        this.target = target;

        // Each lookup is required: a view that is missing or has the wrong type throws, and the
        // quoted field name appears in that error.
        target.recyclerNewslistId = Utils.findRequiredViewAsType(source, R.id.city_item_recycleView, "field 'recyclerNewslistId'", RecyclerView.class);
        target.load_img_id = Utils.findRequiredViewAsType(source, R.id.load_img_id, "field 'load_img_id'", ImageView.class);
        target.swipeNewsId = Utils.findRequiredViewAsType(source, R.id.city_item_refresh, "field 'swipeNewsId'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        NewsColumnsItemFragmentWithLocation target = this.target;
        // The target is cleared before the fields, so a second unbind throws instead of running
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerNewslistId = null;
        target.load_img_id = null;
        target.swipeNewsId = null;
    }
}
