/*
 * Finds SearchActivity's views by id under a root view and connects four clickable views, the
 * search button, cancel text, clear icon and back area, to target.onViewClicked through debouncing
 * listeners. Each clickable view is kept in a field so unbind can remove its listener. unbind
 * first sets the activity's view fields to null, then detaches and drops the click views, and
 * throws IllegalStateException if called a second time.
 */
package com.belvaren.cloud.linfen.module.news.activity;

import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvaren.cloud.linfen.R;

public class SearchActivity_ViewBinding implements Unbinder {
  private SearchActivity target;

  /**
   * Kept only so unbind can remove the click listeners it attached.
   */
  private View searchLlClickView;
  private View tvCancelClickView;
  private View imgClearClickView;
  private View backRootLlClickView;

  public SearchActivity_ViewBinding(SearchActivity target) {
    // Uses the activity's window decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  public SearchActivity_ViewBinding(final SearchActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing; the text names both the field and the click
    // method for that error.
    view = Utils.findRequiredView(source, R.id.search_ll, "field 'searchLl' and method 'onViewClicked'");
    // castView checks that the found view is a LinearLayout before storing it in the activity.
    target.searchLl = Utils.castView(view, R.id.search_ll, "field 'searchLl'", LinearLayout.class);
    searchLlClickView = view;
    // DebouncingOnClickListener drops a rapid second tap, so a double tap does not start two
    // searches.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.searchEdittextId = Utils.findRequiredViewAsType(source, R.id.search_edittext_id, "field 'searchEdittextId'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_cancel_id, "field 'tvCancelId' and method 'onViewClicked'");
    target.tvCancelId = Utils.castView(view, R.id.tv_cancel_id, "field 'tvCancelId'", TextView.class);
    tvCancelClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_clear_id, "field 'imgClearId' and method 'onViewClicked'");
    target.imgClearId = Utils.castView(view, R.id.img_clear_id, "field 'imgClearId'", ImageView.class);
    imgClearClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llHistoryId = Utils.findRequiredViewAsType(source, R.id.ll_history_id, "field 'llHistoryId'", LinearLayout.class);
    target.recyHistoryId = Utils.findRequiredViewAsType(source, R.id.recy_history_id, "field 'recyHistoryId'", RecyclerView.class);
    target.recyclerNewslistId = Utils.findRequiredViewAsType(source, R.id.recycler_newslist_id, "field 'recyclerNewslistId'", RecyclerView.class);
    target.search_none_tv = Utils.findRequiredViewAsType(source, R.id.search_none_tv, "field 'search_none_tv'", TextView.class);
    target.top_view = Utils.findRequiredViewAsType(source, R.id.top_view, "field 'top_view'", AppBarLayout.class);
    target.top_root_ll = Utils.findRequiredViewAsType(source, R.id.top_root_ll, "field 'top_root_ll'", LinearLayout.class);
    // back_root_ll has a click binding but no field in the activity, so unbind has no field to
    // clear for it.
    view = Utils.findRequiredView(source, R.id.back_root_ll, "method 'onViewClicked'");
    backRootLlClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SearchActivity target = this.target;
    // A second unbind fails here because target was set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchLl = null;
    target.searchEdittextId = null;
    target.tvCancelId = null;
    target.imgClearId = null;
    target.llHistoryId = null;
    target.recyHistoryId = null;
    target.recyclerNewslistId = null;
    target.search_none_tv = null;
    target.top_view = null;
    target.top_root_ll = null;

    // Removing the listeners drops the anonymous listeners, which hold a reference to the
    // activity.
    searchLlClickView.setOnClickListener(null);
    searchLlClickView = null;
    tvCancelClickView.setOnClickListener(null);
    tvCancelClickView = null;
    imgClearClickView.setOnClickListener(null);
    imgClearClickView = null;
    backRootLlClickView.setOnClickListener(null);
    backRootLlClickView = null;
  }
}
