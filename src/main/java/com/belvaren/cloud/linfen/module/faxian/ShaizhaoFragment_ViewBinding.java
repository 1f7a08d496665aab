/*
 * Binds the fragment's three annotated views by id from the given root, throwing if one is missing
 * or has the wrong type. unbind sets them back to null and forgets the fragment, and a second call
 * throws.
 */
package com.belvaren.cloud.linfen.module.faxian;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvaren.cloud.linfen.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ShaizhaoFragment_ViewBinding implements Unbinder {
  private ShaizhaoFragment target;

  /**
   * Takes the root explicitly; unlike the activity binding, there is no decor-view form.
   */
  @UiThread
  public ShaizhaoFragment_ViewBinding(ShaizhaoFragment target, View source) {
    this.target = target;

    target.ivPublish = Utils.findRequiredViewAsType(source, R.id.iv_fabu, "field 'ivPublish'", ImageView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_news_id, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_newslist_id, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShaizhaoFragment target = this.target;
    // The target is cleared first, so a repeated unbind fails here instead of clearing the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPublish = null;
    target.mRefreshLayout = null;
    target.mRecyclerView = null;
  }
}
