/*
 * ButterKnife binding for DarenDetailActivity2. The constructor looks up each annotated view under
 * source and assigns it to the activity's fields. It also sets debounced click listeners on
 * hot_root, new_root, backiv and ask_bu, and every one of them forwards to target.doclick. It
 * keeps those four clicked views so unbind can detach their listeners; unbind can succeed only
 * once.
 */
package com.belvaren.cloud.linfen.module.hudong_wenda;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvaren.cloud.linfen.R;
import com.belvaren.cloud.linfen.custorm.CircleImageView;

public class DarenDetailActivity2_ViewBinding implements Unbinder {
  private DarenDetailActivity2 target;

  /**
   * These are held only so unbind can remove their listeners; backiv and ask_bu have no matching
   * field in the activity.
   */
  private View hotRootClick;
  private View newRootClick;
  private View backClick;
  private View askClick;

  @UiThread
  public DarenDetailActivity2_ViewBinding(DarenDetailActivity2 target) {
    // Uses the window's decor view as the search root, so setContentView must already have run for
    // the lookups to succeed.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DarenDetailActivity2_ViewBinding(final DarenDetailActivity2 target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or the view has the wrong type, so a layout mismatch fails at
    // bind time; the quoted string names the field in that error.
    target.daren_pic = Utils.findRequiredViewAsType(source, R.id.daren_pic, "field 'daren_pic'", CircleImageView.class);
    target.daren_name = Utils.findRequiredViewAsType(source, R.id.daren_name, "field 'daren_name'", TextView.class);
    target.daren_desc = Utils.findRequiredViewAsType(source, R.id.daren_desc, "field 'daren_desc'", TextView.class);
    target.daren_pager = Utils.findRequiredViewAsType(source, R.id.daren_pager, "field 'daren_pager'", ViewPager.class);
    // A single lookup serves both the field and the click handler, so the view is found once and
    // then cast for the field.
    view = Utils.findRequiredView(source, R.id.hot_root, "field 'hot_root' and method 'doclick'");
    target.hot_root = Utils.castView(view, R.id.hot_root, "field 'hot_root'", LinearLayout.class);
    hotRootClick = view;
    // DebouncingOnClickListener collapses rapid repeated clicks into one, so a double tap does not
    // run doclick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.new_root, "field 'new_root' and method 'doclick'");
    target.new_root = Utils.castView(view, R.id.new_root, "field 'new_root'", LinearLayout.class);
    newRootClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doclick(p0);
      }
    });
    target.hot_iv = Utils.findRequiredView(source, R.id.hot_iv, "field 'hot_iv'");
    target.new_iv = Utils.findRequiredView(source, R.id.new_iv, "field 'new_iv'");
    target.new_tv = Utils.findRequiredViewAsType(source, R.id.new_tv, "field 'new_tv'", TextView.class);
    target.hot_tv = Utils.findRequiredViewAsType(source, R.id.hot_tv, "field 'hot_tv'", TextView.class);
    // backiv and ask_bu are only click sources, so they are looked up without any cast or field
    // assignment.
    view = Utils.findRequiredView(source, R.id.backiv, "method 'doclick'");
    backClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ask_bu, "method 'doclick'");
    askClick = view;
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
    DarenDetailActivity2 target = this.target;
    // target is nulled on the first call, so a second unbind fails here instead of clearing things
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the activity drop its references to the views.
    target.daren_pic = null;
    target.daren_name = null;
    target.daren_desc = null;
    target.daren_pager = null;
    target.hot_root = null;
    target.new_root = null;
    target.hot_iv = null;
    target.new_iv = null;
    target.new_tv = null;
    target.hot_tv = null;

    // Removing the listeners drops the anonymous classes' hold on target, so the views no longer
    // keep the activity reachable.
    hotRootClick.setOnClickListener(null);
    hotRootClick = null;
    newRootClick.setOnClickListener(null);
    newRootClick = null;
    backClick.setOnClickListener(null);
    backClick = null;
    askClick.setOnClickListener(null);
    askClick = null;
  }
}
