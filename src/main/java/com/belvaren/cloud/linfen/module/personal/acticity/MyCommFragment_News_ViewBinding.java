/*
 * Looks up the refresh layout and the list view inside a fragment's root view and stores them in
 * MyCommFragment_News, and unbind nulls them again so the fragment stops holding views. The
 * recycler field comes from the id ptrlistview_activity_collection, so the layout must contain
 * that id.
 */
package com.belvaren.cloud.linfen.module.personal.acticity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvaren.cloud.linfen.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyCommFragment_News_ViewBinding implements Unbinder {
  private MyCommFragment_News target;

  public MyCommFragment_News_ViewBinding(MyCommFragment_News target, View source) {
    this.target = target;

    target.swipe_layout = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'swipe_layout'", SmartRefreshLayout.class);
    target.recyclerview_comm = Utils.findRequiredViewAsType(source, R.id.ptrlistview_activity_collection, "field 'recyclerview_comm'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MyCommFragment_News target = this.target;
    // A second unbind throws, because the first one cleared the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipe_layout = null;
    target.recyclerview_comm = null;
  }
}
