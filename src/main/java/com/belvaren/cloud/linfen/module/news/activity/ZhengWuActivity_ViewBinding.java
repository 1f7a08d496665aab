/*
 * Binds ZhengWuActivity's list and refresh layout to views in its layout by id, and routes clicks
 * on ll_back to goBack through a debouncing listener. unbind clears both fields and the listener,
 * and it may run only once.
 */
package com.belvaren.cloud.linfen.module.news.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvaren.cloud.linfen.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ZhengWuActivity_ViewBinding implements Unbinder {
  private ZhengWuActivity target;

  private View llBackView;

  @UiThread
  public ZhengWuActivity_ViewBinding(ZhengWuActivity target) {
    // Without an explicit root, views are searched from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ZhengWuActivity_ViewBinding(final ZhengWuActivity target, View source) {
    this.target = target;

    // Both lookups throw when the id is missing or the view has another type; the quoted text
    // names the field in that error.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview_highrise, "field 'recyclerView'", RecyclerView.class);
    target.swipe_layout = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'swipe_layout'", SmartRefreshLayout.class);
    llBackView = Utils.findRequiredView(source, R.id.ll_back, "method 'goBack'");
    llBackView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // goBack hands the click on to onBackPressed.
        target.goBack(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ZhengWuActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.swipe_layout = null;

    // The listener is removed so the view no longer calls into the activity.
    llBackView.setOnClickListener(null);
    llBackView = null;
  }
}
