/*
 * Binds the comment-detail activity's views to its fields and routes clicks on three of them to
 * its doclick method, then undoes both on unbind. The constructor looks up each view by id in the
 * source view, which is the window's decor view by default, and checks it against the field's type
 * before assigning it. The three clickable views are also kept in this binder's own fields so that
 * unbind can detach their listeners. unbind works only once: it clears target first, so a second
 * call throws IllegalStateException.
 */
package com.belvaren.cloud.linfen.module.jhxt.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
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
  private CommentDetailActivity_JHXT target;

  /**
   * Keeps the content text view so unbind can remove its click listener; the two fields below do
   * the same for the publish button and the like row.
   */
  private View view2131298293;

  private View view2131296833;

  private View view2131297329;

  @UiThread
  public CommentDetailActivity_JHXT_ViewBinding(CommentDetailActivity_JHXT target) {
    // Searches the activity window's decor view, so the activity's layout must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommentDetailActivity_JHXT_ViewBinding(final CommentDetailActivity_JHXT target,
      View source) {
    this.target = target;

    View view;
    target.title_toolbar = Utils.findRequiredViewAsType(source, R.id.title_toolbar, "field 'title_toolbar'", TextView.class);
    target.reply_list = Utils.findRequiredViewAsType(source, R.id.reply_list, "field 'reply_list'", RecyclerView.class);
    target.iv_user_comm = Utils.findRequiredViewAsType(source, R.id.iv_user_comm, "field 'iv_user_comm'", CircleImageView.class);
    target.tv_name_comm = Utils.findRequiredViewAsType(source, R.id.tv_name_comm, "field 'tv_name_comm'", TextView.class);
    target.tv_time_comm = Utils.findRequiredViewAsType(source, R.id.tv_time_comm, "field 'tv_time_comm'", TextView.class);
    target.tv_dianzan_comm = Utils.findRequiredViewAsType(source, R.id.tv_dianzan_comm, "field 'tv_dianzan_comm'", TextView.class);
    target.iv_dianzan = Utils.findRequiredViewAsType(source, R.id.iv_dianzan, "field 'iv_dianzan'", ImageView.class);
    // Looked up as a plain View first because this view is both a field and a click target;
    // castView then checks its type before it is assigned.
    view = Utils.findRequiredView(source, R.id.tv_content_comm, "field 'tv_content_comm' and method 'doclick'");
    target.tv_content_comm = Utils.castView(view, R.id.tv_content_comm, "field 'tv_content_comm'", TextView.class);
    view2131298293 = view;
    // DebouncingOnClickListener drops clicks that follow each other too closely, so rapid taps do
    // not call doclick repeatedly.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doclick(p0);
      }
    });
    target.fabu_edit = Utils.findRequiredViewAsType(source, R.id.fabu_edit, "field 'fabu_edit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.fabu_bu, "field 'fabu_bu' and method 'doclick'");
    target.fabu_bu = Utils.castView(view, R.id.fabu_bu, "field 'fabu_bu'", TextView.class);
    view2131296833 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doclick(p0);
      }
    });
    // The like row is bound only for its click, so no field on the target receives it and unbind
    // reaches it only through this binder's field.
    view = Utils.findRequiredView(source, R.id.ll_dianzan, "method 'doclick'");
    view2131297329 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doclick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CommentDetailActivity_JHXT target = this.target;
    // Because target is cleared before the fields are nulled, a second unbind fails here instead
    // of touching the activity again.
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

    // Removing the listeners stops these views from calling doclick on the activity after unbind.
    view2131298293.setOnClickListener(null);
    view2131298293 = null;
    view2131296833.setOnClickListener(null);
    view2131296833 = null;
    view2131297329.setOnClickListener(null);
    view2131297329 = null;
  }
}
