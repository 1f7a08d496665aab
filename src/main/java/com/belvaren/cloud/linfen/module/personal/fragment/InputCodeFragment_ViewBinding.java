/*
 * Binds the invite-code fragment's input field, submit button and inviter views into its fields.
 * Only the submit button gets a debounced click listener, which calls dosubmit. That button's view
 * is kept so unbind can remove the listener. unbind clears every field and throws if called a
 * second time.
 */
package com.belvaren.cloud.linfen.module.personal.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvaren.cloud.linfen.R;
import com.belvaren.cloud.linfen.custorm.CircleImageView;

public class InputCodeFragment_ViewBinding implements Unbinder {
  private InputCodeFragment target;

  private View submitView;

  public InputCodeFragment_ViewBinding(final InputCodeFragment target, View source) {
    this.target = target;

    View view;
    target.inputcode = Utils.findRequiredViewAsType(source, R.id.inputcodeet, "field 'inputcode'", EditText.class);
    // The submit button is both a field and a click target, so it is found as a View, cast
    // separately, and the View is kept for unbinding.
    view = Utils.findRequiredView(source, R.id.inputsubmit, "field 'submit' and method 'dosubmit'");
    target.submit = Utils.castView(view, R.id.inputsubmit, "field 'submit'", Button.class);
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // dosubmit takes no argument, so the clicked view is not passed on.
        target.dosubmit();
      }
    });
    target.invitedrl = Utils.findRequiredViewAsType(source, R.id.invitedrl, "field 'invitedrl'", RelativeLayout.class);
    target.invited_user = Utils.findRequiredViewAsType(source, R.id.invited_rl, "field 'invited_user'", RelativeLayout.class);
    target.invited_img = Utils.findRequiredViewAsType(source, R.id.invited_img, "field 'invited_img'", CircleImageView.class);
    target.invited_name = Utils.findRequiredViewAsType(source, R.id.invited_name, "field 'invited_name'", TextView.class);
    target.invited_time = Utils.findRequiredViewAsType(source, R.id.invited_time, "field 'invited_time'", TextView.class);
  }

  @Override
  public void unbind() {
    InputCodeFragment target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.inputcode = null;
    target.submit = null;
    target.invitedrl = null;
    target.invited_user = null;
    target.invited_img = null;
    target.invited_name = null;
    target.invited_time = null;

    // The listener holds the fragment, so it is detached before the view reference is dropped.
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
