/*
 * Fills the fragment's recycler view and refresh layout fields from the inflated view by id, and
 * unbind sets them back to null. A missing or wrongly typed view makes the lookup fail. Calling
 * unbind twice throws because the target is already cleared.
 */
package com.belvaren.cloud.linfen.module.actives.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvaren.cloud.linfen.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class HuodongFragmentNew_ViewBinding implements Unbinder {
  private HuodongFragmentNew target;

  public HuodongFragmentNew_ViewBinding(HuodongFragmentNew target, View source) {
    this.target = target;

    target.recyclerListId = Utils.findRequiredViewAsType(source, R.id.recycler_list_id, "field 'recyclerListId'", RecyclerView.class);
    target.swipeId = Utils.findRequiredViewAsType(source, R.id.swipe_id, "field 'swipeId'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    HuodongFragmentNew target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerListId = null;
    target.swipeId = null;
  }
}
