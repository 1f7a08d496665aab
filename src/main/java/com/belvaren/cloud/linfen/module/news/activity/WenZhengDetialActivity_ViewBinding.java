/*
 * Connects a WenZhengDetialActivity to its layout. The constructor looks up the tab layout, pager
 * and title views by id and stores them in the activity's fields, and it wires the ll_back view to
 * GoBack. unbind reverses this once, clearing those fields and the click listener.
 */
package com.belvaren.cloud.linfen.module.news.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvaren.cloud.linfen.R;

public class WenZhengDetialActivity_ViewBinding implements Unbinder {
  private WenZhengDetialActivity target;

  private View llBackView;

  @UiThread
  public WenZhengDetialActivity_ViewBinding(WenZhengDetialActivity target) {
    // Without an explicit root, views are searched from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WenZhengDetialActivity_ViewBinding(final WenZhengDetialActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent or the view has another type; the quoted
    // text names the field in that error.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tablayout_id, "field 'tabLayout'", TabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.title_toolbar, "field 'tv_title'", TextView.class);
    llBackView = Utils.findRequiredView(source, R.id.ll_back, "method 'GoBack'");
    // The debouncing listener ignores rapid repeat clicks before calling GoBack.
    llBackView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.GoBack(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WenZhengDetialActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewpager = null;
    target.tv_title = null;

    llBackView.setOnClickListener(null);
    llBackView = null;
  }
}
