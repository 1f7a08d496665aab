/*
 * Looks up three required views by id under a source view and assigns them to a NewsFuwuActivity's
 * fields, then nulls those fields on unbind. The one-argument constructor uses the activity
 * window's decor view as the source.
 */
package com.belvaren.cloud.linfen.module.news.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvaren.cloud.linfen.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class NewsFuwuActivity_ViewBinding implements Unbinder {
    private NewsFuwuActivity target;

    public NewsFuwuActivity_ViewBinding(NewsFuwuActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public NewsFuwuActivity_ViewBinding(NewsFuwuActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or its view has another type, and the
        // quoted field name goes into that error message.
        target.ivLeft = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'ivLeft'", ImageView.class);
        target.rcvNews = Utils.findRequiredViewAsType(source, R.id.rcv_news, "field 'rcvNews'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        NewsFuwuActivity target = this.target;
        // A second unbind throws, because the first one nulls target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivLeft = null;
        target.rcvNews = null;
        target.refreshLayout = null;
    }
}
