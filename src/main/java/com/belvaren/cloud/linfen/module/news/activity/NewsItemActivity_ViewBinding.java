/*
 * Binds NewsItemActivity's recycler view and refresh layout, searching either the activity's
 * window decor view or a given root view. unbind nulls both fields and throws if the bindings were
 * already cleared.
 */
package com.belvaren.cloud.linfen.module.news.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvaren.cloud.linfen.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class NewsItemActivity_ViewBinding implements Unbinder {
  private NewsItemActivity target;

  @UiThread
  public NewsItemActivity_ViewBinding(NewsItemActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewsItemActivity_ViewBinding(NewsItemActivity target, View source) {
    this.target = target;

    // Both lookups throw if the id is missing or the view has another class, so the activity's
    // layout must contain both views.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview_highrise, "field 'recyclerView'", RecyclerView.class);
    target.swipeNewsId = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'swipeNewsId'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    NewsItemActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.swipeNewsId = null;
  }
}
