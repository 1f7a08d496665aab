/*
 * Looks up the fragment's four views in the inflated layout, stores them in its fields, and clears
 * those fields again on unbind.
 */
package com.belvaren.cloud.linfen.module.news.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvaren.cloud.linfen.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class NewsItemFragment_zhengwu_ViewBinding implements Unbinder {
  private NewsItemFragment_zhengwu target;

  /**
   * Each lookup is required: findRequiredViewAsType throws, naming the field, if the id is absent
   * or the view has another type.
   */
  public NewsItemFragment_zhengwu_ViewBinding(NewsItemFragment_zhengwu target, View source) {
    this.target = target;

    target.recyclerNewslistId = Utils.findRequiredViewAsType(source, R.id.recycler_newslist_id, "field 'recyclerNewslistId'", RecyclerView.class);
    target.swipeNewsId = Utils.findRequiredViewAsType(source, R.id.swipe_news_id, "field 'swipeNewsId'", SmartRefreshLayout.class);
    target.zhengwu_back_ll = Utils.findRequiredViewAsType(source, R.id.zhengwu_back_ll, "field 'zhengwu_back_ll'", LinearLayout.class);
    target.zhengwu_item_name = Utils.findRequiredViewAsType(source, R.id.zhengwu_item_name, "field 'zhengwu_item_name'", TextView.class);
  }

  /**
   * Nulls the fragment's view fields so it holds no views after teardown. A second call throws
   * because target is already cleared.
   */
  @Override
  public void unbind() {
    NewsItemFragment_zhengwu target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerNewslistId = null;
    target.swipeNewsId = null;
    target.zhengwu_back_ll = null;
    target.zhengwu_item_name = null;
  }
}
