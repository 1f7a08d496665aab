/*
 * Finds the required webview_id view in the given root and assigns it to the fragment's webviewId
 * field; unbind() nulls that field and throws if called a second time.
 */
package com.belvaren.cloud.linfen.module.baoliao;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvaren.cloud.linfen.R;

public class BaoliaoFragment_ViewBinding implements Unbinder {
  private BaoliaoFragment target;

  public BaoliaoFragment_ViewBinding(BaoliaoFragment target, View source) {
    this.target = target;

    target.webviewId = Utils.findRequiredViewAsType(source, R.id.webview_id, "field 'webviewId'", WebView.class);
  }

  @Override
  public void unbind() {
    BaoliaoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webviewId = null;
  }
}
