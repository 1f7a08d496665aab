/*
 * Finds MineRouteActivity's webView by id when constructed and clears it in unbind; target is set
 * to null then, so a second unbind throws IllegalStateException.
 */
package com.belvaren.cloud.linfen.module.personalnew;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvaren.cloud.linfen.R;
import com.belvaren.cloud.linfen.module.news.view.BaseWebview;

public class MineRouteActivity_ViewBinding implements Unbinder {
  private MineRouteActivity target;

  public MineRouteActivity_ViewBinding(MineRouteActivity activity) {
    // The decor view is the search root, so the activity's content view must already be set.
    this(activity, activity.getWindow().getDecorView());
  }

  public MineRouteActivity_ViewBinding(MineRouteActivity activity, View source) {
    this.target = activity;
    activity.webView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webView'", BaseWebview.class);
  }

  @Override
  public void unbind() {
    MineRouteActivity activity = this.target;
    if (activity == null)
      throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    activity.webView = null;
  }
}
