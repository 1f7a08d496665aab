/*
 * Connects a CommentDetailActivity's view fields to views found by id under a given root view. It
 * also sends clicks on the content text, the publish button and the like row to the activity's
 * doclick method. The constructor does every lookup and sets every listener at once. unbind then
 * clears the fields and detaches the three listeners. unbind works only once, because it nulls
 * target and a second call throws IllegalStateException.
 */
package com.belvaren.cloud.linfen.module.news.activity;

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

public class CommentDetailActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. It is null after unbind, which is how a repeated unbind is detected.
   */
  private CommentDetailActivity target;

  /**
   * These three View fields keep the clickable views, so unbind can remove their listeners without
   * looking the views up again.
   */
  private View view2131298293;

  private View view2131296833;

  private View view2131297329;

  public CommentDetailActivity_ViewBinding(CommentDetailActivity target) {
    // This form binds against the window's decor view, so the activity's content view must already
    // be set when it is called.
    this(target, target.getWindow().getDecorView());
  }

  public CommentDetailActivity_ViewBinding(final CommentDetailActivity target, View source) {
    this.target = target;

    View view;
    target.title_toolbar = Utils.findRequiredViewAsType(source, R.id.title_toolbar, "field 'title_toolbar'", TextView.class);
    target.reply_list = Utils.findRequiredViewAsType(source, R.id.reply_list, "field 'reply_list'", RecyclerView.class);
    target.iv_user_comm = Utils.findRequiredViewAsType(source, R.id.iv_user_comm, "field 'iv_user_comm'", CircleImageView.class);
    target.tv_name_comm = Utils.findRequiredViewAsType(source, R.id.tv_name_comm, "field 'tv_name_comm'", TextView.class);
    target.tv_time_comm = Utils.findRequiredViewAsType(source, R.id.tv_time_comm, "field 'tv_time_comm'", TextView.class);
    target.tv_dianzan_comm = Utils.findRequiredViewAsType(source, R.id.tv_dianzan_comm, "field 'tv_dianzan_comm'", TextView.class);
    target.iv_dianzan = Utils.findRequiredViewAsType(source, R.id.iv_dianzan, "field 'iv_dianzan'", ImageView.class);
    // findRequiredView throws if the id is not under source. The message names both the field and
    // doclick, so the error shows which binding failed.
    view = Utils.findRequiredView(source, R.id.tv_content_comm, "field 'tv_content_comm' and method 'doclick'");
    target.tv_content_comm = Utils.castView(view, R.id.tv_content_comm, "field 'tv_content_comm'", TextView.class);
    view2131298293 = view;
    // DebouncingOnClickListener ignores further clicks until it re-enables itself, so a quick
    // double tap calls doclick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.doclick(clicked);
      }
    });
    target.fabu_edit = Utils.findRequiredViewAsType(source, R.id.fabu_edit, "field 'fabu_edit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.fabu_bu, "field 'fabu_bu' and method 'doclick'");
    target.fabu_bu = Utils.castView(view, R.id.fabu_bu, "field 'fabu_bu'", TextView.class);
    view2131296833 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.doclick(clicked);
      }
    });
    // ll_dianzan has no field on the activity. It is looked up only to attach the click handler.
    view = Utils.findRequiredView(source, R.id.ll_dianzan, "method 'doclick'");
    view2131297329 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.doclick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    CommentDetailActivity target = this.target;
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

    // Listeners are removed before the references are dropped, so the views stop holding anonymous
    // listeners that capture target.
    view2131298293.setOnClickListener(null);
    view2131298293 = null;
    view2131296833.setOnClickListener(null);
    view2131296833 = null;
    view2131297329.setOnClickListener(null);
    view2131297329 = null;
  }
}
