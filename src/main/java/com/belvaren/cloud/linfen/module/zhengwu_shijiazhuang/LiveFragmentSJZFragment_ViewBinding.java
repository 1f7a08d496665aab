/*
 * Connects LiveFragmentSJZFragment to its inflated view by looking up the refresh layout and the
 * list by id and assigning them to the fragment's fields. unbind clears these fields and throws if
 * it is called a second time.
 */
package com.belvaren.cloud.linfen.module.zhengwu_shijiazhuang;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvaren.cloud.linfen.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class LiveFragmentSJZFragment_ViewBinding implements Unbinder {
  private LiveFragmentSJZFragment target;

  /**
   * source must contain both ids, because findRequiredViewAsType throws when a view is missing.
   */
  public LiveFragmentSJZFragment_ViewBinding(LiveFragmentSJZFragment target, View source) {
    this.target = target;

    target.swipeNewsId = Utils.findRequiredViewAsType(source, R.id.swipe_news_id, "field 'swipeNewsId'", SmartRefreshLayout.class);
    target.id_stickynavlayout_innerscrollview = Utils.findRequiredViewAsType(source, R.id.id_stickynavlayout_innerscrollview, "field 'id_stickynavlayout_innerscrollview'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    LiveFragmentSJZFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means any later unbind fails the check above.
    this.target = null;

    target.swipeNewsId = null;
    target.id_stickynavlayout_innerscrollview = null;
  }
}
