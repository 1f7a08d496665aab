/*
 * Binds the owner fragment's view pager and tab indicator from its inflated root with Butter
 * Knife, and nulls them again on unbind, which may run only once.
 */
package com.belvaren.cloud.linfen.module.tencentvideo.fragment;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvaren.cloud.linfen.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class OwnerFragment_ViewBinding implements Unbinder {
  private OwnerFragment target;

  public OwnerFragment_ViewBinding(OwnerFragment target, View source) {
    this.target = target;

    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.mViewPager, "field 'mViewPager'", ViewPager.class);
    // The indicator field is looked up under the mTabLayout id, not an id matching its own name.
    target.mMagicIndicator = Utils.findRequiredViewAsType(source, R.id.mTabLayout, "field 'mMagicIndicator'", MagicIndicator.class);
  }

  @Override
  public void unbind() {
    OwnerFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.mMagicIndicator = null;
  }
}
