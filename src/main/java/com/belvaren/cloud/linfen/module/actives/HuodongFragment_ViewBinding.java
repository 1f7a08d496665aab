/*
 * Binds the fragment's RecyclerView and SmartRefreshLayout fields from a root view and clears them
 * again on unbind.
 */
package com.belvaren.cloud.linfen.module.actives;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvaren.cloud.linfen.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class HuodongFragment_ViewBinding implements Unbinder {
  private HuodongFragment target;

  @UiThread
  public HuodongFragment_ViewBinding(HuodongFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType looks the view up by id under source and fails if it is missing or of
    // another type; the quoted string names the field in that error.
    target.recyclerListId = Utils.findRequiredViewAsType(source, R.id.recycler_list_id, "field 'recyclerListId'", RecyclerView.class);
    target.swipeId = Utils.findRequiredViewAsType(source, R.id.swipe_id, "field 'swipeId'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HuodongFragment target = this.target;
    // Throws on a second unbind because target is cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerListId = null;
    target.swipeId = null;
  }
}
