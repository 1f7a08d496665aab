/*
 * Binds LiveFragmentSJZMainNew's RecyclerView and SmartRefreshLayout by ID from the given root,
 * checking each view's type, and clears both fields on unbind.
 */
package com.belvaren.cloud.linfen.module.live;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvaren.cloud.linfen.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class LiveFragmentSJZMainNew_ViewBinding implements Unbinder {
  private LiveFragmentSJZMainNew target;

  @UiThread
  public LiveFragmentSJZMainNew_ViewBinding(LiveFragmentSJZMainNew target, View source) {
    this.target = target;

    // A missing ID or a view of a different class makes this call throw, with the field name in
    // the message.
    target.rcvLive = Utils.findRequiredViewAsType(source, R.id.rcv_live, "field 'rcvLive'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mRefreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveFragmentSJZMainNew target = this.target;
    // unbind may run only once; a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcvLive = null;
    target.mRefreshLayout = null;
  }
}
