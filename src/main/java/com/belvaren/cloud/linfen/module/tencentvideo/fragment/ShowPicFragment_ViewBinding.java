/*
 * Assigns ShowPicFragment's refresh layout and recycler view fields from views found by id in the
 * inflated layout, failing with the quoted field name if either is missing or of another type.
 */
package com.belvaren.cloud.linfen.module.tencentvideo.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvaren.cloud.linfen.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ShowPicFragment_ViewBinding implements Unbinder {
  private ShowPicFragment target;

  public ShowPicFragment_ViewBinding(ShowPicFragment target, View source) {
    this.target = target;

    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_news_id, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_newslist_id, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ShowPicFragment target = this.target;
    // unbind works once; it then nulls both view fields, and a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefreshLayout = null;
    target.mRecyclerView = null;
  }
}
