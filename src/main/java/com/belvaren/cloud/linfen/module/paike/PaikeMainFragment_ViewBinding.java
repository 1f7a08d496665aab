/*
 * Connects PaikeMainFragment to its layout. The constructor looks up the list and refresh views by
 * id into the fragment's fields and sends debounced clicks on show_selector to doclick, keeping
 * that view so unbind can detach the listener. unbind may run once; a second call throws because
 * target is already null.
 */
package com.belvaren.cloud.linfen.module.paike;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvaren.cloud.linfen.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class PaikeMainFragment_ViewBinding implements Unbinder {
  private PaikeMainFragment target;

  private View view2131298023;

  @UiThread
  public PaikeMainFragment_ViewBinding(final PaikeMainFragment target, View source) {
    this.target = target;

    View view;
    target.recyclerNewslistId = Utils.findRequiredViewAsType(source, R.id.recycler_newslist_id, "field 'recyclerNewslistId'", RecyclerView.class);
    target.swipeNewsId = Utils.findRequiredViewAsType(source, R.id.swipe_news_id, "field 'swipeNewsId'", SmartRefreshLayout.class);
    // The clicked view goes into its own field because unbind needs it after the fragment's fields
    // are cleared.
    view = Utils.findRequiredView(source, R.id.show_selector, "method 'doclick'");
    view2131298023 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doclick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PaikeMainFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerNewslistId = null;
    target.swipeNewsId = null;

    view2131298023.setOnClickListener(null);
    view2131298023 = null;
  }
}
