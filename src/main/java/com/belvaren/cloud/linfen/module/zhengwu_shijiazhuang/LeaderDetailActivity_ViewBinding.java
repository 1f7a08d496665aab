/*
 * Connects LeaderDetailActivity to its layout. The constructor looks up the title text, the list
 * and the refresh layout by id, puts them in the activity's fields, and makes the back view call
 * doclick through a debouncing click listener. unbind reverses this by clearing the fields and the
 * listener, and it can run only once.
 */
package com.belvaren.cloud.linfen.module.zhengwu_shijiazhuang;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvaren.cloud.linfen.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class LeaderDetailActivity_ViewBinding implements Unbinder {
  private LeaderDetailActivity target;

  /**
   * Keeps the back view so that unbind can remove its click listener.
   */
  private View view2131297317;

  public LeaderDetailActivity_ViewBinding(LeaderDetailActivity target) {
    // Binds against the window's decor view, so the activity's content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public LeaderDetailActivity_ViewBinding(final LeaderDetailActivity target, View source) {
    this.target = target;

    View view;
    target.title_toolbar = Utils.findRequiredViewAsType(source, R.id.title_toolbar, "field 'title_toolbar'", TextView.class);
    target.leader_list = Utils.findRequiredViewAsType(source, R.id.leader_list, "field 'leader_list'", RecyclerView.class);
    target.swipeNewsId = Utils.findRequiredViewAsType(source, R.id.swipe_news_id, "field 'swipeNewsId'", SmartRefreshLayout.class);
    // The "method 'doclick'" text names what needed this view; it is used in the error raised when
    // the id is missing.
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'doclick'");
    view2131297317 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doclick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LeaderDetailActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title_toolbar = null;
    target.leader_list = null;
    target.swipeNewsId = null;

    view2131297317.setOnClickListener(null);
    view2131297317 = null;
  }
}
