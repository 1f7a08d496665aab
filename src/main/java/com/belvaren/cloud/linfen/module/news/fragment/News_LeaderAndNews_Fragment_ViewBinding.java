/*
 * Binds the leader/news pager fragment's two tab TextViews and its ViewPager from an inflated view
 * tree, and releases them. The constructor requires all three ids to be present, assigning each
 * found view to the fragment's field of the matching type. unbind nulls them and may run once; a
 * later call throws.
 */
package com.belvaren.cloud.linfen.module.news.fragment;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvaren.cloud.linfen.R;

public class News_LeaderAndNews_Fragment_ViewBinding implements Unbinder {
  private News_LeaderAndNews_Fragment target;

  public News_LeaderAndNews_Fragment_ViewBinding(News_LeaderAndNews_Fragment target, View source) {
    this.target = target;

    target.leaderandnews_leader_tv = Utils.findRequiredViewAsType(source, R.id.leaderandnews_leader_tv, "field 'leaderandnews_leader_tv'", TextView.class);
    target.leaderandnews_news_tv = Utils.findRequiredViewAsType(source, R.id.leaderandnews_news_tv, "field 'leaderandnews_news_tv'", TextView.class);
    target.leaderandnews_viewpager = Utils.findRequiredViewAsType(source, R.id.leaderandnews_viewpager, "field 'leaderandnews_viewpager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    News_LeaderAndNews_Fragment target = this.target;
    // A null target means unbind already ran, so this guard stops a second release.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.leaderandnews_leader_tv = null;
    target.leaderandnews_news_tv = null;
    target.leaderandnews_viewpager = null;
  }
}
