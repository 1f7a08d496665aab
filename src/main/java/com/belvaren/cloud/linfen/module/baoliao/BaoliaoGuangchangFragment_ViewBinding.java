/*
 * Binds the list fragment's recycler view, refresh layout and publish button, and sends clicks on
 * the button to target.doclick. The button view is also kept here so unbind() can remove its
 * listener; unbind() throws if called twice.
 */
package com.belvaren.cloud.linfen.module.baoliao;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvaren.cloud.linfen.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class BaoliaoGuangchangFragment_ViewBinding implements Unbinder {
  private BaoliaoGuangchangFragment target;

  private View baoliaoFabuBuView;

  public BaoliaoGuangchangFragment_ViewBinding(final BaoliaoGuangchangFragment target,
      View source) {
    this.target = target;

    View view;
    target.recyclerNewslistId = Utils.findRequiredViewAsType(source, R.id.recycler_newslist_id, "field 'recyclerNewslistId'", RecyclerView.class);
    target.swipeNewsId = Utils.findRequiredViewAsType(source, R.id.swipe_news_id, "field 'swipeNewsId'", SmartRefreshLayout.class);
    // One lookup serves both the field and the click handler, so the id must exist and its view
    // must be an ImageView.
    view = Utils.findRequiredView(source, R.id.baoliao_fabu_bu, "field 'baoliao_fabu_bu' and method 'doclick'");
    target.baoliao_fabu_bu = Utils.castView(view, R.id.baoliao_fabu_bu, "field 'baoliao_fabu_bu'", ImageView.class);
    baoliaoFabuBuView = view;
    // The debouncing listener drops extra taps that arrive before the previous click has been
    // reset, so a quick double tap runs doclick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doclick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BaoliaoGuangchangFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerNewslistId = null;
    target.swipeNewsId = null;
    target.baoliao_fabu_bu = null;

    // Removing the listener drops its reference to the fragment.
    baoliaoFabuBuView.setOnClickListener(null);
    baoliaoFabuBuView = null;
  }
}
