package com.belvaren.cloud.linfen.module.live.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvaren.cloud.linfen.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * ButterKnife binder for ShowLiveFragment. The constructor looks up two required views by id, the
 * refresh layout and the RecyclerView, and casts each one onto the fragment's fields. A missing id
 * or a wrong view type makes the lookup fail at bind time. unbind nulls both fields and the
 * target.
 */
public class ShowLiveFragment_ViewBinding implements Unbinder {
    private ShowLiveFragment target;

    public ShowLiveFragment_ViewBinding(ShowLiveFragment target, View source) {
        this.target = target;

        target.swipeNewsId = Utils.findRequiredViewAsType(source, R.id.swipe_news_id, "field 'swipeNewsId'", SmartRefreshLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        ShowLiveFragment target = this.target;
        // The target is cleared after the first unbind, so a repeated call throws instead of
        // silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.swipeNewsId = null;
        target.mRecyclerView = null;
    }
}
