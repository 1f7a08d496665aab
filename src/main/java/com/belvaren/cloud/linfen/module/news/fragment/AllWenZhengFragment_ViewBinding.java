/*
 * Finds the fragment's RecyclerView and SmartRefreshLayout by id in the given root view and stores
 * them in its fields. unbind() sets both fields back to null.
 */
package com.belvaren.cloud.linfen.module.news.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvaren.cloud.linfen.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class AllWenZhengFragment_ViewBinding implements Unbinder {
  private AllWenZhengFragment target;

  public AllWenZhengFragment_ViewBinding(AllWenZhengFragment target, View source) {
    this.target = target;

    // Fails if the id is missing or the view is of another type, and names the field in the error.
    target.recycler_id = Utils.findRequiredViewAsType(source, R.id.recycler_id, "field 'recycler_id'", RecyclerView.class);
    target.refresh_id = Utils.findRequiredViewAsType(source, R.id.refresh_id, "field 'refresh_id'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    AllWenZhengFragment target = this.target;
    // A second unbind() throws, because target is cleared after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler_id = null;
    target.refresh_id = null;
  }
}
