/*
 * Binds `BaoliaoPreviewActivity`'s toolbar, pager and title text view. The binding looks each up
 * by id in the source view, which defaults to the decor view. `unbind` nulls the three fields and
 * clears the target, and a second `unbind` throws `IllegalStateException`.
 */
package com.belvaren.cloud.linfen.module.jhxt;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvaren.cloud.linfen.R;

public class BaoliaoPreviewActivity_ViewBinding implements Unbinder {
  private BaoliaoPreviewActivity target;

  public BaoliaoPreviewActivity_ViewBinding(BaoliaoPreviewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BaoliaoPreviewActivity_ViewBinding(BaoliaoPreviewActivity target, View source) {
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.mToolbar, "field 'mToolbar'", Toolbar.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    BaoliaoPreviewActivity target = this.target;
    // The target is set to null before the fields are cleared, so any later call hits this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mViewPager = null;
    target.tvTitle = null;
  }
}
