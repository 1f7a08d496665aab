/*
 * Connects MyFocusChannelActivity's three view fields to their views by id, and clears them again
 * on unbind. The one-argument constructor looks the views up in the activity window's decor view.
 */
package com.belvaren.cloud.linfen.module.shiting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvaren.cloud.linfen.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyFocusChannelActivity_ViewBinding implements Unbinder {
  private MyFocusChannelActivity target;

  @UiThread
  public MyFocusChannelActivity_ViewBinding(MyFocusChannelActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyFocusChannelActivity_ViewBinding(MyFocusChannelActivity target, View source) {
    this.target = target;

    target.recyclerNewslistId = Utils.findRequiredViewAsType(source, R.id.recycler_newslist_id, "field 'recyclerNewslistId'", RecyclerView.class);
    target.swipeNewsId = Utils.findRequiredViewAsType(source, R.id.swipe_news_id, "field 'swipeNewsId'", SmartRefreshLayout.class);
    target.title_toolbar = Utils.findRequiredViewAsType(source, R.id.title_toolbar, "field 'title_toolbar'", TextView.class);
  }

  /**
   * Clears the target first, so a second call throws IllegalStateException instead of clearing the
   * fields twice. The view fields are then set to null.
   */
  @Override
  @CallSuper
  public void unbind() {
    MyFocusChannelActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerNewslistId = null;
    target.swipeNewsId = null;
    target.title_toolbar = null;
  }
}
