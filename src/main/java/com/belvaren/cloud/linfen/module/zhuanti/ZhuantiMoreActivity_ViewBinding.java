/*
 * Finds the three views that ZhuantiMoreActivity marks with @BindView and writes them into its
 * fields; unbind clears them again. Each lookup requires that the id exists and that the view has
 * the expected class, and passes the field name for use in the error.
 */
package com.belvaren.cloud.linfen.module.zhuanti;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvaren.cloud.linfen.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ZhuantiMoreActivity_ViewBinding implements Unbinder {
  private ZhuantiMoreActivity target;

  @UiThread
  public ZhuantiMoreActivity_ViewBinding(ZhuantiMoreActivity target) {
    // With no root view given, the search starts from the window's decor view, so the activity's
    // content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ZhuantiMoreActivity_ViewBinding(ZhuantiMoreActivity target, View source) {
    this.target = target;

    target.title_toolbar = Utils.findRequiredViewAsType(source, R.id.title_toolbar, "field 'title_toolbar'", TextView.class);
    target.recyclerNewslistId = Utils.findRequiredViewAsType(source, R.id.recycler_newslist_id, "field 'recyclerNewslistId'", RecyclerView.class);
    target.swipeNewsId = Utils.findRequiredViewAsType(source, R.id.swipe_news_id, "field 'swipeNewsId'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    ZhuantiMoreActivity target = this.target;
    // A second unbind is rejected. The target reference is dropped before the fields are nulled,
    // so the binding no longer holds the activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title_toolbar = null;
    target.recyclerNewslistId = null;
    target.swipeNewsId = null;
  }
}
