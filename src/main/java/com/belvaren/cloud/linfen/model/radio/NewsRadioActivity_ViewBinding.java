/*
 * Finds the RecyclerView and SmartRefreshLayout by id under a root view and assigns them to
 * NewsRadioActivity's fields. unbind clears them and throws IllegalStateException if called a
 * second time.
 */
package com.belvaren.cloud.linfen.model.radio;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvaren.cloud.linfen.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class NewsRadioActivity_ViewBinding implements Unbinder {
  private NewsRadioActivity target;

  /**
   * Defaults the root to the decor view, so the content view must be set first.
   */
  public NewsRadioActivity_ViewBinding(NewsRadioActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public NewsRadioActivity_ViewBinding(NewsRadioActivity target, View source) {
    this.target = target;

    target.rcvNewsTv = Utils.findRequiredViewAsType(source, R.id.rcv_news_tv, "field 'rcvNewsTv'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    NewsRadioActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcvNewsTv = null;
    target.refreshLayout = null;
  }
}
