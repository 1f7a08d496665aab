/*
 * Binds the fragment's RecyclerView and SmartRefreshLayout from the given root view and clears
 * both in unbind. Both views must exist with those types or binding throws. No clicks are bound
 * here; the fragment sets its own listeners in initView.
 */
package com.belvaren.cloud.linfen.module.zhibo;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvaren.cloud.linfen.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyFocusZhubohaoFragment_ViewBinding implements Unbinder {
  private MyFocusZhubohaoFragment target;

  @UiThread
  public MyFocusZhubohaoFragment_ViewBinding(MyFocusZhubohaoFragment target, View source) {
    this.target = target;

    // The string argument only names the field in the exception thrown when the view is missing or
    // of another type.
    target.recyclerNewslistId = Utils.findRequiredViewAsType(source, R.id.recycler_newslist_id, "field 'recyclerNewslistId'", RecyclerView.class);
    target.swipeNewsId = Utils.findRequiredViewAsType(source, R.id.swipe_news_id, "field 'swipeNewsId'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MyFocusZhubohaoFragment target = this.target;
    // unbind works once; target is nulled next, so a second call throws instead of clearing the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerNewslistId = null;
    target.swipeNewsId = null;
  }
}
