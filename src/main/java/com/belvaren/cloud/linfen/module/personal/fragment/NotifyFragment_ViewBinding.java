/*
 * Finds NotifyFragment's refresh layout and RecyclerView in the inflated layout and stores them in
 * its fields, then nulls those fields when unbind is called.
 */
package com.belvaren.cloud.linfen.module.personal.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvaren.cloud.linfen.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class NotifyFragment_ViewBinding implements Unbinder {
  private NotifyFragment target;

  public NotifyFragment_ViewBinding(NotifyFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with the quoted field description if the id is missing or the
    // view has another type.
    target.swipe_layout = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'swipe_layout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_message, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    NotifyFragment target = this.target;
    // Unbinding is allowed only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the fragment's view fields are null, which is why NotifyFragment's reply handlers
    // null-check swipe_layout.
    target.swipe_layout = null;
    target.recyclerView = null;
  }
}
