/*
 * Binds the notification fragment's refresh layout and list, found by id in the given source view,
 * to its fields and clears them on unbind. There is only the two-argument constructor, so the
 * caller must pass the fragment's inflated view.
 */
package com.belvaren.cloud.linfen.module.jhxt.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvaren.cloud.linfen.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class JHXTMessageFragment_ViewBinding implements Unbinder {
  private JHXTMessageFragment target;

  @UiThread
  public JHXTMessageFragment_ViewBinding(JHXTMessageFragment target, View source) {
    this.target = target;

    target.swipe_layout = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'swipe_layout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_message, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JHXTMessageFragment target = this.target;
    // A second unbind throws here, because target is cleared before the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipe_layout = null;
    target.recyclerView = null;
  }
}
