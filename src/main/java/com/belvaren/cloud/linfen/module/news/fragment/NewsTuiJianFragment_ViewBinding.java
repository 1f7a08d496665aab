/*
 * Binds a NewsTuiJianFragment's refresh layout and its news list from an inflated view tree, and
 * clears them again. The constructor looks up each required view by id and assigns it to the
 * fragment's field, failing at bind time if either id is absent. unbind nulls both fields and
 * works only once: a second call throws IllegalStateException.
 */
package com.belvaren.cloud.linfen.module.news.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvaren.cloud.linfen.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class NewsTuiJianFragment_ViewBinding implements Unbinder {
  private NewsTuiJianFragment target;

  public NewsTuiJianFragment_ViewBinding(NewsTuiJianFragment target, View source) {
    this.target = target;

    target.swipeNewsId = Utils.findRequiredViewAsType(source, R.id.swipe_news_id, "field 'swipeNewsId'", SmartRefreshLayout.class);
    target.recyclerNewslistId = Utils.findRequiredViewAsType(source, R.id.recycler_newslist_id, "field 'recyclerNewslistId'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    NewsTuiJianFragment target = this.target;
    // The target is cleared before the fields, so a repeated unbind is caught here rather than
    // running again on a fragment whose views are already gone.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeNewsId = null;
    target.recyclerNewslistId = null;
  }
}
