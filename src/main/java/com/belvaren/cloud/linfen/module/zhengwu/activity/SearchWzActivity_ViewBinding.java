/*
 * Connects SearchWzActivity to its layout. The constructor looks up the search box, result list
 * and no-result text by id and stores them in the activity's fields. It also wires the search
 * button to search() through a click listener that ignores rapid repeat taps. unbind() must be
 * called at most once; it clears those fields and the button listener.
 */
package com.belvaren.cloud.linfen.module.zhengwu.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvaren.cloud.linfen.R;

public class SearchWzActivity_ViewBinding implements Unbinder {
  private SearchWzActivity target;

  private View view7f080325;

  @UiThread
  public SearchWzActivity_ViewBinding(SearchWzActivity target) {
    // With no view given, the activity's decor view is the root that the ids are looked up from.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchWzActivity_ViewBinding(final SearchWzActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequired lookup throws if the id is missing from the layout or has a different view
    // type, so binding fails at once instead of leaving a null field.
    target.et_seach = Utils.findRequiredViewAsType(source, R.id.search_edittext_id, "field 'et_seach'", EditText.class);
    target.recycler_id = Utils.findRequiredViewAsType(source, R.id.recycler_id, "field 'recycler_id'", RecyclerView.class);
    target.search_none_tv = Utils.findRequiredViewAsType(source, R.id.search_none_tv, "field 'search_none_tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_search_id, "method 'search'");
    view7f080325 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.search(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SearchWzActivity target = this.target;
    // A second unbind() throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_seach = null;
    target.recycler_id = null;
    target.search_none_tv = null;

    // Removing the listener drops the button's reference to the anonymous listener, which holds
    // the activity.
    view7f080325.setOnClickListener(null);
    view7f080325 = null;
  }
}
