/*
 * Wires BindMobileActivityNew to its layout. The constructor looks up each required view by id and
 * casts it into the activity's field. It also attaches debounced click listeners on the two
 * agreement links, which call loginControl. unbind reverses this by nulling the fields and
 * detaching the listeners, and it may run only once.
 */
package com.belvaren.cloud.linfen.module.personal.acticity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvaren.cloud.linfen.R;

public class BindMobileActivityNew_ViewBinding implements Unbinder {
  private BindMobileActivityNew target;

  /**
   * Kept so that unbind can remove the listener from this same view.
   */
  private View view2131298297;

  private View view2131298445;

  /**
   * Uses the activity window's decor view as the root for every lookup.
   */
  public BindMobileActivityNew_ViewBinding(BindMobileActivityNew target) {
    this(target, target.getWindow().getDecorView());
  }

  public BindMobileActivityNew_ViewBinding(final BindMobileActivityNew target, View source) {
    this.target = target;

    // Required lookups throw when an id is missing or has the wrong type, so the layout must
    // contain every one of these views.
    target.llPasswd = Utils.findRequiredViewAsType(source, R.id.pw_root, "field 'llPasswd'", LinearLayout.class);
    target.ivClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'ivClose'", ImageView.class);
    target.etAccount = Utils.findRequiredViewAsType(source, R.id.account_et_register_fragment, "field 'etAccount'", EditText.class);
    target.etSmsCode = Utils.findRequiredViewAsType(source, R.id.code_et_register_fragment, "field 'etSmsCode'", EditText.class);
    target.tvRegister = Utils.findRequiredViewAsType(source, R.id.btn_register_fragment, "field 'tvRegister'", TextView.class);
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.checkbox_id, "field 'checkBox'", CheckBox.class);
    target.etPasswd = Utils.findRequiredViewAsType(source, R.id.pw_et_register_fragment, "field 'etPasswd'", EditText.class);
    target.etRePasswd = Utils.findRequiredViewAsType(source, R.id.confirm_pw_edit, "field 'etRePasswd'", EditText.class);
    view2131298297 = Utils.findRequiredView(source, R.id.tv_control, "method 'loginControl'");
    // DebouncingOnClickListener sends quick repeated taps to loginControl only once.
    view2131298297.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.loginControl(p0);
      }
    });
    view2131298445 = Utils.findRequiredView(source, R.id.tv_user_control, "method 'loginControl'");
    view2131298445.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.loginControl(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BindMobileActivityNew target = this.target;
    // A second call throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llPasswd = null;
    target.ivClose = null;
    target.etAccount = null;
    target.etSmsCode = null;
    target.tvRegister = null;
    target.checkBox = null;
    target.etPasswd = null;
    target.etRePasswd = null;

    view2131298297.setOnClickListener(null);
    view2131298297 = null;
    view2131298445.setOnClickListener(null);
    view2131298445 = null;
  }
}
