/*
 * Binds the leader list fragment's RecyclerView and SmartRefreshLayout from an inflated view tree,
 * and clears them. Each id must be present when the binding is built. unbind nulls the two fields
 * and throws IllegalStateException if it is called a second time.
 */
package com.belvaren.cloud.linfen.module.news.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvaren.cloud.linfen.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class News_Leader_Fragment_ViewBinding implements Unbinder {
  private News_Leader_Fragment target;

  public News_Leader_Fragment_ViewBinding(News_Leader_Fragment target, View source) {
    this.target = target;

    target.recyclerNewslistId = Utils.findRequiredViewAsType(source, R.id.recycler_newslist_id, "field 'recyclerNewslistId'", RecyclerView.class);
    target.swipeNewsId = Utils.findRequiredViewAsType(source, R.id.swipe_news_id, "field 'swipeNewsId'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    News_Leader_Fragment target = this.target;
    // Clearing target first turns any repeated unbind into this exception rather than a silent
    // second pass.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerNewslistId = null;
    target.swipeNewsId = null;
  }
}
