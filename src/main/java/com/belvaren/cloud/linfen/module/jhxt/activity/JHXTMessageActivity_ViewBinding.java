/*
 * Binds the notification activity's refresh layout and list to its fields, searching the window's
 * decor view unless another source view is given, and clears both fields on unbind.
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

public class JHXTMessageActivity_ViewBinding implements Unbinder {
  private JHXTMessageActivity target;

  @UiThread
  public JHXTMessageActivity_ViewBinding(JHXTMessageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JHXTMessageActivity_ViewBinding(JHXTMessageActivity target, View source) {
    this.target = target;

    target.swipe_layout = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'swipe_layout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_message, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JHXTMessageActivity target = this.target;
    // unbind works only once: target is cleared before the fields, so a second call throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipe_layout = null;
    target.recyclerView = null;
  }
}
