/*
 * Finds MineSignActivity's webview and ivBack by id when constructed, and unbind sets both to
 * null. target is cleared on the first unbind, so a second call throws IllegalStateException.
 */
package com.belvaren.cloud.linfen.module.personalnew;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvaren.cloud.linfen.R;
import com.belvaren.cloud.linfen.module.news.view.BaseWebview;

public class MineSignActivity_ViewBinding implements Unbinder {
  private MineSignActivity target;

  public MineSignActivity_ViewBinding(MineSignActivity activity) {
    // The decor view is the search root, so the activity's content view must be set before
    // binding.
    this(activity, activity.getWindow().getDecorView());
  }

  public MineSignActivity_ViewBinding(MineSignActivity activity, View source) {
    this.target = activity;
    activity.webview = Utils.findRequiredViewAsType(source, R.id.webview_id, "field 'webview'", BaseWebview.class);
    activity.ivBack = Utils.findRequiredViewAsType(source, R.id.img_back_id, "field 'ivBack'", ImageView.class);
  }

  @Override
  public void unbind() {
    MineSignActivity activity = this.target;
    // A null target means unbind has already run.
    if (activity == null)
      throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    activity.webview = null;
    activity.ivBack = null;
  }
}
