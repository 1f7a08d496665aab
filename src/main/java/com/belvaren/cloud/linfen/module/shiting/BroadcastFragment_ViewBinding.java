/*
 * Assigns BroadcastFragment's eight view fields from the inflated layout by id, and clears them
 * again in unbind.
 */
package com.belvaren.cloud.linfen.module.shiting;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvaren.cloud.linfen.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class BroadcastFragment_ViewBinding implements Unbinder {
  private BroadcastFragment target;

  /**
   * Unlike the activity binding, there is only a constructor that takes an explicit root view, and
   * no click listeners are set. Each lookup throws an exception naming the field when an id is
   * missing or the view has the wrong type.
   */
  public BroadcastFragment_ViewBinding(BroadcastFragment target, View source) {
    this.target = target;

    target.id_stickynavlayout_innerscrollview = Utils.findRequiredViewAsType(source, R.id.id_stickynavlayout_innerscrollview, "field 'id_stickynavlayout_innerscrollview'", RecyclerView.class);
    target.swipeNewsId = Utils.findRequiredViewAsType(source, R.id.swipe_news_id, "field 'swipeNewsId'", SmartRefreshLayout.class);
    target.back = Utils.findRequiredViewAsType(source, R.id.broad_title_back, "field 'back'", ImageView.class);
    target.listeningIma = Utils.findRequiredViewAsType(source, R.id.broad_listening_ima, "field 'listeningIma'", ImageView.class);
    target.listeningName = Utils.findRequiredViewAsType(source, R.id.broad_listening_name, "field 'listeningName'", TextView.class);
    target.listeningDes = Utils.findRequiredViewAsType(source, R.id.broad_listening_des, "field 'listeningDes'", TextView.class);
    target.listen = Utils.findRequiredViewAsType(source, R.id.broad_listening_listen, "field 'listen'", TextView.class);
    target.recentRv = Utils.findRequiredViewAsType(source, R.id.broad_recent_rv, "field 'recentRv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    BroadcastFragment target = this.target;
    // A second unbind throws. The target reference is dropped before the fields are set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.id_stickynavlayout_innerscrollview = null;
    target.swipeNewsId = null;
    target.back = null;
    target.listeningIma = null;
    target.listeningName = null;
    target.listeningDes = null;
    target.listen = null;
    target.recentRv = null;
  }
}
