/*
 * Wires InputPop's views. The constructor finds the required text field and both buttons in the
 * inflated layout and sends their taps to onViewClicked. unbind later clears the field and the
 * click listeners.
 */
package com.belvaren.cloud.linfen.module.news.dialog;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvaren.cloud.linfen.R;

public class InputPop_ViewBinding implements Unbinder {
  private InputPop target;

  private View cancelView;
  private View sendView;

  public InputPop_ViewBinding(InputPop target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout, naming the field in its
    // message.
    target.zqReplyEtContent = Utils.findRequiredViewAsType(source, R.id.zq_reply_et_content, "field 'zqReplyEtContent'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.zq_reply_tv_cancle, "method 'onViewClicked'");
    cancelView = view;
    // ButterKnife's debouncing listener ignores further clicks until the current one has been
    // handled and the main loop has run, so a quick double tap fires only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.zq_reply_tv_send, "method 'onViewClicked'");
    sendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    InputPop target = this.target;
    // A second unbind throws, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.zqReplyEtContent = null;

    // Removes the listeners so the buttons no longer hold a reference back to the popup.
    cancelView.setOnClickListener(null);
    cancelView = null;
    sendView.setOnClickListener(null);
    sendView = null;
  }
}
