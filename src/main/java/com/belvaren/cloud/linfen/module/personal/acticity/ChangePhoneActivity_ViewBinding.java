/*
 * Connects the ChangePhoneActivity views to its fields and click methods, and later releases them.
 * Three clickable views are wired: the code label to getCode, the submit view to register and the
 * close view to goBack. Each is kept in its own field so unbind can detach its listener. The
 * submit view is bound as a TextView, matching the field type in ChangePhoneActivity. unbind nulls
 * the six bound fields and may be called only once.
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

public class ChangePhoneActivity_ViewBinding implements Unbinder {
  private ChangePhoneActivity target;

  private View view2131296665;

  private View view2131296546;

  private View view2131296656;

  public ChangePhoneActivity_ViewBinding(ChangePhoneActivity target) {
    // Looks views up from the decor view, so the activity's content view must be set before this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  public ChangePhoneActivity_ViewBinding(final ChangePhoneActivity target, View source) {
    this.target = target;

    View view;
    target.account_et_register_fragment = Utils.findRequiredViewAsType(source, R.id.account_et_register_fragment, "field 'account_et_register_fragment'", EditText.class);
    target.code_et_register_fragment = Utils.findRequiredViewAsType(source, R.id.code_et_register_fragment, "field 'code_et_register_fragment'", EditText.class);
    view = Utils.findRequiredView(source, R.id.code_tv_registre_fragment, "field 'code_tv_registre_fragment' and method 'getCode'");
    target.code_tv_registre_fragment = Utils.castView(view, R.id.code_tv_registre_fragment, "field 'code_tv_registre_fragment'", TextView.class);
    view2131296665 = view;
    // Debouncing ignores a repeat click until the first has been handled. This matters here
    // because each getCode call starts an SMS request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getCode(p0);
      }
    });
    target.pw_et_register_fragment = Utils.findRequiredViewAsType(source, R.id.pw_et_register_fragment, "field 'pw_et_register_fragment'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_register_fragment, "field 'btn_register_fragment' and method 'register'");
    target.btn_register_fragment = Utils.castView(view, R.id.btn_register_fragment, "field 'btn_register_fragment'", TextView.class);
    view2131296546 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.register(p0);
      }
    });
    target.login_fl = Utils.findRequiredViewAsType(source, R.id.login_fl, "field 'login_fl'", RelativeLayout.class);
    // close_register has no matching field on the activity; it is looked up only to attach the
    // goBack listener.
    view = Utils.findRequiredView(source, R.id.close_register, "method 'goBack'");
    view2131296656 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goBack(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ChangePhoneActivity target = this.target;
    // A second call throws because target was cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.account_et_register_fragment = null;
    target.code_et_register_fragment = null;
    target.code_tv_registre_fragment = null;
    target.pw_et_register_fragment = null;
    target.btn_register_fragment = null;
    target.login_fl = null;

    view2131296665.setOnClickListener(null);
    view2131296665 = null;
    view2131296546.setOnClickListener(null);
    view2131296546 = null;
    view2131296656.setOnClickListener(null);
    view2131296656 = null;
  }
}
