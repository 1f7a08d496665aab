/*
 * Fills the fragment's tabs and pager fields from the inflated view by id, and unbind clears them
 * again. The lookup fails if a view with that id is missing or has another type. A second unbind
 * throws because the target is already cleared.
 */
package com.belvaren.cloud.linfen.module.actives.fragment;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvaren.cloud.linfen.R;
import com.qmuiteam.qmui.widget.QMUITabSegment;

public class HuoDongListFragmentMain_ViewBinding implements Unbinder {
  private HuoDongListFragmentMain target;

  public HuoDongListFragmentMain_ViewBinding(HuoDongListFragmentMain target, View source) {
    this.target = target;

    target.tabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabs'", QMUITabSegment.class);
    target.pager = Utils.findRequiredViewAsType(source, R.id.huodong_pager, "field 'pager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    HuoDongListFragmentMain target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabs = null;
    target.pager = null;
  }
}
