/*
 * Butter Knife binding for NewsItemFragment: sets its recycler and refresh layout fields from the
 * inflated view, and unbind sets them back to null, which may happen only once.
 */
package com.belvaren.cloud.linfen.module.news.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvaren.cloud.linfen.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class NewsItemFragment_ViewBinding implements Unbinder {
  private NewsItemFragment target;

  public NewsItemFragment_ViewBinding(NewsItemFragment target, View source) {
    this.target = target;

    // Both views are required; a layout lacking either id makes the constructor throw.
    target.recyclerNewslistId = Utils.findRequiredViewAsType(source, R.id.recycler_newslist_id, "field 'recyclerNewslistId'", RecyclerView.class);
    target.swipeNewsId = Utils.findRequiredViewAsType(source, R.id.swipe_news_id, "field 'swipeNewsId'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    NewsItemFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerNewslistId = null;
    target.swipeNewsId = null;
  }
}
