/*
 * Connects BRTypeDetailActivity's view fields to the views in its layout by id, and routes clicks
 * on back_root to doclick; unbind undoes both.
 */
package com.belvaren.cloud.linfen.module.shiting;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvaren.cloud.linfen.R;

import pl.droidsonroids.gif.GifImageView;

public class BRTypeDetailActivity_ViewBinding implements Unbinder {
  private BRTypeDetailActivity target;

  private View backRootView;

  /**
   * Uses the window's decor view as the root, so the activity's content view must already be set
   * for the lookups to succeed.
   */
  public BRTypeDetailActivity_ViewBinding(BRTypeDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BRTypeDetailActivity_ViewBinding(final BRTypeDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws an exception naming the field when the id is missing or the view has a
    // different type.
    target.tv_list = Utils.findRequiredViewAsType(source, R.id.tv_list, "field 'tv_list'", RecyclerView.class);
    target.tv_detail_root = Utils.findRequiredViewAsType(source, R.id.tv_detail_root, "field 'tv_detail_root'", RelativeLayout.class);
    target.play_controller = Utils.findRequiredViewAsType(source, R.id.play_controller, "field 'play_controller'", ImageView.class);
    target.playing_gif = Utils.findRequiredViewAsType(source, R.id.playing_gif, "field 'playing_gif'", GifImageView.class);
    target.bc_bg_pic = Utils.findRequiredViewAsType(source, R.id.bc_bg_pic, "field 'bc_bg_pic'", ImageView.class);
    target.bc_name = Utils.findRequiredViewAsType(source, R.id.bc_name, "field 'bc_name'", TextView.class);
    // Kept in backRootView so unbind can remove the click listener later.
    view = Utils.findRequiredView(source, R.id.back_root, "method 'doclick'");
    backRootView = view;
    // The debouncing listener ignores a click that follows another too quickly, so one tap reaches
    // doclick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doclick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BRTypeDetailActivity target = this.target;
    // A second unbind throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_list = null;
    target.tv_detail_root = null;
    target.play_controller = null;
    target.playing_gif = null;
    target.bc_bg_pic = null;
    target.bc_name = null;

    backRootView.setOnClickListener(null);
    backRootView = null;
  }
}
