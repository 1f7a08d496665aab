/*
 * Assigns MyFabuFragment's refresh layout and list from a root view the caller supplies, and nulls
 * them in unbind, which may be called only once.
 */
package com.belvaren.cloud.linfen.module.hudong_wenda;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvaren.cloud.linfen.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyFabuFragment_ViewBinding implements Unbinder {
  private MyFabuFragment target;

  /**
   * There is no decor-view constructor here; the caller passes the fragment's own view as source.
   */
  public MyFabuFragment_ViewBinding(MyFabuFragment target, View source) {
    this.target = target;

    target.swipe_id = Utils.findRequiredViewAsType(source, R.id.swipe_id, "field 'swipe_id'", SmartRefreshLayout.class);
    target.wenba_list = Utils.findRequiredViewAsType(source, R.id.wenba_list, "field 'wenba_list'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MyFabuFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the fragment's handlers see swipe_id as null and skip the layout calls.
    target.swipe_id = null;
    target.wenba_list = null;
  }
}
