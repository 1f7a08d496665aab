/*
 * Wires the BaoliaoActivity fields to views by id and fails at once if a view is missing or has
 * the wrong type. The one-argument constructor searches the window's decor view. unbind sets the
 * three fields back to null and throws if it is called a second time.
 */
package com.belvaren.cloud.linfen.module.baoliao;

import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvaren.cloud.linfen.R;

public class BaoliaoActivity_ViewBinding implements Unbinder {
  private BaoliaoActivity target;

  @UiThread
  public BaoliaoActivity_ViewBinding(BaoliaoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BaoliaoActivity_ViewBinding(BaoliaoActivity target, View source) {
    this.target = target;

    target.webviewId = Utils.findRequiredViewAsType(source, R.id.webview_id, "field 'webviewId'", WebView.class);
    target.top_view = Utils.findRequiredViewAsType(source, R.id.top_view, "field 'top_view'", AppBarLayout.class);
    target.title_toolbar = Utils.findRequiredViewAsType(source, R.id.title_toolbar, "field 'title_toolbar'", TextView.class);
  }

  @Override
  public void unbind() {
    BaoliaoActivity target = this.target;
    // A second unbind finds target already null and throws, instead of silently clearing the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webviewId = null;
    target.top_view = null;
    target.title_toolbar = null;
  }
}
