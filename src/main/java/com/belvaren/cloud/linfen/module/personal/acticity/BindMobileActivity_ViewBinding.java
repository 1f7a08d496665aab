/*
 * Wires the BindMobileActivity views to its fields and click methods, and undoes that wiring. The
 * constructor looks up three inputs and two clickable views by id, keeps each clickable view in
 * its own field so its listener can be removed later, and routes their clicks to getCode and
 * register. unbind clears every field it set on the target and detaches both listeners, and it can
 * run only once per instance.
 */
package com.belvaren.cloud.linfen.module.personal.acticity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvaren.cloud.linfen.R;

public class BindMobileActivity_ViewBinding implements Unbinder {
  private BindMobileActivity target;

  private View view2131296665;

  private View view2131296546;

  /**
   * Uses the activity's decor view as the lookup root, so the activity's layout must already be
   * set before this constructor runs.
   */
  public BindMobileActivity_ViewBinding(BindMobileActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BindMobileActivity_ViewBinding(final BindMobileActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing from the layout or the view is not of the
    // requested type, so a layout change fails here rather than later.
    target.account_et_register_fragment = Utils.findRequiredViewAsType(source, R.id.account_et_register_fragment, "field 'account_et_register_fragment'", EditText.class);
    target.code_et_register_fragment = Utils.findRequiredViewAsType(source, R.id.code_et_register_fragment, "field 'code_et_register_fragment'", EditText.class);
    view = Utils.findRequiredView(source, R.id.code_tv_registre_fragment, "field 'code_tv_registre_fragment' and method 'getCode'");
    target.code_tv_registre_fragment = Utils.castView(view, R.id.code_tv_registre_fragment, "field 'code_tv_registre_fragment'", TextView.class);
    view2131296665 = view;
    // The debouncing listener drops a second click that arrives before the first has been handled,
    // so a double tap does not fire getCode twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getCode(p0);
      }
    });
    target.pw_et_register_fragment = Utils.findRequiredViewAsType(source, R.id.pw_et_register_fragment, "field 'pw_et_register_fragment'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_register_fragment, "field 'btn_register_fragment' and method 'register'");
    target.btn_register_fragment = Utils.castView(view, R.id.btn_register_fragment, "field 'btn_register_fragment'", Button.class);
    view2131296546 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.register(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BindMobileActivity target = this.target;
    // Clearing target first makes a second unbind call fail here instead of touching views that
    // were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.account_et_register_fragment = null;
    target.code_et_register_fragment = null;
    target.code_tv_registre_fragment = null;
    target.pw_et_register_fragment = null;
    target.btn_register_fragment = null;

    view2131296665.setOnClickListener(null);
    view2131296665 = null;
    view2131296546.setOnClickListener(null);
    view2131296546 = null;
  }
}
