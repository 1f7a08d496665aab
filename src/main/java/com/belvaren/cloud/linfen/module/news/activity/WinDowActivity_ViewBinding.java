/*
 * Assigns WinDowActivity's pager and tab layout from the layout by id, and clears both fields
 * again on unbind.
 */
package com.belvaren.cloud.linfen.module.news.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvaren.cloud.linfen.R;

public class WinDowActivity_ViewBinding implements Unbinder {
  private WinDowActivity target;

  @UiThread
  public WinDowActivity_ViewBinding(WinDowActivity target) {
    // Without an explicit root, views are searched from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WinDowActivity_ViewBinding(WinDowActivity target, View source) {
    this.target = target;

    // Both lookups throw if the view is missing or has another type, so the layout must contain
    // news_pager and tablayout_id.
    target.newsPager = Utils.findRequiredViewAsType(source, R.id.news_pager, "field 'newsPager'", ViewPager.class);
    target.tablayoutId = Utils.findRequiredViewAsType(source, R.id.tablayout_id, "field 'tablayoutId'", TabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WinDowActivity target = this.target;
    // Unbinding twice throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.newsPager = null;
    target.tablayoutId = null;
  }
}
