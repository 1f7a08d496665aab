/*
 * Binds HuiguFragmentSJZFragment's RecyclerView and SmartRefreshLayout from the given root view.
 * findRequiredViewAsType fails fast when either id is missing or has the wrong type. unbind nulls
 * both fields again.
 */
package com.belvaren.cloud.linfen.module.zhengwu_shijiazhuang;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvaren.cloud.linfen.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class HuiguFragmentSJZFragment_ViewBinding implements Unbinder {
  private HuiguFragmentSJZFragment target;

  public HuiguFragmentSJZFragment_ViewBinding(HuiguFragmentSJZFragment target, View source) {
    this.target = target;

    target.id_stickynavlayout_innerscrollview = Utils.findRequiredViewAsType(source, R.id.id_stickynavlayout_innerscrollview, "field 'id_stickynavlayout_innerscrollview'", RecyclerView.class);
    target.swipeNewsId = Utils.findRequiredViewAsType(source, R.id.swipe_news_id, "field 'swipeNewsId'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    HuiguFragmentSJZFragment target = this.target;
    // A second unbind throws. Once it has run, swipeNewsId is null, which the fragment's network
    // callbacks check for.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.id_stickynavlayout_innerscrollview = null;
    target.swipeNewsId = null;
  }
}
