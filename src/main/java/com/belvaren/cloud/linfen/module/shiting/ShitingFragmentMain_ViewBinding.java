/*
 * Binds the three views of ShitingFragmentMain from a source view into its fields and clears them
 * again. The constructor looks each view up by resource id and casts it to the field's type, so it
 * fails if a view is missing or has another type.
 */
package com.belvaren.cloud.linfen.module.shiting;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvaren.cloud.linfen.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class ShitingFragmentMain_ViewBinding implements Unbinder {
  private ShitingFragmentMain target;

  public ShitingFragmentMain_ViewBinding(ShitingFragmentMain target, View source) {
    this.target = target;

    target.top_root = Utils.findRequiredViewAsType(source, R.id.top_root, "field 'top_root'", LinearLayout.class);
    target.magic_indicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magic_indicator'", MagicIndicator.class);
    target.newsPager = Utils.findRequiredViewAsType(source, R.id.news_pager, "field 'newsPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    ShitingFragmentMain target = this.target;
    // Unbinding can happen only once, because target is nulled here; a second call finds null and
    // throws rather than silently clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.top_root = null;
    target.magic_indicator = null;
    target.newsPager = null;
  }
}
