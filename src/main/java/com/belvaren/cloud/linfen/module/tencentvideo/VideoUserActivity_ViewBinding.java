/*
 * Looks up the activity's ten views by id and stores each in its matching field, then sets those
 * fields back to null on unbind. The views are found under the window's decor view unless a root
 * view is passed in.
 */
package com.belvaren.cloud.linfen.module.tencentvideo;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvaren.cloud.linfen.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class VideoUserActivity_ViewBinding implements Unbinder {
  private VideoUserActivity target;

  /**
   * Uses the activity's decor view as the root, so every bound id must be in the activity's own
   * layout.
   */
  public VideoUserActivity_ViewBinding(VideoUserActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * findRequiredViewAsType throws when the id is missing from the layout or the view has another
   * type; the quoted field name goes into that error message.
   */
  public VideoUserActivity_ViewBinding(VideoUserActivity target, View source) {
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.mToolbar, "field 'mToolbar'", Toolbar.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.mViewPager, "field 'mViewPager'", ViewPager.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvFans = Utils.findRequiredViewAsType(source, R.id.tvFans, "field 'tvFans'", TextView.class);
    target.tvFocus = Utils.findRequiredViewAsType(source, R.id.tvFocus, "field 'tvFocus'", TextView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tvCount, "field 'tvCount'", TextView.class);
    target.tvAddFocus = Utils.findRequiredViewAsType(source, R.id.tvAddFocus, "field 'tvAddFocus'", TextView.class);
    // The view with id mTabLayout is stored in the mMagicIndicator field.
    target.mMagicIndicator = Utils.findRequiredViewAsType(source, R.id.mTabLayout, "field 'mMagicIndicator'", MagicIndicator.class);
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.user_pic, "field 'ivAvatar'", ImageView.class);
    target.tvUserEdit = Utils.findRequiredViewAsType(source, R.id.tv_edit, "field 'tvUserEdit'", TextView.class);
  }

  @Override
  public void unbind() {
    VideoUserActivity target = this.target;
    // A second unbind throws, since the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mViewPager = null;
    target.tvName = null;
    target.tvFans = null;
    target.tvFocus = null;
    target.tvCount = null;
    target.tvAddFocus = null;
    target.mMagicIndicator = null;
    target.ivAvatar = null;
    target.tvUserEdit = null;
  }
}
