/*
 * Connects CollectionFragment to its inflated layout. The constructor assigns the refresh layout,
 * list and delete bar to the fragment's fields, and sends clicks on delete_ensure and delete_all
 * to doclick through debouncing listeners. These fields must be bound before initData uses them.
 * unbind clears the fields and detaches the listeners, and it may only run once.
 */
package com.belvaren.cloud.linfen.module.personal.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvaren.cloud.linfen.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CollectionFragment_ViewBinding implements Unbinder {
  private CollectionFragment target;

  /**
   * Kept so unbind can detach the click listener; the fragment never holds a reference to this
   * view.
   */
  private View viewDeleteEnsure;

  private View viewDeleteAll;

  public CollectionFragment_ViewBinding(final CollectionFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or has another type, and uses the
    // quoted description in that error.
    target.swipe_layout = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'swipe_layout'", SmartRefreshLayout.class);
    target.ptrlistview = Utils.findRequiredViewAsType(source, R.id.ptrlistview_activity_collection, "field 'ptrlistview'", RecyclerView.class);
    target.delete_root = Utils.findRequiredViewAsType(source, R.id.delete_root, "field 'delete_root'", LinearLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.delete_ensure, "method 'doclick'");
    viewDeleteEnsure = view;
    // The debouncing listener drops rapid repeat clicks, so a double tap does not open two
    // confirmation dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.doclick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.delete_all, "method 'doclick'");
    viewDeleteAll = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.doclick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    CollectionFragment target = this.target;
    // A second unbind fails fast because target was nulled by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipe_layout = null;
    target.ptrlistview = null;
    target.delete_root = null;

    viewDeleteEnsure.setOnClickListener(null);
    viewDeleteEnsure = null;
    viewDeleteAll.setOnClickListener(null);
    viewDeleteAll = null;
  }
}
