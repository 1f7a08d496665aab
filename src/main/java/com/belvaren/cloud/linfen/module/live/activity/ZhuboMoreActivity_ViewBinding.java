/*
 * Connects ZhuboMoreActivity's RecyclerView and SmartRefreshLayout fields to the views
 * recycler_newslist_id and swipe_news_id, and releases them on unbind.
 */
package com.belvaren.cloud.linfen.module.live.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvaren.cloud.linfen.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ZhuboMoreActivity_ViewBinding implements Unbinder {
  private ZhuboMoreActivity target;

  public ZhuboMoreActivity_ViewBinding(ZhuboMoreActivity target) {
    // Searches from the decor view, which covers the whole content of the activity's window.
    this(target, target.getWindow().getDecorView());
  }

  public ZhuboMoreActivity_ViewBinding(ZhuboMoreActivity target, View source) {
    this.target = target;

    target.recyclerNewslistId = Utils.findRequiredViewAsType(source, R.id.recycler_newslist_id, "field 'recyclerNewslistId'", RecyclerView.class);
    target.swipeNewsId = Utils.findRequiredViewAsType(source, R.id.swipe_news_id, "field 'swipeNewsId'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    ZhuboMoreActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views; a second unbind throws
    // because target is already null.
    target.recyclerNewslistId = null;
    target.swipeNewsId = null;
  }
}
