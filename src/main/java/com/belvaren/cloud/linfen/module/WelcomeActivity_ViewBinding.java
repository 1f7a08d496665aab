/*
 * Connects WelcomeActivity's fields to views found by id under a root view, and routes clicks on
 * the skip label and the guide enter button to onViewClicked through debouncing listeners. A
 * missing or mistyped view makes construction throw. unbind reverses all of it and may run only
 * once.
 */
package com.belvaren.cloud.linfen.module;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvaren.cloud.linfen.R;

public class WelcomeActivity_ViewBinding implements Unbinder {
  private WelcomeActivity target;

  private View tvWelcomeSkipView;

  private View btnGuideEnterView;

  /**
   * Uses the window's decor view as the root, so the content view must already be set.
   */
  public WelcomeActivity_ViewBinding(WelcomeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WelcomeActivity_ViewBinding(final WelcomeActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_welcome_skip, "field 'tv_welcome_skip' and method 'onViewClicked'");
    target.tv_welcome_skip = Utils.castView(view, R.id.tv_welcome_skip, "field 'tv_welcome_skip'", TextView.class);
    tvWelcomeSkipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.btn_guide_enter, "field 'btn_guide_enter' and method 'onViewClicked'");
    target.btn_guide_enter = Utils.castView(view, R.id.btn_guide_enter, "field 'btn_guide_enter'", ImageView.class);
    btnGuideEnterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.welcomeAdBottomRl = Utils.findRequiredViewAsType(source, R.id.ad_img_bottom, "field 'welcomeAdBottomRl'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    WelcomeActivity target = this.target;
    // A second unbind throws, since target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_welcome_skip = null;
    target.viewpager = null;
    target.btn_guide_enter = null;
    target.welcomeAdBottomRl = null;

    // The kept click views let unbind drop their listeners, releasing their references to the
    // activity.
    tvWelcomeSkipView.setOnClickListener(null);
    tvWelcomeSkipView = null;
    btnGuideEnterView.setOnClickListener(null);
    btnGuideEnterView = null;
  }
}
