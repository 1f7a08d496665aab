/*
 * Connects DarenListActivity to its layout with ButterKnife: it finds the refresh layout and the
 * list by id, assigns them to the activity's fields, and routes clicks on backiv to doclick.
 * unbind reverses this and can run only once.
 */
package com.belvaren.cloud.linfen.module.hudong_wenda;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvaren.cloud.linfen.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class DarenListActivity_ViewBinding implements Unbinder {
  private DarenListActivity target;

  /**
   * Held so that unbind can detach the click listener from the back view.
   */
  private View view2131296415;

  public DarenListActivity_ViewBinding(DarenListActivity target) {
    // Uses the window's decor view as the root for all id lookups.
    this(target, target.getWindow().getDecorView());
  }

  public DarenListActivity_ViewBinding(final DarenListActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails if the layout lacks the id or the view has another type; the
    // string names the field in that error.
    target.swipe_id = Utils.findRequiredViewAsType(source, R.id.swipe_id, "field 'swipe_id'", SmartRefreshLayout.class);
    target.wenba_list = Utils.findRequiredViewAsType(source, R.id.wenba_list, "field 'wenba_list'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.backiv, "method 'doclick'");
    view2131296415 = view;
    // The debouncing listener ignores repeated clicks that arrive before its posted re-enable
    // runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doclick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DarenListActivity target = this.target;
    // A second unbind throws, since target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields is what lets the activity's network handlers see a null swipe_id after
    // unbind.
    target.swipe_id = null;
    target.wenba_list = null;

    view2131296415.setOnClickListener(null);
    view2131296415 = null;
  }
}
