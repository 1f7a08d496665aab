/*
 * Finds the grid, the refresh layout and the selector icon by id and assigns them to
 * MyZuopinActivity, then clears all three on unbind. The one-argument constructor searches the
 * activity's decor view, so it must run after the content view is set. findRequiredViewAsType
 * throws if any of the ids is missing.
 */
package com.belvaren.cloud.linfen.module.paike;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvaren.cloud.linfen.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyZuopinActivity_ViewBinding implements Unbinder {
  private MyZuopinActivity target;

  public MyZuopinActivity_ViewBinding(MyZuopinActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyZuopinActivity_ViewBinding(MyZuopinActivity target, View source) {
    this.target = target;

    target.recyclerNewslistId = Utils.findRequiredViewAsType(source, R.id.recycler_newslist_id, "field 'recyclerNewslistId'", RecyclerView.class);
    target.swipeNewsId = Utils.findRequiredViewAsType(source, R.id.swipe_news_id, "field 'swipeNewsId'", SmartRefreshLayout.class);
    target.show_selector = Utils.findRequiredViewAsType(source, R.id.show_selector, "field 'show_selector'", ImageView.class);
  }

  @Override
  public void unbind() {
    MyZuopinActivity target = this.target;
    // Clearing target on the first call makes a second unbind throw. After unbind, swipeNewsId is
    // null, which is what the activity's null checks test for.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerNewslistId = null;
    target.swipeNewsId = null;
    target.show_selector = null;
  }
}
