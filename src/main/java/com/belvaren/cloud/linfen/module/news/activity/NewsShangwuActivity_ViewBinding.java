/*
 * Assigns NewsShangwuActivity's back button, list and refresh layout from the window's decor view.
 * If any id is missing or has the wrong type, construction fails with a message naming the field.
 * unbind nulls the three fields and may run only once.
 */
package com.belvaren.cloud.linfen.module.news.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvaren.cloud.linfen.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class NewsShangwuActivity_ViewBinding implements Unbinder {
  private NewsShangwuActivity target;

  public NewsShangwuActivity_ViewBinding(NewsShangwuActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public NewsShangwuActivity_ViewBinding(NewsShangwuActivity target, View source) {
    this.target = target;

    target.ivLeft = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    target.rcvNews = Utils.findRequiredViewAsType(source, R.id.rcv_news, "field 'rcvNews'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    NewsShangwuActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivLeft = null;
    target.rcvNews = null;
    target.refreshLayout = null;
  }
}
