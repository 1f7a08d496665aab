/*
 * Connects SearchNewsFragment's rcSearchnewsId field to the rc_searchnews_id view of the inflated
 * layout, and sets it back to null on unbind.
 */
package com.belvaren.cloud.linfen.module.news.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvaren.cloud.linfen.R;

public class SearchNewsFragment_ViewBinding implements Unbinder {
  private SearchNewsFragment target;

  public SearchNewsFragment_ViewBinding(SearchNewsFragment target, View source) {
    this.target = target;

    // Fails at once if the layout has no view with this id or the view is not a RecyclerView.
    target.rcSearchnewsId = Utils.findRequiredViewAsType(source, R.id.rc_searchnews_id, "field 'rcSearchnewsId'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SearchNewsFragment target = this.target;
    // A second unbind throws instead of being ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcSearchnewsId = null;
  }
}
