/*
 * Binds the four views of NewsCityAreaActivity by resource id into its package-private fields and
 * clears them again on unbind. The one-argument constructor uses the activity's decor view as the
 * search root. The other constructor accepts any root view. After unbind the binding holds no
 * target, so a second call throws.
 */
package com.belvaren.cloud.linfen.module.news.area;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvaren.cloud.linfen.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class NewsCityAreaActivity_ViewBinding implements Unbinder {
  private NewsCityAreaActivity target;

  @UiThread
  public NewsCityAreaActivity_ViewBinding(NewsCityAreaActivity target) {
    // The decor view is the window's top view, so every id in the activity's layout can be found
    // under it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewsCityAreaActivity_ViewBinding(NewsCityAreaActivity target, View source) {
    this.target = target;

    // Each lookup fails with an error naming the field when the id is missing or the view has
    // another type, so the layout must contain all four ids.
    target.tvLocal = Utils.findRequiredViewAsType(source, R.id.tv_local, "field 'tvLocal'", TextView.class);
    target.ivLeft = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    target.rcvArea = Utils.findRequiredViewAsType(source, R.id.rcv_area, "field 'rcvArea'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewsCityAreaActivity target = this.target;
    // A second unbind is rejected rather than silently ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLocal = null;
    target.ivLeft = null;
    target.rcvArea = null;
    target.refreshLayout = null;
  }
}
