/*
 * Binds the activity's web view and root layout, and routes clicks on the back and share icons to
 * doclick. unbind undoes all of this. The one-argument constructor binds against the window's
 * decor view. unbind may run only once.
 */
package com.belvaren.cloud.linfen.module.zhibo;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvaren.cloud.linfen.R;
import com.belvaren.cloud.linfen.module.news.view.BaseWebview;

public class LiveDetailActivity_TY_ViewBinding implements Unbinder {
  private LiveDetailActivity_TY target;

  /**
   * Kept only so unbind can detach the click listeners from these two views.
   */
  private View backBlackIvView;
  private View shareIvView;

  @UiThread
  public LiveDetailActivity_TY_ViewBinding(LiveDetailActivity_TY target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LiveDetailActivity_TY_ViewBinding(final LiveDetailActivity_TY target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing from the source view or has another type; the message string
    // names the field for that error.
    target.webview_id = Utils.findRequiredViewAsType(source, R.id.webview_id, "field 'webview_id'", BaseWebview.class);
    target.root_ll = Utils.findRequiredViewAsType(source, R.id.root_ll, "field 'root_ll'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.back_black_iv, "method 'doclick'");
    backBlackIvView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap on back or share
    // reaches doclick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.share_iv, "method 'doclick'");
    shareIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doclick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LiveDetailActivity_TY target = this.target;
    // target is nulled below, so a second unbind call fails here instead of nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webview_id = null;
    target.root_ll = null;

    backBlackIvView.setOnClickListener(null);
    backBlackIvView = null;
    shareIvView.setOnClickListener(null);
    shareIvView = null;
  }
}
