/*
 * Looks up NewsPartActivity's eight views by id and assigns them to its package-private fields,
 * and nulls them again on unbind. A missing id or a view of the wrong type fails at construction
 * with a message naming the field.
 */
package com.belvaren.cloud.linfen.module.news.activity;

import android.support.design.widget.AppBarLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.belvaren.cloud.linfen.R;

public class NewsPartActivity_ViewBinding implements Unbinder {
  private NewsPartActivity target;

  public NewsPartActivity_ViewBinding(NewsPartActivity target) {
    // With no explicit source, the whole window's decor view is searched for the ids.
    this(target, target.getWindow().getDecorView());
  }

  public NewsPartActivity_ViewBinding(NewsPartActivity target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivLeft = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    target.rcvMenu = Utils.findRequiredViewAsType(source, R.id.rcv_menu, "field 'rcvMenu'", RecyclerView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.mViewPager, "field 'viewPager'", ViewPager.class);
    target.llDot = Utils.findRequiredViewAsType(source, R.id.rl_indicator, "field 'llDot'", RelativeLayout.class);
    // Bound as a plain View without a type check, because the activity uses only width and
    // translation on it.
    target.vline = Utils.findRequiredView(source, R.id.main_line, "field 'vline'");
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appBarLayout, "field 'appBarLayout'", AppBarLayout.class);
    target.slidingTabLayout = Utils.findRequiredViewAsType(source, R.id.mTabLayout, "field 'slidingTabLayout'", SlidingTabLayout.class);
  }

  @Override
  public void unbind() {
    NewsPartActivity target = this.target;
    // target is cleared before the fields, so a repeated unbind throws instead of silently
    // passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.ivLeft = null;
    target.rcvMenu = null;
    target.viewPager = null;
    target.llDot = null;
    target.vline = null;
    target.appBarLayout = null;
    target.slidingTabLayout = null;
  }
}
