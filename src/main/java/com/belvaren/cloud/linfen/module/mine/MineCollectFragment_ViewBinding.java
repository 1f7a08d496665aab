/*
 * Binds MineCollectFragment's RecyclerView and SmartRefreshLayout into its package-private fields
 * and clears them on unbind().
 */
package com.belvaren.cloud.linfen.module.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvaren.cloud.linfen.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MineCollectFragment_ViewBinding implements Unbinder {
  private MineCollectFragment target;

  @UiThread
  public MineCollectFragment_ViewBinding(MineCollectFragment target, View source) {
    this.target = target;

    // The layout must provide rcv_news and swipe_layout with these types, or the lookup throws.
    target.rcvCollectNews = Utils.findRequiredViewAsType(source, R.id.rcv_news, "field 'rcvCollectNews'", RecyclerView.class);
    target.swipe_layout = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'swipe_layout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineCollectFragment target = this.target;
    // Guards against a double unbind(), which throws because target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcvCollectNews = null;
    target.swipe_layout = null;
  }
}
