/*
 * Looks up WenbaFragment's topic strip, pager and tab indicator in the given view by layout id,
 * and nulls them on unbind.
 */
package com.belvaren.cloud.linfen.module.faxian;

import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvaren.cloud.linfen.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class WenbaFragment_ViewBinding implements Unbinder {
  private WenbaFragment target;

  @UiThread
  public WenbaFragment_ViewBinding(WenbaFragment target, View source) {
    this.target = target;

    // Each lookup throws if its id is absent or the view has the wrong type, naming the field in
    // the message.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.wenba_type_list, "field 'mRecyclerView'", RecyclerView.class);
    target.newsPager = Utils.findRequiredViewAsType(source, R.id.id_stickynavlayout_viewpager, "field 'newsPager'", ViewPager.class);
    target.magic_indicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magic_indicator'", MagicIndicator.class);
  }

  @Override
  public void unbind() {
    WenbaFragment target = this.target;
    // target is cleared before the fields, so a second unbind fails here instead of repeating the
    // work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.newsPager = null;
    target.magic_indicator = null;
  }
}
