/*
 * Butter Knife style binder: the constructor finds the refresh layout and the news list inside the
 * given root view and assigns them to the fragment's fields, and unbind clears those fields and
 * the target.
 */
package com.belvaren.cloud.linfen.module.news.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvaren.cloud.linfen.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class NewsLeaderFragment_ViewBinding implements Unbinder {
  private NewsLeaderFragment target;

  public NewsLeaderFragment_ViewBinding(NewsLeaderFragment target, View source) {
    this.target = target;

    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.rcvNews = Utils.findRequiredViewAsType(source, R.id.rcv_news, "field 'rcvNews'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    NewsLeaderFragment target = this.target;
    // A second unbind finds the target already null and throws here instead of clearing the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.rcvNews = null;
  }
}
