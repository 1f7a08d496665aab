/*
 * Looks up six views by resource id and assigns them to NewsChannelActivity's fields, and unbind
 * sets those fields back to null. No listeners are attached here; the activity wires up its own
 * taps in initView.
 */
package com.belvaren.cloud.linfen.module.news.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.belvaren.cloud.linfen.R;

public class NewsChannelActivity_ViewBinding implements Unbinder {
  private NewsChannelActivity target;

  /**
   * Searches the window's decor view, which requires the activity's content view to be set
   * beforehand.
   */
  public NewsChannelActivity_ViewBinding(NewsChannelActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public NewsChannelActivity_ViewBinding(NewsChannelActivity target, View source) {
    this.target = target;

    // Any missing or wrongly typed view raises an error naming its field, so the layout must
    // contain all six ids.
    target.ivLeft = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rlContent = Utils.findRequiredViewAsType(source, R.id.rl_news_content, "field 'rlContent'", RelativeLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.mViewPager, "field 'viewPager'", ViewPager.class);
    target.slidingTabLayout = Utils.findRequiredViewAsType(source, R.id.mTabLayout, "field 'slidingTabLayout'", SlidingTabLayout.class);
    // fl_news_content is also the container id that NewsChannelActivity adds its fragment into.
    target.flNewsLayout = Utils.findRequiredViewAsType(source, R.id.fl_news_content, "field 'flNewsLayout'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    // A second call finds the target already cleared and throws instead of clearing the fields
    // again.
    NewsChannelActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivLeft = null;
    target.tvTitle = null;
    target.rlContent = null;
    target.viewPager = null;
    target.slidingTabLayout = null;
    target.flNewsLayout = null;
  }
}
