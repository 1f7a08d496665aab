/*
 * Binds the four views of NewsCityTabActivity by resource id into its package-private fields, then
 * clears them on unbind. The pager comes from mViewPager and the tab strip from mTabLayout. The
 * one-argument constructor searches the activity's decor view, and a second unbind throws because
 * the target has already been released.
 */
package com.belvaren.cloud.linfen.module.news.area;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.belvaren.cloud.linfen.R;

public class NewsCityTabActivity_ViewBinding implements Unbinder {
  private NewsCityTabActivity target;

  @UiThread
  public NewsCityTabActivity_ViewBinding(NewsCityTabActivity target) {
    // The decor view is used as the root, so any id in the activity's content layout is reachable.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewsCityTabActivity_ViewBinding(NewsCityTabActivity target, View source) {
    this.target = target;

    target.ivLeft = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    target.tvLocal = Utils.findRequiredViewAsType(source, R.id.tv_local, "field 'tvLocal'", TextView.class);
    // A missing id or a view of the wrong type fails here with the field name in the message.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.mViewPager, "field 'viewPager'", ViewPager.class);
    target.slidingTabLayout = Utils.findRequiredViewAsType(source, R.id.mTabLayout, "field 'slidingTabLayout'", SlidingTabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewsCityTabActivity target = this.target;
    // The target is dropped before the fields are cleared, so a repeated unbind is detected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivLeft = null;
    target.tvLocal = null;
    target.viewPager = null;
    target.slidingTabLayout = null;
  }
}
