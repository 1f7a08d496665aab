/*
 * Fills WeixinActivity's two bound view fields from a view tree, which is the window's decor view
 * when no source is given, and nulls them again in unbind. findRequiredViewAsType fails if either
 * id is missing or has another view type.
 */
package com.belvaren.cloud.linfen.module.zhengwu_taiyuan;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvaren.cloud.linfen.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class WeixinActivity_ViewBinding implements Unbinder {
  private WeixinActivity target;

  public WeixinActivity_ViewBinding(WeixinActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WeixinActivity_ViewBinding(WeixinActivity target, View source) {
    this.target = target;

    target.recyclerNewslistId = Utils.findRequiredViewAsType(source, R.id.recycler_newslist_id, "field 'recyclerNewslistId'", RecyclerView.class);
    target.swipeNewsId = Utils.findRequiredViewAsType(source, R.id.swipe_news_id, "field 'swipeNewsId'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    WeixinActivity target = this.target;
    // target is cleared on the first unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerNewslistId = null;
    target.swipeNewsId = null;
  }
}
