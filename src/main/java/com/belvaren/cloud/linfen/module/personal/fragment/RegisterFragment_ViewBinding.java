/*
 * Finds RegisterFragment's views in the inflated layout, stores them in its fields, and sends
 * clicks on four views to getCode, register, userAgree and goBack. unbind undoes both. It keeps
 * its own references to the four clicked views so that it can still remove their listeners after
 * the fragment's fields are nulled.
 */
package com.belvaren.cloud.linfen.module.personal.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvaren.cloud.linfen.R;

public class RegisterFragment_ViewBinding implements Unbinder {
  private RegisterFragment target;

  /**
   * Each clicked view is kept here so unbind can detach its listener. The closed view needs this
   * because the fragment has no field for it.
   */
  private View codeTvRegistreFragmentView;

  private View userArgumentView;

  private View closedView;

  private View btnRegisterFragmentView;

  public RegisterFragment_ViewBinding(final RegisterFragment target, View source) {
    this.target = target;

    View view;
    target.account_et_register_fragment = Utils.findRequiredViewAsType(source, R.id.account_et_register_fragment, "field 'account_et_register_fragment'", EditText.class);
    target.code_et_register_fragment = Utils.findRequiredViewAsType(source, R.id.code_et_register_fragment, "field 'code_et_register_fragment'", EditText.class);
    // One lookup serves both the field and the click listener, and castView checks that the view
    // is a TextView. The quoted description names the field and the method if the view is missing.
    view = Utils.findRequiredView(source, R.id.code_tv_registre_fragment, "field 'code_tv_registre_fragment' and method 'getCode'");
    target.code_tv_registre_fragment = Utils.castView(view, R.id.code_tv_registre_fragment, "field 'code_tv_registre_fragment'", TextView.class);
    codeTvRegistreFragmentView = view;
    // A DebouncingOnClickListener suppresses rapid repeat clicks, so a quick double tap does not
    // start two code requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getCode(p0);
      }
    });
    target.pw_et_register_fragment = Utils.findRequiredViewAsType(source, R.id.pw_et_register_fragment, "field 'pw_et_register_fragment'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_register_fragment, "field 'btn_register_fragment' and method 'register'");
    target.btn_register_fragment = Utils.castView(view, R.id.btn_register_fragment, "field 'btn_register_fragment'", TextView.class);
    btnRegisterFragmentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.register(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_argument, "field 'user_argument' and method 'userAgree'");
    target.user_argument = Utils.castView(view, R.id.user_argument, "field 'user_argument'", TextView.class);
    userArgumentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.userAgree(p0);
      }
    });
    target.user_argument2 = Utils.findRequiredViewAsType(source, R.id.user_argument2, "field 'user_argument2'", TextView.class);
    // The closed view is looked up only to bind goBack; no fragment field receives it.
    view = Utils.findRequiredView(source, R.id.closed, "method 'goBack'");
    closedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goBack(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RegisterFragment target = this.target;
    // Unbinding is allowed only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.account_et_register_fragment = null;
    target.code_et_register_fragment = null;
    target.code_tv_registre_fragment = null;
    target.pw_et_register_fragment = null;
    target.btn_register_fragment = null;
    target.user_argument = null;
    target.user_argument2 = null;

    // The listeners capture the fragment, so they are removed to keep the views from holding the
    // fragment after unbind.
    codeTvRegistreFragmentView.setOnClickListener(null);
    codeTvRegistreFragmentView = null;
    btnRegisterFragmentView.setOnClickListener(null);
    btnRegisterFragmentView = null;
    userArgumentView.setOnClickListener(null);
    userArgumentView = null;
    closedView.setOnClickListener(null);
    closedView = null;
  }
}
