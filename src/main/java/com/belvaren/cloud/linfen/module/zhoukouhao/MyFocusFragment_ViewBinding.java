/*
 * Fills MyFocusFragment's recyclerNewslistId and swipeNewsId from the inflated view, and fails if
 * either id is missing or has another type. unbind nulls both fields and target, so a second
 * unbind throws. The fragment's response callbacks null-check swipeNewsId, which is null after
 * unbind.
 */
package com.belvaren.cloud.linfen.module.zhoukouhao;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvaren.cloud.linfen.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyFocusFragment_ViewBinding implements Unbinder {
  private MyFocusFragment target;

  public MyFocusFragment_ViewBinding(MyFocusFragment target, View source) {
    this.target = target;

    target.recyclerNewslistId = Utils.findRequiredViewAsType(source, R.id.recycler_newslist_id, "field 'recyclerNewslistId'", RecyclerView.class);
    target.swipeNewsId = Utils.findRequiredViewAsType(source, R.id.swipe_news_id, "field 'swipeNewsId'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MyFocusFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerNewslistId = null;
    target.swipeNewsId = null;
  }
}
