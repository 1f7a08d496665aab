/*
 * Binds MinePraiseActivity's list and refresh layout: the constructor looks up each id under the
 * source view and stores it in the target's fields, and unbind nulls them again. The one-argument
 * form uses the window's decor view as the root.
 */
package com.belvaren.cloud.linfen.module.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvaren.cloud.linfen.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MinePraiseActivity_ViewBinding implements Unbinder {
  private MinePraiseActivity target;

  @UiThread
  public MinePraiseActivity_ViewBinding(MinePraiseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MinePraiseActivity_ViewBinding(MinePraiseActivity target, View source) {
    this.target = target;

    // Throws if the id is missing or the view has the wrong type; the quoted field name is used in
    // that error message.
    target.rcvPraise = Utils.findRequiredViewAsType(source, R.id.rcv_praise, "field 'rcvPraise'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MinePraiseActivity target = this.target;
    // A second unbind throws because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcvPraise = null;
    target.refreshLayout = null;
  }
}
