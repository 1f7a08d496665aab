/*
 * Finds the indicator and pager of a CommentActivityNew by id and assigns them to its fields, with
 * no click handlers. unbind nulls both fields and throws if called a second time.
 */
package com.belvaren.cloud.linfen.module.personal.acticity;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvaren.cloud.linfen.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class CommentActivityNew_ViewBinding implements Unbinder {
  private CommentActivityNew target;

  public CommentActivityNew_ViewBinding(CommentActivityNew target) {
    this(target, target.getWindow().getDecorView());
  }

  public CommentActivityNew_ViewBinding(CommentActivityNew target, View source) {
    this.target = target;

    // Both ids must exist in activity_collection_new, the layout CommentActivityNew returns from
    // setMyContentView, or construction throws.
    target.collect_type = Utils.findRequiredViewAsType(source, R.id.collect_type, "field 'collect_type'", MagicIndicator.class);
    target.collect_viewpager = Utils.findRequiredViewAsType(source, R.id.collect_viewpager, "field 'collect_viewpager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    CommentActivityNew target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.collect_type = null;
    target.collect_viewpager = null;
  }
}
