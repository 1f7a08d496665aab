/*
 * Binds the back icon, news list and refresh layout of NewsZhengwuActivity by id, searching the
 * window's decor view unless a root view is given. No click listeners are set here, so unbind only
 * clears the target and the three fields, and it throws if called a second time.
 */
package com.belvaren.cloud.linfen.module.news.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvaren.cloud.linfen.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class NewsZhengwuActivity_ViewBinding implements Unbinder {
  private NewsZhengwuActivity target;

  @UiThread
  public NewsZhengwuActivity_ViewBinding(NewsZhengwuActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewsZhengwuActivity_ViewBinding(NewsZhengwuActivity target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing or has another type, so this must run after the
    // activity's layout is in place.
    target.ivLeft = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    target.rcvNews = Utils.findRequiredViewAsType(source, R.id.rcv_news, "field 'rcvNews'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewsZhengwuActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivLeft = null;
    target.rcvNews = null;
    target.refreshLayout = null;
  }
}
