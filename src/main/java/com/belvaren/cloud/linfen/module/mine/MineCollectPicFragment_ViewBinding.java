/*
 * Binds MineCollectPicFragment's SmartRefreshLayout and RecyclerView into its package-private
 * fields and nulls them on unbind().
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

public class MineCollectPicFragment_ViewBinding implements Unbinder {
  private MineCollectPicFragment target;

  @UiThread
  public MineCollectPicFragment_ViewBinding(MineCollectPicFragment target, View source) {
    this.target = target;

    // The layout must contain swipe_news_id and recycler_newslist_id with these types. These are
    // the same ids MineCollectBliaoFragment's layout uses.
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_news_id, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_newslist_id, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineCollectPicFragment target = this.target;
    // A second unbind() throws, because the first call has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefreshLayout = null;
    target.mRecyclerView = null;
  }
}
