/*
 * Looks up TopicTypesActivity's refresh layout and list by layout id and stores them in its
 * fields, then nulls those fields again on unbind.
 */
package com.belvaren.cloud.linfen.module.faxian;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvaren.cloud.linfen.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class TopicTypesActivity_ViewBinding implements Unbinder {
  private TopicTypesActivity target;

  @UiThread
  public TopicTypesActivity_ViewBinding(TopicTypesActivity target) {
    // With no source view given, the views are looked up in the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TopicTypesActivity_ViewBinding(TopicTypesActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, and names
    // the field in the message.
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_news_id, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_newslist_id, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    TopicTypesActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of silently nulling the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefreshLayout = null;
    target.mRecyclerView = null;
  }
}
