/*
 * ButterKnife binding for DarenDetailActivity. The constructor fills the activity's six view
 * fields from the given root, and unbind sets them back to null. It registers no click listeners;
 * the activity wires the top bar buttons itself in initTopbar.
 */
package com.belvaren.cloud.linfen.module.hudong_wenda;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvaren.cloud.linfen.R;
import com.belvaren.cloud.linfen.custorm.CircleImageView;
import com.qmuiteam.qmui.widget.QMUICollapsingTopBarLayout;
import com.qmuiteam.qmui.widget.QMUITopBar;

public class DarenDetailActivity_ViewBinding implements Unbinder {
  private DarenDetailActivity target;

  @UiThread
  public DarenDetailActivity_ViewBinding(DarenDetailActivity target) {
    // The decor view is the lookup root, so the activity's content view must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DarenDetailActivity_ViewBinding(DarenDetailActivity target, View source) {
    this.target = target;

    // Each required lookup throws, naming the field, if the id is absent or the view has another
    // type, so the error surfaces at bind time rather than as a later null dereference.
    target.mCollapsingTopBarLayout = Utils.findRequiredViewAsType(source, R.id.collapsing_topbar_layout, "field 'mCollapsingTopBarLayout'", QMUICollapsingTopBarLayout.class);
    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopBar'", QMUITopBar.class);
    target.daren_pic = Utils.findRequiredViewAsType(source, R.id.daren_pic, "field 'daren_pic'", CircleImageView.class);
    target.daren_name = Utils.findRequiredViewAsType(source, R.id.daren_name, "field 'daren_name'", TextView.class);
    target.daren_desc = Utils.findRequiredViewAsType(source, R.id.daren_desc, "field 'daren_desc'", TextView.class);
    target.daren_pager = Utils.findRequiredViewAsType(source, R.id.daren_pager, "field 'daren_pager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DarenDetailActivity target = this.target;
    // The first unbind clears target, so calling unbind again throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the activity's view fields are null, and any use of them fails.
    target.mCollapsingTopBarLayout = null;
    target.mTopBar = null;
    target.daren_pic = null;
    target.daren_name = null;
    target.daren_desc = null;
    target.daren_pager = null;
  }
}
