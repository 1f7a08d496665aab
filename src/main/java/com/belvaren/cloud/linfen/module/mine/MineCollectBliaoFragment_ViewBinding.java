/*
 * Binds MineCollectBliaoFragment's RecyclerView and SmartRefreshLayout from its inflated view into
 * the fragment's package-private fields, and nulls them again on unbind().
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

public class MineCollectBliaoFragment_ViewBinding implements Unbinder {
  private MineCollectBliaoFragment target;

  @UiThread
  public MineCollectBliaoFragment_ViewBinding(MineCollectBliaoFragment target, View source) {
    this.target = target;

    // Both lookups throw if the id is missing or has another type, so the layout must contain
    // recycler_newslist_id and swipe_news_id.
    target.recyclerNewslistId = Utils.findRequiredViewAsType(source, R.id.recycler_newslist_id, "field 'recyclerNewslistId'", RecyclerView.class);
    target.swipeNewsId = Utils.findRequiredViewAsType(source, R.id.swipe_news_id, "field 'swipeNewsId'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineCollectBliaoFragment target = this.target;
    // unbind() can run only once. A second call throws, because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerNewslistId = null;
    target.swipeNewsId = null;
  }
}
