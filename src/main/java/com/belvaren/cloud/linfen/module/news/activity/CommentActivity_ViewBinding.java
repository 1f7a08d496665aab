/*
 * Binds CommentActivity's refresh layout, comment list, empty-state text and input box to its
 * fields, and routes debounced clicks on the send button to Send. The one-argument constructor
 * searches the window's decor view. The two-argument constructor fails with a message naming the
 * field when any required view is missing or has another type. unbind nulls those fields and
 * detaches the listener; it may be called once only and throws on a second call.
 */
package com.belvaren.cloud.linfen.module.news.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvaren.cloud.linfen.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CommentActivity_ViewBinding implements Unbinder {
  private CommentActivity target;

  /**
   * Send-button view, kept so unbind can remove its click listener.
   */
  private View view2131298409;

  @UiThread
  public CommentActivity_ViewBinding(CommentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommentActivity_ViewBinding(final CommentActivity target, View source) {
    this.target = target;

    View view;
    target.swipe_layout = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'swipe_layout'", SmartRefreshLayout.class);
    target.recyclerview_comm = Utils.findRequiredViewAsType(source, R.id.ptrlistview_activity_collection, "field 'recyclerview_comm'", RecyclerView.class);
    target.tv_empty_collection_activity = Utils.findRequiredViewAsType(source, R.id.tv_empty_collection_activity, "field 'tv_empty_collection_activity'", TextView.class);
    target.et_send = Utils.findRequiredViewAsType(source, R.id.et_send, "field 'et_send'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_send, "method 'Send'");
    view2131298409 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Send(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CommentActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind throw.
    this.target = null;

    target.swipe_layout = null;
    target.recyclerview_comm = null;
    target.tv_empty_collection_activity = null;
    target.et_send = null;

    view2131298409.setOnClickListener(null);
    view2131298409 = null;
  }
}
