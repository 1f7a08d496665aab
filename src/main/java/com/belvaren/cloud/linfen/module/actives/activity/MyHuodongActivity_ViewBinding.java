/*
 * Binds MyHuodongActivity's list, refresh layout, title and back container by id, using the decor
 * view as the root when only the activity is given. Each lookup fails if the view is missing or
 * has another type. No click listeners are bound here. unbind nulls the four fields and throws if
 * it is called a second time.
 */
package com.belvaren.cloud.linfen.module.actives.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvaren.cloud.linfen.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyHuodongActivity_ViewBinding implements Unbinder {
  private MyHuodongActivity target;

  @UiThread
  public MyHuodongActivity_ViewBinding(MyHuodongActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyHuodongActivity_ViewBinding(MyHuodongActivity target, View source) {
    this.target = target;

    target.recyclerListId = Utils.findRequiredViewAsType(source, R.id.recycler_list_id, "field 'recyclerListId'", RecyclerView.class);
    target.swipeId = Utils.findRequiredViewAsType(source, R.id.swipe_id, "field 'swipeId'", SmartRefreshLayout.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.title_toolbar, "field 'tv_title'", TextView.class);
    target.ll_back = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'll_back'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyHuodongActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means a repeated unbind call hits the exception above instead of
    // nulling fields again.
    this.target = null;

    target.recyclerListId = null;
    target.swipeId = null;
    target.tv_title = null;
    target.ll_back = null;
  }
}
