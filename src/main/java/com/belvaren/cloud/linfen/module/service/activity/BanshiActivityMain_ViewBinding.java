/*
 * Binds BanshiActivityMain's views: it looks up the title, refresh layout and list by id in the
 * given root (the window's decor view by default), assigns them to the activity's fields, and
 * routes backiv clicks to doclick through a debouncing listener. unbind clears those fields and
 * the listener, and can run only once.
 */
package com.belvaren.cloud.linfen.module.service.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvaren.cloud.linfen.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class BanshiActivityMain_ViewBinding implements Unbinder {
  private BanshiActivityMain target;

  /**
   * Kept so unbind can detach the click listener from backiv.
   */
  private View view2131296415;

  public BanshiActivityMain_ViewBinding(BanshiActivityMain target) {
    this(target, target.getWindow().getDecorView());
  }

  public BanshiActivityMain_ViewBinding(final BanshiActivityMain target, View source) {
    this.target = target;

    View view;
    target.top_title = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'top_title'", TextView.class);
    target.swipe_id = Utils.findRequiredViewAsType(source, R.id.swipe_id, "field 'swipe_id'", SmartRefreshLayout.class);
    target.wenba_list = Utils.findRequiredViewAsType(source, R.id.wenba_list, "field 'wenba_list'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.backiv, "method 'doclick'");
    view2131296415 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doclick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BanshiActivityMain target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.top_title = null;
    target.swipe_id = null;
    target.wenba_list = null;

    view2131296415.setOnClickListener(null);
    view2131296415 = null;
  }
}
