/*
 * Finds the four views NewsZhuanTiActivity uses under a root view and stores them in the
 * activity's package-visible fields; unbind sets those fields back to null. The one-argument
 * constructor uses the activity's window decor view as the root. unbind works once and throws
 * IllegalStateException on a second call.
 */
package com.belvaren.cloud.linfen.module.news.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvaren.cloud.linfen.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class NewsZhuanTiActivity_ViewBinding implements Unbinder {
  private NewsZhuanTiActivity target;

  public NewsZhuanTiActivity_ViewBinding(NewsZhuanTiActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public NewsZhuanTiActivity_ViewBinding(NewsZhuanTiActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view has another type; the
    // quoted text names the field in that error.
    target.ivLeft = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvName'", TextView.class);
    target.swipeNewsId = Utils.findRequiredViewAsType(source, R.id.swipe_news_id, "field 'swipeNewsId'", SmartRefreshLayout.class);
    target.recyclerNewslistId = Utils.findRequiredViewAsType(source, R.id.recycler_newslist_id, "field 'recyclerNewslistId'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    NewsZhuanTiActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call fail at the check above.
    this.target = null;

    target.ivLeft = null;
    target.tvName = null;
    target.swipeNewsId = null;
    target.recyclerNewslistId = null;
  }
}
