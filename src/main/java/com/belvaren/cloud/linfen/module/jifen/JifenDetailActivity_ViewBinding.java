/*
 * Binds JifenDetailActivity's refresh layout, list and empty-state views by id, and releases them
 * on unbind.
 */
package com.belvaren.cloud.linfen.module.jifen;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvaren.cloud.linfen.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class JifenDetailActivity_ViewBinding implements Unbinder {
  private JifenDetailActivity target;

  public JifenDetailActivity_ViewBinding(JifenDetailActivity target) {
    // When no root is given, lookup starts at the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public JifenDetailActivity_ViewBinding(JifenDetailActivity target, View source) {
    this.target = target;

    target.swipe_layout = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'swipe_layout'", SmartRefreshLayout.class);
    // The list field is taken from the ptrlistview_activity_collection id.
    target.recyclerview_comm = Utils.findRequiredViewAsType(source, R.id.ptrlistview_activity_collection, "field 'recyclerview_comm'", RecyclerView.class);
    target.empty_root = Utils.findRequiredViewAsType(source, R.id.empty_root, "field 'empty_root'", LinearLayout.class);
    // All four lookups are required, so a missing or mistyped view makes binding fail.
    target.empty_tv = Utils.findRequiredViewAsType(source, R.id.empty_tv, "field 'empty_tv'", TextView.class);
  }

  @Override
  public void unbind() {
    JifenDetailActivity target = this.target;
    // target is cleared on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipe_layout = null;
    target.recyclerview_comm = null;
    target.empty_root = null;
    target.empty_tv = null;
  }
}
