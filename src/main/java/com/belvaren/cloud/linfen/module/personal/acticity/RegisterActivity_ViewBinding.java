/*
 * Wires RegisterActivity's form by finding the phone, code and password fields, the code and
 * register buttons, the agreement checkbox and the header layout in the root view. It routes
 * clicks to getCode, register, onItemClick and goBack. unbind clears every field and detaches
 * every listener, and it may run only once.
 */
package com.belvaren.cloud.linfen.module.personal.acticity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvaren.cloud.linfen.R;

public class RegisterActivity_ViewBinding implements Unbinder {
  private RegisterActivity target;

  /**
   * Views whose listeners must be removed on unbind. The two agreement links and the close control
   * are held only here, with no field in the activity.
   */
  private View codeTvRegistreFragmentView;
  private View btnRegisterFragmentView;
  private View tvControlView;
  private View tvUserControlView;
  private View closeRegisterView;

  public RegisterActivity_ViewBinding(RegisterActivity target) {
    // For an activity, the search starts from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    target.account_et_register_fragment = Utils.findRequiredViewAsType(source, R.id.account_et_register_fragment, "field 'account_et_register_fragment'", EditText.class);
    target.code_et_register_fragment = Utils.findRequiredViewAsType(source, R.id.code_et_register_fragment, "field 'code_et_register_fragment'", EditText.class);
    // The view is looked up once and serves both as the typed field and as the click source for
    // getCode.
    view = Utils.findRequiredView(source, R.id.code_tv_registre_fragment, "field 'code_tv_registre_fragment' and method 'getCode'");
    target.code_tv_registre_fragment = Utils.castView(view, R.id.code_tv_registre_fragment, "field 'code_tv_registre_fragment'", TextView.class);
    codeTvRegistreFragmentView = view;
    // Debouncing ignores a second tap that arrives before the first has been handled, so a double
    // tap calls getCode once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getCode(p0);
      }
    });
    target.pw_et_register_fragment = Utils.findRequiredViewAsType(source, R.id.pw_et_register_fragment, "field 'pw_et_register_fragment'", EditText.class);
    // The register button is both the field the handler re-enables after a rejected code and the
    // click source for register.
    view = Utils.findRequiredView(source, R.id.btn_register_fragment, "field 'btn_register_fragment' and method 'register'");
    target.btn_register_fragment = Utils.castView(view, R.id.btn_register_fragment, "field 'btn_register_fragment'", TextView.class);
    btnRegisterFragmentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.register(p0);
      }
    });
    target.checkbox_id = Utils.findRequiredViewAsType(source, R.id.checkbox_id, "field 'checkbox_id'", CheckBox.class);
    target.login_fl = Utils.findRequiredViewAsType(source, R.id.login_fl, "field 'login_fl'", RelativeLayout.class);
    // Both agreement links share onItemClick, which picks the page by view id.
    view = Utils.findRequiredView(source, R.id.tv_control, "method 'onItemClick'");
    tvControlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onItemClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_user_control, "method 'onItemClick'");
    tvUserControlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onItemClick(p0);
      }
    });
    // The close control is bound only for its click and calls goBack.
    view = Utils.findRequiredView(source, R.id.close_register, "method 'goBack'");
    closeRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goBack(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RegisterActivity target = this.target;
    // A second call throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the activity's fields so it no longer holds views after unbind.
    target.account_et_register_fragment = null;
    target.code_et_register_fragment = null;
    target.code_tv_registre_fragment = null;
    target.pw_et_register_fragment = null;
    target.btn_register_fragment = null;
    target.checkbox_id = null;
    target.login_fl = null;

    // Listeners are removed so the views no longer call into the activity after unbind.
    codeTvRegistreFragmentView.setOnClickListener(null);
    codeTvRegistreFragmentView = null;
    btnRegisterFragmentView.setOnClickListener(null);
    btnRegisterFragmentView = null;
    tvControlView.setOnClickListener(null);
    tvControlView = null;
    tvUserControlView.setOnClickListener(null);
    tvUserControlView = null;
    closeRegisterView.setOnClickListener(null);
    closeRegisterView = null;
  }
}
