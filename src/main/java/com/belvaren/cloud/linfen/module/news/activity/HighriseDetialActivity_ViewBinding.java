/*
 * Assigns HighriseDetialActivity's refresh and recyclerId from views found by id under the given
 * root, and unbind sets them back to null. The activity's initView uses both fields, so binding
 * must come first. A second unbind throws IllegalStateException.
 */
package com.belvaren.cloud.linfen.module.news.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvaren.cloud.linfen.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class HighriseDetialActivity_ViewBinding implements Unbinder {
  private HighriseDetialActivity target;

  public HighriseDetialActivity_ViewBinding(HighriseDetialActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HighriseDetialActivity_ViewBinding(HighriseDetialActivity target, View source) {
    this.target = target;

    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    // The field recyclerId maps to the id recycler_id.
    target.recyclerId = Utils.findRequiredViewAsType(source, R.id.recycler_id, "field 'recyclerId'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    HighriseDetialActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refresh = null;
    target.recyclerId = null;
  }
}
