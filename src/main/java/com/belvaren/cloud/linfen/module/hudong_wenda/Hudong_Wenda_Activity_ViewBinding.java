/*
 * Wires Hudong_Wenda_Activity to its layout. The two tab containers, their indicators and the
 * pager are assigned to the activity's fields. The two tabs, the back view and add_newwenda all
 * forward clicks to the activity's doclick. Each clickable view is kept in its own field so that
 * unbind can detach its listener, and unbind may run only once.
 */
package com.belvaren.cloud.linfen.module.hudong_wenda;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvaren.cloud.linfen.R;

public class Hudong_Wenda_Activity_ViewBinding implements Unbinder {
  private Hudong_Wenda_Activity target;

  /**
   * Each of these four fields keeps one clickable view for unbind.
   */
  private View view2131296415;

  private View view2131298605;

  private View view2131298603;

  private View view2131296319;

  public Hudong_Wenda_Activity_ViewBinding(Hudong_Wenda_Activity target) {
    // Takes all lookups from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public Hudong_Wenda_Activity_ViewBinding(final Hudong_Wenda_Activity target, View source) {
    this.target = target;

    View view;
    // Each tab view is both a field and a click target, so one lookup serves both, and castView
    // checks the type.
    view = Utils.findRequiredView(source, R.id.wenda_root, "field 'wenda_root' and method 'doclick'");
    target.wenda_root = Utils.castView(view, R.id.wenda_root, "field 'wenda_root'", RelativeLayout.class);
    view2131298605 = view;
    // All four listeners debounce and pass on the clicked view, whose id doclick switches on.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.wenda_my_root, "field 'wenda_my_root' and method 'doclick'");
    target.wenda_my_root = Utils.castView(view, R.id.wenda_my_root, "field 'wenda_my_root'", RelativeLayout.class);
    view2131298603 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doclick(p0);
      }
    });
    // The indicators are bound as plain views because only their visibility is changed.
    target.wenda_my_indicator = Utils.findRequiredView(source, R.id.wenda_my_indicator, "field 'wenda_my_indicator'");
    target.wenda_indicator = Utils.findRequiredView(source, R.id.wenda_indicator, "field 'wenda_indicator'");
    target.wenda_pager = Utils.findRequiredViewAsType(source, R.id.wenda_pager, "field 'wenda_pager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.backiv, "method 'doclick'");
    view2131296415 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_newwenda, "method 'doclick'");
    view2131296319 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doclick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    Hudong_Wenda_Activity target = this.target;
    // A second call throws because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wenda_root = null;
    target.wenda_my_root = null;
    target.wenda_my_indicator = null;
    target.wenda_indicator = null;
    target.wenda_pager = null;

    // Removing the listeners drops their references to the activity.
    view2131298605.setOnClickListener(null);
    view2131298605 = null;
    view2131298603.setOnClickListener(null);
    view2131298603 = null;
    view2131296415.setOnClickListener(null);
    view2131296415 = null;
    view2131296319.setOnClickListener(null);
    view2131296319 = null;
  }
}
