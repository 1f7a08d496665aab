/*
 * Attaches NewsHotPhoneFragment's phone button, refresh layout and list fields to the views with
 * the matching ids under the layout root, and clears them on unbind. After unbind the fragment's
 * null checks on swipeNewsId skip the refresh layout.
 */
package com.belvaren.cloud.linfen.module.news.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvaren.cloud.linfen.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class NewsHotPhoneFragment_ViewBinding implements Unbinder {
    private NewsHotPhoneFragment target;

    public NewsHotPhoneFragment_ViewBinding(NewsHotPhoneFragment target, View source) {
        this.target = target;

        // Each view is required: a missing id or a view of another type throws, and the message
        // names the quoted field.
        target.ivPhone = Utils.findRequiredViewAsType(source, R.id.iv_phone, "field 'ivPhone'", ImageView.class);
        target.swipeNewsId = Utils.findRequiredViewAsType(source, R.id.swipe_news_id, "field 'swipeNewsId'", SmartRefreshLayout.class);
        target.recyclerNewslistId = Utils.findRequiredViewAsType(source, R.id.recycler_newslist_id, "field 'recyclerNewslistId'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        NewsHotPhoneFragment target = this.target;
        // The target is cleared first, so calling unbind a second time throws
        // IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivPhone = null;
        target.swipeNewsId = null;
        target.recyclerNewslistId = null;
    }
}
