/*
 * Binds NewsTopListActivity's recycler view and refresh layout fields from a layout root and
 * clears them on unbind. By default the root is the window's decor view, and a missing or mistyped
 * view fails at binding time.
 */
package com.belvaren.cloud.linfen.module.news.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvaren.cloud.linfen.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class NewsTopListActivity_ViewBinding implements Unbinder {
  private NewsTopListActivity target;

  public NewsTopListActivity_ViewBinding(NewsTopListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public NewsTopListActivity_ViewBinding(NewsTopListActivity target, View source) {
    this.target = target;

    target.rcvNews = Utils.findRequiredViewAsType(source, R.id.rcv_news, "field 'rcvNews'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    NewsTopListActivity target = this.target;
    // Single use: target is nulled below, so a second call throws instead of clearing the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcvNews = null;
    target.refreshLayout = null;
  }
}
