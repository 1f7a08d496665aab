/*
 * Assigns HighriseActivity's recyclerView and swipe_layout from views found by id under the given
 * root, and makes the ll_back view call goBack when clicked. unbind nulls those fields and removes
 * the click listener. unbind may run only once; a repeated call throws IllegalStateException.
 */
package com.belvaren.cloud.linfen.module.news.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvaren.cloud.linfen.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class HighriseActivity_ViewBinding implements Unbinder {
  private HighriseActivity target;

  /**
   * Holds the back view, so unbind can remove its listener without another lookup.
   */
  private View view2131297317;

  public HighriseActivity_ViewBinding(HighriseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HighriseActivity_ViewBinding(final HighriseActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview_highrise, "field 'recyclerView'", RecyclerView.class);
    target.swipe_layout = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'swipe_layout'", SmartRefreshLayout.class);
    // ll_back has no field on the activity. It is looked up only to attach goBack.
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'goBack'");
    view2131297317 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.goBack(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    HighriseActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.swipe_layout = null;

    view2131297317.setOnClickListener(null);
    view2131297317 = null;
  }
}
