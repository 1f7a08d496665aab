/*
 * Looks up the submit button and the content field by id, assigns them to the activity's fields,
 * and clears them again on unbind.
 */
package com.belvaren.cloud.linfen.module.faxian.bean;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvaren.cloud.linfen.R;

public class JuBaoActivity_ViewBinding implements Unbinder {
  private JuBaoActivity target;

  public JuBaoActivity_ViewBinding(JuBaoActivity target) {
    // Uses the window's decor view as the root for the lookups.
    this(target, target.getWindow().getDecorView());
  }

  public JuBaoActivity_ViewBinding(JuBaoActivity target, View source) {
    this.target = target;

    target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
  }

  @Override
  public void unbind() {
    JuBaoActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSubmit = null;
    target.etContent = null;
  }
}
