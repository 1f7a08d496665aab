/*
 * Connects ZhengwuFragment to its layout. The constructor finds the news RecyclerView and the
 * SmartRefreshLayout in the given root view and stores them on the fragment, and unbind() later
 * clears both fields.
 */
package com.belvaren.cloud.linfen.module.news;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvaren.cloud.linfen.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ZhengwuFragment_ViewBinding implements Unbinder {
  private ZhengwuFragment target;

  public ZhengwuFragment_ViewBinding(ZhengwuFragment target, View source) {
    this.target = target;

    target.rcvNews = Utils.findRequiredViewAsType(source, R.id.rcv_news, "field 'rcvNews'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    ZhengwuFragment target = this.target;
    // A second unbind() finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcvNews = null;
    target.refreshLayout = null;
  }
}
