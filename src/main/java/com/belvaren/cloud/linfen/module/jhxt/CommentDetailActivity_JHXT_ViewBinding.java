/*
 * Wires CommentDetailActivity_JHXT to its layout. Each required view is looked up by id under the
 * source view and cast into the activity's fields. Clicks on the comment text, the publish button
 * and the like row all go to the activity's doclick. The three clicked views are also kept here,
 * so unbind can detach their listeners before it nulls every field.
 */
package com.belvaren.cloud.linfen.module.jhxt;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvaren.cloud.linfen.R;
import com.belvaren.cloud.linfen.custorm.CircleImageView;

public class CommentDetailActivity_JHXT_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null means the bindings were already released.
   */
  private CommentDetailActivity_JHXT target;

  private View tv_content_comm;

  private View fabu_bu;

  private View ll_dianzan;

  public CommentDetailActivity_JHXT_ViewBinding(CommentDetailActivity_JHXT target) {
    // Binds against the whole window content, so every id below must exist somewhere in the
    // activity's view tree.
    this(target, target.getWindow().getDecorView());
  }

  public CommentDetailActivity_JHXT_ViewBinding(final CommentDetailActivity_JHXT target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // text names the field in that error.
    target.title_toolbar = Utils.findRequiredViewAsType(source, R.id.title_toolbar, "field 'title_toolbar'", TextView.class);
    target.reply_list = Utils.findRequiredViewAsType(source, R.id.reply_list, "field 'reply_list'", RecyclerView.class);
    target.iv_user_comm = Utils.findRequiredViewAsType(source, R.id.iv_user_comm, "field 'iv_user_comm'", CircleImageView.class);
    target.tv_name_comm = Utils.findRequiredViewAsType(source, R.id.tv_name_comm, "field 'tv_name_comm'", TextView.class);
    target.tv_time_comm = Utils.findRequiredViewAsType(source, R.id.tv_time_comm, "field 'tv_time_comm'", TextView.class);
    target.tv_dianzan_comm = Utils.findRequiredViewAsType(source, R.id.tv_dianzan_comm, "field 'tv_dianzan_comm'", TextView.class);
    target.iv_dianzan = Utils.findRequiredViewAsType(source, R.id.iv_dianzan, "field 'iv_dianzan'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_content_comm, "field 'tv_content_comm' and method 'doclick'");
    target.tv_content_comm = Utils.castView(view, R.id.tv_content_comm, "field 'tv_content_comm'", TextView.class);
    tv_content_comm = view;
    // Debouncing drops rapid repeat clicks; all three handlers forward to the same doclick, which
    // tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doclick(p0);
      }
    });
    target.fabu_edit = Utils.findRequiredViewAsType(source, R.id.fabu_edit, "field 'fabu_edit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.fabu_bu, "field 'fabu_bu' and method 'doclick'");
    target.fabu_bu = Utils.castView(view, R.id.fabu_bu, "field 'fabu_bu'", TextView.class);
    fabu_bu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doclick(p0);
      }
    });
    // ll_dianzan is only a click target and gets no field in the activity.
    view = Utils.findRequiredView(source, R.id.ll_dianzan, "method 'doclick'");
    ll_dianzan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doclick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CommentDetailActivity_JHXT target = this.target;
    // A second unbind fails fast instead of nulling an already released target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title_toolbar = null;
    target.reply_list = null;
    target.iv_user_comm = null;
    target.tv_name_comm = null;
    target.tv_time_comm = null;
    target.tv_dianzan_comm = null;
    target.iv_dianzan = null;
    target.tv_content_comm = null;
    target.fabu_edit = null;
    target.fabu_bu = null;

    // Removing the listeners stops the views from holding a reference back to the activity.
    tv_content_comm.setOnClickListener(null);
    tv_content_comm = null;
    fabu_bu.setOnClickListener(null);
    fabu_bu = null;
    ll_dianzan.setOnClickListener(null);
    ll_dianzan = null;
  }
}
