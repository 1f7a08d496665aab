/*
 * Binds the activity's toolbar title, tab strip and pager fields to views in its layout and clears
 * them on unbind.
 */
package com.belvaren.cloud.linfen.module.actives.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvaren.cloud.linfen.R;
import com.qmuiteam.qmui.widget.QMUITabSegment;

public class HuoDongActivityNew2_ViewBinding implements Unbinder {
  private HuoDongActivityNew2 target;

  @UiThread
  public HuoDongActivityNew2_ViewBinding(HuoDongActivityNew2 target) {
    // With no root view given, views are looked up under the window's decor view, which holds the
    // activity's whole layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HuoDongActivityNew2_ViewBinding(HuoDongActivityNew2 target, View source) {
    this.target = target;

    // Each lookup fails right away if the id is missing or the view has another type; the quoted
    // string names the field in that error.
    target.title_toolbar = Utils.findRequiredViewAsType(source, R.id.title_toolbar, "field 'title_toolbar'", TextView.class);
    target.tabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabs'", QMUITabSegment.class);
    target.pager = Utils.findRequiredViewAsType(source, R.id.huodong_pager, "field 'pager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HuoDongActivityNew2 target = this.target;
    // Throws on a second unbind because target is cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title_toolbar = null;
    target.tabs = null;
    target.pager = null;
  }
}
