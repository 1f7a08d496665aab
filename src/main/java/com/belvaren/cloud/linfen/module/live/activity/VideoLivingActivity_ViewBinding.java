/*
 * Wires VideoLivingActivity's tab strip and pager fields to views by id through ButterKnife, and
 * nulls them again on unbind.
 */
package com.belvaren.cloud.linfen.module.live.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvaren.cloud.linfen.R;

public class VideoLivingActivity_ViewBinding implements Unbinder {
  private VideoLivingActivity target;

  public VideoLivingActivity_ViewBinding(VideoLivingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public VideoLivingActivity_ViewBinding(VideoLivingActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is missing or the view is not of the given class, and
    // the quoted field name goes into that error message.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_video, "field 'tabLayout'", TabLayout.class);
    target.viewpager_video = Utils.findRequiredViewAsType(source, R.id.viewpager_video, "field 'viewpager_video'", ViewPager.class);
  }

  @Override
  public void unbind() {
    VideoLivingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call throw.
    this.target = null;

    target.tabLayout = null;
    target.viewpager_video = null;
  }
}
