/*
 * Connects WodeFragment_SJZ's annotated view fields and its onClick handler to the views of an
 * inflated layout. The constructor looks up each view by id and keeps the two clickable views so
 * their listeners can be removed later. unbind undoes all of it and may run only once per binding.
 */
package com.belvaren.cloud.linfen.module.personalnew;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvaren.cloud.linfen.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class WodeFragment_SJZ_ViewBinding implements Unbinder {
  private WodeFragment_SJZ target;

  private View viewTvControl;

  private View viewTvYinsi;

  /**
   * Each required lookup throws if the id is absent from source or the view has the wrong type, so
   * a layout change fails at bind time rather than on first use.
   */
  @UiThread
  public WodeFragment_SJZ_ViewBinding(final WodeFragment_SJZ target, View source) {
    this.target = target;

    View view;
    target.tvSytem = Utils.findRequiredViewAsType(source, R.id.mine_system_set, "field 'tvSytem'", TextView.class);
    target.tvFeedback = Utils.findRequiredViewAsType(source, R.id.mine_feedback, "field 'tvFeedback'", TextView.class);
    target.llSigned = Utils.findRequiredViewAsType(source, R.id.mine_user_integral_ll, "field 'llSigned'", RelativeLayout.class);
    target.tvAbout = Utils.findRequiredViewAsType(source, R.id.mine_about_us, "field 'tvAbout'", TextView.class);
    target.tvScore = Utils.findRequiredViewAsType(source, R.id.mine_user_integral, "field 'tvScore'", TextView.class);
    target.tvSign = Utils.findRequiredViewAsType(source, R.id.mine_user_signIn, "field 'tvSign'", TextView.class);
    target.rcvMineMenu = Utils.findRequiredViewAsType(source, R.id.mine_menu_rv, "field 'rcvMineMenu'", RecyclerView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.login_usercenter_main, "field 'tvName'", TextView.class);
    target.flContent = Utils.findRequiredViewAsType(source, R.id.fl_content, "field 'flContent'", FrameLayout.class);
    target.ivPhoto = Utils.findRequiredViewAsType(source, R.id.photo_usercenter_main, "field 'ivPhoto'", RoundedImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_control, "method 'onClick'");
    viewTvControl = view;
    // The debouncing listener drops a repeat click that arrives before the previous one is
    // handled, and then forwards the clicked view so onClick can branch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_yinsi, "method 'onClick'");
    viewTvYinsi = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  /**
   * A second call throws IllegalStateException because target is cleared first. Nulling the fields
   * means the fragment must not touch these views afterwards, and removing the listeners stops the
   * views from holding onto the fragment.
   */
  @Override
  @CallSuper
  public void unbind() {
    WodeFragment_SJZ target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSytem = null;
    target.tvFeedback = null;
    target.llSigned = null;
    target.tvAbout = null;
    target.tvScore = null;
    target.tvSign = null;
    target.rcvMineMenu = null;
    target.tvName = null;
    target.flContent = null;
    target.ivPhoto = null;

    viewTvControl.setOnClickListener(null);
    viewTvControl = null;
    viewTvYinsi.setOnClickListener(null);
    viewTvYinsi = null;
  }
}
