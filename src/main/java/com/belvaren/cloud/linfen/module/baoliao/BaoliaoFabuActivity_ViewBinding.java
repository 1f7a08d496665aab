/*
 * Connects the publish screen's layout to its activity. The constructor looks up ten views by
 * resource id and stores each one, cast to its expected widget type, in a field of the target
 * activity. unbind() clears those fields again. Every lookup is required, so a missing id or a
 * view of the wrong type makes the constructor throw rather than leave a null field.
 */
package com.belvaren.cloud.linfen.module.baoliao;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvaren.cloud.linfen.R;

public class BaoliaoFabuActivity_ViewBinding implements Unbinder {
  private BaoliaoFabuActivity target;

  /**
   * Searches from the window's decor view, so the activity's content view must already be set
   * before this runs.
   */
  public BaoliaoFabuActivity_ViewBinding(BaoliaoFabuActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The rcv_pic view is stored in rcvImages and submit_baoliao in btnSubmit; every other field has
   * the same name as its id.
   */
  public BaoliaoFabuActivity_ViewBinding(BaoliaoFabuActivity target, View source) {
    this.target = target;

    target.rcvImages = Utils.findRequiredViewAsType(source, R.id.rcv_pic, "field 'rcvImages'", RecyclerView.class);
    target.title_num = Utils.findRequiredViewAsType(source, R.id.title_num, "field 'title_num'", TextView.class);
    target.content_num = Utils.findRequiredViewAsType(source, R.id.content_num, "field 'content_num'", TextView.class);
    target.title_edit = Utils.findRequiredViewAsType(source, R.id.title_edit, "field 'title_edit'", EditText.class);
    target.content_edit = Utils.findRequiredViewAsType(source, R.id.content_edit, "field 'content_edit'", EditText.class);
    target.name_edit = Utils.findRequiredViewAsType(source, R.id.name_edit, "field 'name_edit'", EditText.class);
    target.phone_edit = Utils.findRequiredViewAsType(source, R.id.phone_edit, "field 'phone_edit'", EditText.class);
    target.tags_list = Utils.findRequiredViewAsType(source, R.id.tags_list, "field 'tags_list'", RecyclerView.class);
    target.togglebtn = Utils.findRequiredViewAsType(source, R.id.togglebtn, "field 'togglebtn'", ToggleButton.class);
    target.btnSubmit = Utils.findRequiredViewAsType(source, R.id.submit_baoliao, "field 'btnSubmit'", Button.class);
  }

  @Override
  public void unbind() {
    BaoliaoFabuActivity target = this.target;
    // A second unbind() throws here, and the target reference is cleared first, so only the first
    // call nulls the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcvImages = null;
    target.title_num = null;
    target.content_num = null;
    target.title_edit = null;
    target.content_edit = null;
    target.name_edit = null;
    target.phone_edit = null;
    target.tags_list = null;
    target.togglebtn = null;
    target.btnSubmit = null;
  }
}
