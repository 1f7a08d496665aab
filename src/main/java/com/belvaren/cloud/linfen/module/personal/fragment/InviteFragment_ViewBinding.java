/*
 * Binds the refresh layout and the recycler view into the invite fragment's fields. No click
 * listeners are attached. unbind sets both fields to null and throws if called again after the
 * target has been cleared.
 */
package com.belvaren.cloud.linfen.module.personal.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvaren.cloud.linfen.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class InviteFragment_ViewBinding implements Unbinder {
  private InviteFragment target;

  public InviteFragment_ViewBinding(InviteFragment target, View source) {
    this.target = target;

    target.swipe_layout = Utils.findRequiredViewAsType(source, R.id.myinvite_srl, "field 'swipe_layout'", SmartRefreshLayout.class);
    target.myinvitelistview = Utils.findRequiredViewAsType(source, R.id.myinvite_rv, "field 'myinvitelistview'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    InviteFragment target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipe_layout = null;
    target.myinvitelistview = null;
  }
}
