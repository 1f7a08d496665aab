/*
 * Binds FindbackActivity's input fields, title, resend label and header layout by id. It wires
 * three clicks through debouncing listeners: the resend label to getCode, the close view to goBack
 * and the submit button to Verify. The clicked views are kept in their own fields so unbind can
 * remove each listener before dropping the reference. unbind nulls the activity's fields first and
 * throws if the binding was already cleared.
 */
package com.belvaren.cloud.linfen.module.personal.acticity;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvaren.cloud.linfen.R;

public class FindbackActivity_ViewBinding implements Unbinder {
  private FindbackActivity target;

  private View tvFindpwFragmentView;

  /**
   * close_findback has no matching activity field and is looked up only to attach the goBack
   * handler.
   */
  private View closeFindbackView;

  private View btnLoginFragmentView;

  public FindbackActivity_ViewBinding(FindbackActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FindbackActivity_ViewBinding(final FindbackActivity target, View source) {
    this.target = target;

    target.phone_et_findpw_fragment = Utils.findRequiredViewAsType(source, R.id.phone_et_findpw_fragment, "field 'phone_et_findpw_fragment'", EditText.class);
    target.code_et_findpw_fragment = Utils.findRequiredViewAsType(source, R.id.code_et_findpw_fragment, "field 'code_et_findpw_fragment'", EditText.class);
    View view;
    // The description names both the field and the method, so a failed lookup reports both uses of
    // the view.
    view = Utils.findRequiredView(source, R.id.tv_findpw_fragment, "field 'tv_findpw_fragment' and method 'getCode'");
    target.tv_findpw_fragment = Utils.castView(view, R.id.tv_findpw_fragment, "field 'tv_findpw_fragment'", TextView.class);
    tvFindpwFragmentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getCode(p0);
      }
    });
    target.pw_1_findpw = Utils.findRequiredViewAsType(source, R.id.pw_1_findpw, "field 'pw_1_findpw'", EditText.class);
    target.pw_2_findpw = Utils.findRequiredViewAsType(source, R.id.pw_2_findpw, "field 'pw_2_findpw'", EditText.class);
    target.pw_title = Utils.findRequiredViewAsType(source, R.id.pw_title, "field 'pw_title'", TextView.class);
    // This is the layout that initView pads at the top.
    target.login_fl = Utils.findRequiredViewAsType(source, R.id.login_fl, "field 'login_fl'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.close_findback, "method 'goBack'");
    closeFindbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goBack(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_login_fragment, "method 'Verify'");
    btnLoginFragmentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Verify(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FindbackActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.phone_et_findpw_fragment = null;
    target.code_et_findpw_fragment = null;
    target.tv_findpw_fragment = null;
    target.pw_1_findpw = null;
    target.pw_2_findpw = null;
    target.pw_title = null;
    target.login_fl = null;

    // The anonymous listeners capture the activity, so removing them stops the views from holding
    // it after unbind.
    tvFindpwFragmentView.setOnClickListener(null);
    tvFindpwFragmentView = null;
    closeFindbackView.setOnClickListener(null);
    closeFindbackView = null;
    btnLoginFragmentView.setOnClickListener(null);
    btnLoginFragmentView = null;
  }
}
