/*
 * Assigns the fragment's RecyclerView and SmartRefreshLayout fields from the inflated view and
 * clears them again on unbind. findRequiredViewAsType throws if either ID is missing or has the
 * wrong type, so the constructor fails instead of leaving a field null.
 */
package com.belvaren.cloud.linfen.module.zhengwu_shijiazhuang;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvaren.cloud.linfen.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class LiveZhuboSJZFragment_ViewBinding implements Unbinder {
  private LiveZhuboSJZFragment target;

  @UiThread
  public LiveZhuboSJZFragment_ViewBinding(LiveZhuboSJZFragment target, View source) {
    this.target = target;

    target.id_stickynavlayout_innerscrollview = Utils.findRequiredViewAsType(source, R.id.id_stickynavlayout_innerscrollview, "field 'id_stickynavlayout_innerscrollview'", RecyclerView.class);
    target.swipeNewsId = Utils.findRequiredViewAsType(source, R.id.swipe_news_id, "field 'swipeNewsId'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveZhuboSJZFragment target = this.target;
    // The target is set to null right after being read, so a second unbind throws instead of
    // clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.id_stickynavlayout_innerscrollview = null;
    target.swipeNewsId = null;
  }
}
