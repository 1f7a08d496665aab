/*
 * Binds LiveMasterFragment's three view fields to views found by id under the given root and
 * clears them again on unbind. Each lookup is required, so a layout that lacks one of these ids
 * fails at binding time. unbind works once; a second call throws IllegalStateException because
 * target has already been nulled.
 */
package com.belvaren.cloud.linfen.module.live;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvaren.cloud.linfen.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class LiveMasterFragment_ViewBinding implements Unbinder {
  private LiveMasterFragment target;

  public LiveMasterFragment_ViewBinding(LiveMasterFragment target, View source) {
    this.target = target;

    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.mViewPager, "field 'mViewPager'", ViewPager.class);
    target.mMagicIndicator = Utils.findRequiredViewAsType(source, R.id.mMagicIndicator, "field 'mMagicIndicator'", MagicIndicator.class);
    target.live_fragment_root = Utils.findRequiredView(source, R.id.live_fragment_root, "field 'live_fragment_root'");
  }

  @Override
  public void unbind() {
    LiveMasterFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.mMagicIndicator = null;
    target.live_fragment_root = null;
  }
}
