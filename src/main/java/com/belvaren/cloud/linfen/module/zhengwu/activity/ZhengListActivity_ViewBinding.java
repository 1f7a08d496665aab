/*
 * Connects ZhengListActivity to its layout. The constructor finds the list, refresh layout and
 * title view by id and assigns them to the activity's fields. It also makes the back control call
 * GoBack() through a click listener that ignores rapid repeat taps. unbind() may run only once; it
 * nulls those fields and removes the back control's listener.
 */
package com.belvaren.cloud.linfen.module.zhengwu.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvaren.cloud.linfen.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ZhengListActivity_ViewBinding implements Unbinder {
  private ZhengListActivity target;

  private View view7f080351;

  @UiThread
  public ZhengListActivity_ViewBinding(ZhengListActivity target) {
    // Without an explicit root, ids are looked up from the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ZhengListActivity_ViewBinding(final ZhengListActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of the wrong type throws here, so every bound field is non-null after
    // construction.
    target.recycler_id = Utils.findRequiredViewAsType(source, R.id.recycler_id, "field 'recycler_id'", RecyclerView.class);
    target.refresh_id = Utils.findRequiredViewAsType(source, R.id.refresh_id, "field 'refresh_id'", SmartRefreshLayout.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.title_toolbar, "field 'tv_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'GoBack'");
    view7f080351 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.GoBack(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ZhengListActivity target = this.target;
    // Calling unbind() again throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler_id = null;
    target.refresh_id = null;
    target.tv_title = null;

    // Detaching the listener stops the back view from keeping the activity reachable after
    // unbinding.
    view7f080351.setOnClickListener(null);
    view7f080351 = null;
  }
}
