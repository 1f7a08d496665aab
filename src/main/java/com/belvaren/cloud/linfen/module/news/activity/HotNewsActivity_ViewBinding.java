/*
 * Binds eleven views of HotNewsActivity's layout to its package-visible fields by id, and clears
 * them on unbind. Each lookup goes through Utils.findRequiredViewAsType, which fails when the id
 * is absent or the view has another type, and names the field in its message. tvTitle is not among
 * them, because the activity fills it from the calendar popup.
 */
package com.belvaren.cloud.linfen.module.news.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvaren.cloud.linfen.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class HotNewsActivity_ViewBinding implements Unbinder {
  private HotNewsActivity target;

  /**
   * Without an explicit root, the views are searched under the activity window's decor view.
   */
  @UiThread
  public HotNewsActivity_ViewBinding(HotNewsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HotNewsActivity_ViewBinding(HotNewsActivity target, View source) {
    this.target = target;

    target.ivLeft = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.rcvNews = Utils.findRequiredViewAsType(source, R.id.rcv_hot_news, "field 'rcvNews'", RecyclerView.class);
    target.rgCalc = Utils.findRequiredViewAsType(source, R.id.rg_calc, "field 'rgCalc'", RadioGroup.class);
    target.rbCalc01 = Utils.findRequiredViewAsType(source, R.id.rb_calc_1, "field 'rbCalc01'", RadioButton.class);
    target.rbCalc02 = Utils.findRequiredViewAsType(source, R.id.rb_calc_2, "field 'rbCalc02'", RadioButton.class);
    target.rbCalc03 = Utils.findRequiredViewAsType(source, R.id.rb_calc_3, "field 'rbCalc03'", RadioButton.class);
    target.rbCalc04 = Utils.findRequiredViewAsType(source, R.id.rb_calc_4, "field 'rbCalc04'", RadioButton.class);
    target.rbCalc05 = Utils.findRequiredViewAsType(source, R.id.rb_calc_5, "field 'rbCalc05'", RadioButton.class);
    target.ivCalender = Utils.findRequiredViewAsType(source, R.id.iv_calender, "field 'ivCalender'", ImageView.class);
    target.llCalender = Utils.findRequiredViewAsType(source, R.id.ll_calender, "field 'llCalender'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    HotNewsActivity target = this.target;
    // target is cleared before the fields, so a second unbind throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the bound views.
    target.ivLeft = null;
    target.refreshLayout = null;
    target.rcvNews = null;
    target.rgCalc = null;
    target.rbCalc01 = null;
    target.rbCalc02 = null;
    target.rbCalc03 = null;
    target.rbCalc04 = null;
    target.rbCalc05 = null;
    target.ivCalender = null;
    target.llCalender = null;
  }
}
