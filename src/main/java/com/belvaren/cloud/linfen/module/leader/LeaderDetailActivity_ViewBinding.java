/*
 * Binds the views LeaderDetailActivity declares with @BindView. Each view is looked up by resource
 * ID under a root view, checked against its declared type and stored in the activity field, and
 * unbind later nulls those fields. The binding holds the activity as its target until unbind,
 * which may run only once.
 */
package com.belvaren.cloud.linfen.module.leader;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvaren.cloud.linfen.R;

public class LeaderDetailActivity_ViewBinding implements Unbinder {
  private LeaderDetailActivity target;

  @UiThread
  public LeaderDetailActivity_ViewBinding(LeaderDetailActivity target) {
    // With no explicit root, the activity's window decor view is searched, so the whole window,
    // toolbar included, is in scope for the lookups below.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LeaderDetailActivity_ViewBinding(LeaderDetailActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the ID is absent or the view has another class, and the
    // quoted field name goes into that error message.
    target.leader_pic = Utils.findRequiredViewAsType(source, R.id.leader_pic, "field 'leader_pic'", ImageView.class);
    target.leader_name_tv = Utils.findRequiredViewAsType(source, R.id.leader_name_tv, "field 'leader_name_tv'", TextView.class);
    target.leader_desc_tv = Utils.findRequiredViewAsType(source, R.id.leader_desc_tv, "field 'leader_desc_tv'", TextView.class);
    target.leader_detail_news_tv = Utils.findRequiredViewAsType(source, R.id.leader_detail_news_tv, "field 'leader_detail_news_tv'", TextView.class);
    target.leader_detail_desc_tv = Utils.findRequiredViewAsType(source, R.id.leader_detail_desc_tv, "field 'leader_detail_desc_tv'", TextView.class);
    target.leader_detail_viewpager = Utils.findRequiredViewAsType(source, R.id.leader_detail_viewpager, "field 'leader_detail_viewpager'", ViewPager.class);
    target.title_toolbar = Utils.findRequiredViewAsType(source, R.id.title_toolbar, "field 'title_toolbar'", TextView.class);
    target.center_logo = Utils.findRequiredViewAsType(source, R.id.center_logo, "field 'center_logo'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LeaderDetailActivity target = this.target;
    // A second unbind throws here rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the binding's own reference before nulling the fields is what marks it as used for
    // the check above.
    this.target = null;

    target.leader_pic = null;
    target.leader_name_tv = null;
    target.leader_desc_tv = null;
    target.leader_detail_news_tv = null;
    target.leader_detail_desc_tv = null;
    target.leader_detail_viewpager = null;
    target.title_toolbar = null;
    target.center_logo = null;
  }
}
