/*
 * Binds three views of NewsPaperActivity from its layout and releases them in unbind, in the usual
 * ButterKnife pattern.
 */
package com.belvaren.cloud.linfen.module.newspaper;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvaren.cloud.linfen.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class NewsPaperActivity_ViewBinding implements Unbinder {
    private NewsPaperActivity target;

    public NewsPaperActivity_ViewBinding(NewsPaperActivity target) {
        // Uses the window's decor view as the root for the id lookups.
        this(target, target.getWindow().getDecorView());
    }

    public NewsPaperActivity_ViewBinding(NewsPaperActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or has another type, so a layout change fails
        // here rather than later in initView.
        target.ivLeft = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'ivLeft'", ImageView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.rcvNewsPaper = Utils.findRequiredViewAsType(source, R.id.rcv_news_paper, "field 'rcvNewsPaper'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        NewsPaperActivity target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivLeft = null;
        target.refreshLayout = null;
        target.rcvNewsPaper = null;
    }
}
