/*
 * Finds the list and the refresh layout in the activity's view tree by id and assigns them to its
 * package-private fields. Each lookup fails if its view is missing or has another type, and unbind
 * clears both fields again.
 */
package com.belvaren.cloud.linfen.shortvideo.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvaren.cloud.linfen.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class UgcListActivity_ViewBinding implements Unbinder {
  private UgcListActivity target;

  /**
   * Without an explicit root, the views are looked up from the window's decor view, so the content
   * layout must already be set.
   */
  public UgcListActivity_ViewBinding(UgcListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UgcListActivity_ViewBinding(UgcListActivity target, View source) {
    this.target = target;

    target.recyclerNewslistId = Utils.findRequiredViewAsType(source, R.id.recycler_newslist_id, "field 'recyclerNewslistId'", RecyclerView.class);
    target.swipeNewsId = Utils.findRequiredViewAsType(source, R.id.swipe_news_id, "field 'swipeNewsId'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    UgcListActivity target = this.target;
    // A second unbind throws instead of clearing an activity that is already detached.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerNewslistId = null;
    target.swipeNewsId = null;
  }
}
