/*
 * Binds ForgetPWActivity's view fields to views found under a root view and wires their clicks.
 * The constructor looks up each required view by id, casts it into the matching target field, and
 * attaches debounced click listeners that call getCode, Verify or Closed. unbind clears those
 * fields and listeners and may run only once.
 */
package com.belvaren.cloud.linfen.module.personal.acticity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvaren.cloud.linfen.R;
import com.belvaren.cloud.linfen.custorm.CircleImageView;

public class ForgetPWActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which unbind uses to detect a second call.
   */
  private ForgetPWActivity target;

  /**
   * These four fields keep the views that got click listeners so unbind can remove the listeners.
   */
  private View view2131298320;
  private View view2131298404;
  private View view2131296659;
  private View view2131296660;

  public ForgetPWActivity_ViewBinding(ForgetPWActivity target) {
    // Uses the activity window's decor view as the root for every id lookup.
    this(target, target.getWindow().getDecorView());
  }

  public ForgetPWActivity_ViewBinding(final ForgetPWActivity target, View source) {
    this.target = target;

    View view;
    // The title field is filled from R.id.title_toolbar, not from an id of the same name.
    target.title_stilte_layout = Utils.findRequiredViewAsType(source, R.id.title_toolbar, "field 'title_stilte_layout'", TextView.class);
    target.phone_et_findpw_fragment = Utils.findRequiredViewAsType(source, R.id.phone_et_findpw_fragment, "field 'phone_et_findpw_fragment'", EditText.class);
    target.code_et_findpw_fragment = Utils.findRequiredViewAsType(source, R.id.code_et_findpw_fragment, "field 'code_et_findpw_fragment'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_findpw_fragment, "field 'tv_findpw_fragment' and method 'getCode'");
    target.tv_findpw_fragment = Utils.castView(view, R.id.tv_findpw_fragment, "field 'tv_findpw_fragment'", TextView.class);
    view2131298320 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getCode(p0);
      }
    });
    target.fpb_ll_veify = Utils.findRequiredViewAsType(source, R.id.fpb_ll_veify, "field 'fpb_ll_veify'", LinearLayout.class);
    target.reset_ll_findpw = Utils.findRequiredViewAsType(source, R.id.reset_ll_findpw, "field 'reset_ll_findpw'", LinearLayout.class);
    target.pw_1_findpw = Utils.findRequiredViewAsType(source, R.id.pw_1_findpw, "field 'pw_1_findpw'", EditText.class);
    target.pw_2_findpw = Utils.findRequiredViewAsType(source, R.id.pw_2_findpw, "field 'pw_2_findpw'", EditText.class);
    // The toolbar's right text is the one button for both steps; Verify checks isflag to decide
    // whether to submit the code or the new password.
    view = Utils.findRequiredView(source, R.id.tv_right_toolbar, "field 'right_stitle_layout' and method 'Verify'");
    target.right_stitle_layout = Utils.castView(view, R.id.tv_right_toolbar, "field 'right_stitle_layout'", TextView.class);
    view2131298404 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Verify(p0);
      }
    });
    // closed01 and closed02 share the Closed handler, which picks the field to clear from the view
    // id.
    view = Utils.findRequiredView(source, R.id.closed01, "field 'closed01' and method 'Closed'");
    target.closed01 = Utils.castView(view, R.id.closed01, "field 'closed01'", CircleImageView.class);
    view2131296659 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Closed(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.closed02, "field 'closed02' and method 'Closed'");
    target.closed02 = Utils.castView(view, R.id.closed02, "field 'closed02'", CircleImageView.class);
    view2131296660 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Closed(p0);
      }
    });
    // closed03 and closed04 are bound as fields only, with no click listener.
    target.closed03 = Utils.findRequiredViewAsType(source, R.id.closed03, "field 'closed03'", CircleImageView.class);
    target.closed04 = Utils.findRequiredViewAsType(source, R.id.closed04, "field 'closed04'", CircleImageView.class);
  }

  @Override
  public void unbind() {
    ForgetPWActivity target = this.target;
    // A second unbind fails here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    this.target = null;

    target.title_stilte_layout = null;
    target.phone_et_findpw_fragment = null;
    target.code_et_findpw_fragment = null;
    target.tv_findpw_fragment = null;
    target.fpb_ll_veify = null;
    target.reset_ll_findpw = null;
    target.pw_1_findpw = null;
    target.pw_2_findpw = null;
    target.right_stitle_layout = null;
    target.closed01 = null;
    target.closed02 = null;
    target.closed03 = null;
    target.closed04 = null;

    // Removing the listeners drops their references to the activity so the views cannot call into
    // it after unbinding.
    view2131298320.setOnClickListener(null);
    view2131298320 = null;
    view2131298404.setOnClickListener(null);
    view2131298404 = null;
    view2131296659.setOnClickListener(null);
    view2131296659 = null;
    view2131296660.setOnClickListener(null);
    view2131296660 = null;
  }
}
