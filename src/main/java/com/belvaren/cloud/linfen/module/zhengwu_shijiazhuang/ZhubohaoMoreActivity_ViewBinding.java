/*
 * Connects a ZhubohaoMoreActivity to its views. The constructor finds the toolbar title, the
 * recycler and the refresh layout by id and stores them in the activity's fields. unbind sets
 * those fields back to null and throws if it is called a second time.
 */
package com.belvaren.cloud.linfen.module.zhengwu_shijiazhuang;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvaren.cloud.linfen.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ZhubohaoMoreActivity_ViewBinding implements Unbinder {
  private ZhubohaoMoreActivity target;

  public ZhubohaoMoreActivity_ViewBinding(ZhubohaoMoreActivity target) {
    // The one-argument form searches the whole window, using the activity's decor view as the
    // root.
    this(target, target.getWindow().getDecorView());
  }

  public ZhubohaoMoreActivity_ViewBinding(ZhubohaoMoreActivity target, View source) {
    this.target = target;

    target.title_toolbar = Utils.findRequiredViewAsType(source, R.id.title_toolbar, "field 'title_toolbar'", TextView.class);
    target.recyclerNewslistId = Utils.findRequiredViewAsType(source, R.id.recycler_newslist_id, "field 'recyclerNewslistId'", RecyclerView.class);
    target.swipeNewsId = Utils.findRequiredViewAsType(source, R.id.swipe_news_id, "field 'swipeNewsId'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    ZhubohaoMoreActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title_toolbar = null;
    target.recyclerNewslistId = null;
    target.swipeNewsId = null;
  }
}
