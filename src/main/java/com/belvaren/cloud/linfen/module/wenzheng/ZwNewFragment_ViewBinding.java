/*
 * Binds ZwNewFragment's indicator, tab layout and pager fields from the inflated view, failing at
 * once if an id is missing or has the wrong type, and nulls them again in unbind.
 */
package com.belvaren.cloud.linfen.module.wenzheng;

import android.support.design.widget.TabLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvaren.cloud.linfen.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class ZwNewFragment_ViewBinding implements Unbinder {
  private ZwNewFragment target;

  public ZwNewFragment_ViewBinding(ZwNewFragment target, View source) {
    this.target = target;

    target.magic_indicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magic_indicator'", MagicIndicator.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tablayout_id, "field 'tabLayout'", TabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", CustomViewPager.class);
  }

  @Override
  public void unbind() {
    ZwNewFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a second unbind hits the check above and throws
    // IllegalStateException.
    this.target = null;

    target.magic_indicator = null;
    target.tabLayout = null;
    target.viewpager = null;
  }
}
