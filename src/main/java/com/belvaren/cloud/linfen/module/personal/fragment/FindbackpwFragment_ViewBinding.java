/*
 * Looks up the fragment's required views in the given root view and stores them in its fields. It
 * also attaches debounced click listeners that call the fragment's getCode, goBack and Verify
 * methods. The three clicked views are kept here so that unbind can detach their listeners. unbind
 * clears the fragment's fields, and a second call throws.
 */
package com.belvaren.cloud.linfen.module.personal.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvaren.cloud.linfen.R;

public class FindbackpwFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a later unbind sees null and fails at once instead of clearing
   * twice.
   */
  private FindbackpwFragment target;

  private View tvFindpwView;

  private View closeFindbackView;

  private View btnLoginView;

  public FindbackpwFragment_ViewBinding(final FindbackpwFragment target, View source) {
    this.target = target;

    View view;
    target.phone_et_findpw_fragment = Utils.findRequiredViewAsType(source, R.id.phone_et_findpw_fragment, "field 'phone_et_findpw_fragment'", EditText.class);
    target.code_et_findpw_fragment = Utils.findRequiredViewAsType(source, R.id.code_et_findpw_fragment, "field 'code_et_findpw_fragment'", EditText.class);
    // This view is both a field and a click target, so it is found as a plain View first and cast
    // separately, keeping the uncast View for unbinding.
    view = Utils.findRequiredView(source, R.id.tv_findpw_fragment, "field 'tv_findpw_fragment' and method 'getCode'");
    target.tv_findpw_fragment = Utils.castView(view, R.id.tv_findpw_fragment, "field 'tv_findpw_fragment'", TextView.class);
    tvFindpwView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getCode(p0);
      }
    });
    target.pw_1_findpw = Utils.findRequiredViewAsType(source, R.id.pw_1_findpw, "field 'pw_1_findpw'", EditText.class);
    target.pw_2_findpw = Utils.findRequiredViewAsType(source, R.id.pw_2_findpw, "field 'pw_2_findpw'", EditText.class);
    // Bound only for its click handler; no fragment field receives this view.
    view = Utils.findRequiredView(source, R.id.close_findback, "method 'goBack'");
    closeFindbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goBack(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_login_fragment, "method 'Verify'");
    btnLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Verify(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FindbackpwFragment target = this.target;
    // Guards against a second unbind, when target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.phone_et_findpw_fragment = null;
    target.code_et_findpw_fragment = null;
    target.tv_findpw_fragment = null;
    target.pw_1_findpw = null;
    target.pw_2_findpw = null;

    // The anonymous listeners capture the fragment, so they are removed from the views as well as
    // the references dropped.
    tvFindpwView.setOnClickListener(null);
    tvFindpwView = null;
    closeFindbackView.setOnClickListener(null);
    closeFindbackView = null;
    btnLoginView.setOnClickListener(null);
    btnLoginView = null;
  }
}
