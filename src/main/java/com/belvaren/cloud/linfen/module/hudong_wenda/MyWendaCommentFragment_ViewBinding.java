/*
 * Binds views for MyWendaCommentFragment. The constructor looks up swipe_id and wenba_list in the
 * given view and assigns them to the fragment, failing if either is missing or of the wrong type.
 * unbind clears both fields and throws IllegalStateException if called a second time.
 */
package com.belvaren.cloud.linfen.module.hudong_wenda;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvaren.cloud.linfen.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyWendaCommentFragment_ViewBinding implements Unbinder {
  private MyWendaCommentFragment target;

  public MyWendaCommentFragment_ViewBinding(MyWendaCommentFragment target, View source) {
    this.target = target;

    target.swipe_id = Utils.findRequiredViewAsType(source, R.id.swipe_id, "field 'swipe_id'", SmartRefreshLayout.class);
    target.wenba_list = Utils.findRequiredViewAsType(source, R.id.wenba_list, "field 'wenba_list'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MyWendaCommentFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipe_id = null;
    target.wenba_list = null;
  }
}
