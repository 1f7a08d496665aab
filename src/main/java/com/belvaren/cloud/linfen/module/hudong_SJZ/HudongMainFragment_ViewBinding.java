/*
 * Finds the fragment's MagicIndicator and ViewPager in its inflated view, and clears both fields
 * again when unbind is called.
 */
package com.belvaren.cloud.linfen.module.hudong_SJZ;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvaren.cloud.linfen.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class HudongMainFragment_ViewBinding implements Unbinder {
  private HudongMainFragment target;

  @UiThread
  public HudongMainFragment_ViewBinding(HudongMainFragment target, View source) {
    this.target = target;

    // Throws if the layout has no view with this id or the view has another type.
    target.magic_indicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magic_indicator'", MagicIndicator.class);
    target.newsPager = Utils.findRequiredViewAsType(source, R.id.news_pager, "field 'newsPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HudongMainFragment target = this.target;
    // Calling unbind a second time throws, because target was set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.magic_indicator = null;
    target.newsPager = null;
  }
}
