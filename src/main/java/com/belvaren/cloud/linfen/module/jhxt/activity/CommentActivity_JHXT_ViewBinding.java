/*
 * Looks up the comment screen's views by id and assigns them to the activity's fields. Taps on the
 * send button are routed to Send, and unbind undoes all of it.
 */
package com.belvaren.cloud.linfen.module.jhxt.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvaren.cloud.linfen.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CommentActivity_JHXT_ViewBinding implements Unbinder {
  private CommentActivity_JHXT target;

  /**
   * Kept so unbind can detach the click listener from the send button.
   */
  private View view2131298409;

  public CommentActivity_JHXT_ViewBinding(CommentActivity_JHXT target) {
    // Uses the activity's decor view as the root for every id lookup.
    this(target, target.getWindow().getDecorView());
  }

  public CommentActivity_JHXT_ViewBinding(final CommentActivity_JHXT target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is not found or the view has a different type.
    target.swipe_layout = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'swipe_layout'", SmartRefreshLayout.class);
    target.recyclerview_comm = Utils.findRequiredViewAsType(source, R.id.ptrlistview_activity_collection, "field 'recyclerview_comm'", RecyclerView.class);
    target.tv_empty_collection_activity = Utils.findRequiredViewAsType(source, R.id.tv_empty_collection_activity, "field 'tv_empty_collection_activity'", TextView.class);
    target.et_send = Utils.findRequiredViewAsType(source, R.id.et_send, "field 'et_send'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_send, "method 'Send'");
    view2131298409 = view;
    // The debouncing listener drops further clicks until the next frame, so one tap calls Send
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Send(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CommentActivity_JHXT target = this.target;
    // A second unbind throws; target is cleared first so the check holds on any later call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipe_layout = null;
    target.recyclerview_comm = null;
    target.tv_empty_collection_activity = null;
    target.et_send = null;

    view2131298409.setOnClickListener(null);
    view2131298409 = null;
  }
}
