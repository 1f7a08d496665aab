/*
 * Binds MyNewWzFragment's @BindView fields. The constructor looks up each required view by id in
 * the inflated layout and casts it to the field's type. unbind() nulls those fields and the target
 * reference again.
 */
package com.belvaren.cloud.linfen.module.news.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvaren.cloud.linfen.R;

public class MyNewWzFragment_ViewBinding implements Unbinder {
  private MyNewWzFragment target;

  @UiThread
  public MyNewWzFragment_ViewBinding(MyNewWzFragment target, View source) {
    this.target = target;

    target.selected_bumen_tv = Utils.findRequiredViewAsType(source, R.id.selected_bumen_tv, "field 'selected_bumen_tv'", TextView.class);
    target.goto_select_bumen = Utils.findRequiredViewAsType(source, R.id.goto_select_bumen, "field 'goto_select_bumen'", RelativeLayout.class);
    // The view with id btn_commit is assigned to the field named send_tool_bar.
    target.send_tool_bar = Utils.findRequiredViewAsType(source, R.id.btn_commit, "field 'send_tool_bar'", Button.class);
    target.togglebutton_wz = Utils.findRequiredViewAsType(source, R.id.togglebutton_wz, "field 'togglebutton_wz'", ToggleButton.class);
    target.rcvImages = Utils.findRequiredViewAsType(source, R.id.rcv_pic, "field 'rcvImages'", RecyclerView.class);
    target.etTitleId = Utils.findRequiredViewAsType(source, R.id.et_title_id, "field 'etTitleId'", EditText.class);
    target.etContentId = Utils.findRequiredViewAsType(source, R.id.et_content_id, "field 'etContentId'", EditText.class);
  }

  /**
   * Clears the target first, so a second unbind() throws IllegalStateException rather than
   * touching the fragment again. Afterwards every bound field is null, so the fragment must not
   * use its views after this call.
   */
  @Override
  @CallSuper
  public void unbind() {
    MyNewWzFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.selected_bumen_tv = null;
    target.goto_select_bumen = null;
    target.send_tool_bar = null;
    target.togglebutton_wz = null;
    target.rcvImages = null;
    target.etTitleId = null;
    target.etContentId = null;
  }
}
