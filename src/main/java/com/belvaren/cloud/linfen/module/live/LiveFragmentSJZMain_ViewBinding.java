/*
 * Binds the three views of LiveFragmentSJZMain by ID from the given root, checking each against
 * its field type, and nulls the fields on unbind; a second unbind throws.
 */
package com.belvaren.cloud.linfen.module.live;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvaren.cloud.linfen.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class LiveFragmentSJZMain_ViewBinding implements Unbinder {
  private LiveFragmentSJZMain target;

  @UiThread
  public LiveFragmentSJZMain_ViewBinding(LiveFragmentSJZMain target, View source) {
    this.target = target;

    target.top_root = Utils.findRequiredViewAsType(source, R.id.top_root, "field 'top_root'", LinearLayout.class);
    target.magic_indicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magic_indicator'", MagicIndicator.class);
    // The layout must provide news_pager as a ViewPager; otherwise binding fails here, with
    // newsPager named in the error.
    target.newsPager = Utils.findRequiredViewAsType(source, R.id.news_pager, "field 'newsPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveFragmentSJZMain target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes the null check above reject any later unbind.
    this.target = null;

    target.top_root = null;
    target.magic_indicator = null;
    target.newsPager = null;
  }
}
