/*
 * Wires BanshiActivity's views. The one-argument constructor binds against the window's decor
 * view. The two-argument one fills title_toolbar and routes debounced ll_back clicks to doclick.
 * unbind undoes both.
 */
package com.belvaren.cloud.linfen.module.zhengwu_shijiazhuang;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvaren.cloud.linfen.R;

public class BanshiActivity_ViewBinding implements Unbinder {
  private BanshiActivity target;

  private View llBackView;

  public BanshiActivity_ViewBinding(BanshiActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BanshiActivity_ViewBinding(final BanshiActivity target, View source) {
    this.target = target;

    target.title_toolbar = Utils.findRequiredViewAsType(source, R.id.title_toolbar, "field 'title_toolbar'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'doclick'");
    llBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doclick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BanshiActivity target = this.target;
    // Clearing target makes unbind one-shot: a second call finds null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title_toolbar = null;

    // Removing the listener drops the anonymous class's reference to the activity.
    llBackView.setOnClickListener(null);
    llBackView = null;
  }
}
