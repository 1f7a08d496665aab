/*
 * Connects an AllZhengActivity's layout to its fields and back-button handler, and tears that link
 * down again. The one-argument constructor searches the window's decor view and delegates to the
 * two-argument one. That constructor looks up each required view by id, failing with a message
 * naming the field when a view is absent or of the wrong type. It then routes debounced clicks on
 * the back layout to GoBack. unbind reverses every step and may run only once.
 */
package com.belvaren.cloud.linfen.module.news.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvaren.cloud.linfen.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class AllZhengActivity_ViewBinding implements Unbinder {
  private AllZhengActivity target;

  /**
   * Kept so unbind can detach the click listener from the back layout.
   */
  private View view2131297317;

  @UiThread
  public AllZhengActivity_ViewBinding(AllZhengActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AllZhengActivity_ViewBinding(final AllZhengActivity target, View source) {
    this.target = target;

    View view;
    target.recycler_id = Utils.findRequiredViewAsType(source, R.id.recycler_id, "field 'recycler_id'", RecyclerView.class);
    target.refresh_id = Utils.findRequiredViewAsType(source, R.id.refresh_id, "field 'refresh_id'", SmartRefreshLayout.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.title_toolbar, "field 'tv_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'GoBack'");
    view2131297317 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.GoBack(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AllZhengActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler_id = null;
    target.refresh_id = null;
    target.tv_title = null;

    view2131297317.setOnClickListener(null);
    view2131297317 = null;
  }
}
