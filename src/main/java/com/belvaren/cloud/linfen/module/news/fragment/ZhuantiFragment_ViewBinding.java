/*
 * Connects ZhuantiFragment's recyclerView and swipe_layout fields to the recyclerview_highrise and
 * swipe_layout views of the inflated layout. unbind sets both back to null, which the fragment
 * allows for with null checks. Unbinding twice throws IllegalStateException.
 */
package com.belvaren.cloud.linfen.module.news.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvaren.cloud.linfen.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ZhuantiFragment_ViewBinding implements Unbinder {
  private ZhuantiFragment target;

  public ZhuantiFragment_ViewBinding(ZhuantiFragment target, View source) {
    this.target = target;

    // Fails at once if the layout lacks either view or a view has the wrong type.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview_highrise, "field 'recyclerView'", RecyclerView.class);
    target.swipe_layout = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'swipe_layout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    ZhuantiFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.swipe_layout = null;
  }
}
