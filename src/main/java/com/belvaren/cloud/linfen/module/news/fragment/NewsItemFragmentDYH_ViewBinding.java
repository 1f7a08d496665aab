/*
 * Connects the fragment's list and refresh layout fields to views found by id in the inflated
 * layout; finding fails with an exception when a view is missing or has the wrong type.
 */
package com.belvaren.cloud.linfen.module.news.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvaren.cloud.linfen.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class NewsItemFragmentDYH_ViewBinding implements Unbinder {
  private NewsItemFragmentDYH target;

  public NewsItemFragmentDYH_ViewBinding(NewsItemFragmentDYH target, View source) {
    this.target = target;

    target.recyclerNewslistId = Utils.findRequiredViewAsType(source, R.id.recycler_newslist_id, "field 'recyclerNewslistId'", RecyclerView.class);
    target.swipeNewsId = Utils.findRequiredViewAsType(source, R.id.swipe_news_id, "field 'swipeNewsId'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    NewsItemFragmentDYH target = this.target;
    // Clears both view fields, so the fragment must not touch them afterwards; a second unbind
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerNewslistId = null;
    target.swipeNewsId = null;
  }
}
