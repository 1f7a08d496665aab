/*
 * Binds the RecyclerView and SmartRefreshLayout of TVFragment by resource id and casts them. The
 * constructor fails if either view is missing or of the wrong type. unbind nulls both fields and
 * can run once; a second call throws, because target is already null.
 */
package com.belvaren.cloud.linfen.module.shiting;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvaren.cloud.linfen.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class TVFragment_ViewBinding implements Unbinder {
  private TVFragment target;

  public TVFragment_ViewBinding(TVFragment target, View source) {
    this.target = target;

    target.id_stickynavlayout_innerscrollview = Utils.findRequiredViewAsType(source, R.id.id_stickynavlayout_innerscrollview, "field 'id_stickynavlayout_innerscrollview'", RecyclerView.class);
    target.swipeNewsId = Utils.findRequiredViewAsType(source, R.id.swipe_news_id, "field 'swipeNewsId'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    TVFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.id_stickynavlayout_innerscrollview = null;
    target.swipeNewsId = null;
  }
}
