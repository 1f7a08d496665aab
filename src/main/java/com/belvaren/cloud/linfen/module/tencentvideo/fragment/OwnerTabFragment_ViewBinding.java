/*
 * Binds the recycler view and refresh layout of OwnerTabFragment from its inflated root with
 * Butter Knife and nulls them on unbind. Both views are required, so the lookup throws if the
 * layout lacks either id.
 */
package com.belvaren.cloud.linfen.module.tencentvideo.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvaren.cloud.linfen.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class OwnerTabFragment_ViewBinding implements Unbinder {
  private OwnerTabFragment target;

  public OwnerTabFragment_ViewBinding(OwnerTabFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mRefreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    OwnerTabFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind reach the exception above.
    this.target = null;

    target.mRecyclerView = null;
    target.mRefreshLayout = null;
  }
}
