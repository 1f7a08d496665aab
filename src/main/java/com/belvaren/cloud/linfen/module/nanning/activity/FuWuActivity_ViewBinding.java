/*
 * Binds FuWuActivity's WebView and back row by id under a root view, which defaults to the
 * window's decor view, and sets both fields back to null on unbind.
 */
package com.belvaren.cloud.linfen.module.nanning.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvaren.cloud.linfen.R;

public class FuWuActivity_ViewBinding implements Unbinder {
  private FuWuActivity target;

  public FuWuActivity_ViewBinding(FuWuActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FuWuActivity_ViewBinding(FuWuActivity target, View source) {
    this.target = target;

    // A missing id or a view of the wrong type throws, and the message names the field.
    target.webView = Utils.findRequiredViewAsType(source, R.id.webview_fuwu, "field 'webView'", WebView.class);
    target.ll_back = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'll_back'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    FuWuActivity target = this.target;
    // A second unbind throws, because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
    target.ll_back = null;
  }
}
