/*
 * Assigns H5CommentDetailActivity's web view and title text from its layout by id, and clears them
 * again in unbind.
 */
package com.belvaren.cloud.linfen.module.hudong_wenda;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvaren.cloud.linfen.R;
import com.tencent.smtt.sdk.WebView;

public class H5CommentDetailActivity_ViewBinding implements Unbinder {
  private H5CommentDetailActivity target;

  public H5CommentDetailActivity_ViewBinding(H5CommentDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public H5CommentDetailActivity_ViewBinding(H5CommentDetailActivity target, View source) {
    this.target = target;

    // The field is found under the id mywebview, not webview_id. The view must be the WebView from
    // com.tencent.smtt.sdk rather than the platform one, or the typed lookup fails.
    target.webview_id = Utils.findRequiredViewAsType(source, R.id.mywebview, "field 'webview_id'", WebView.class);
    target.title_toolbar = Utils.findRequiredViewAsType(source, R.id.title_toolbar, "field 'title_toolbar'", TextView.class);
  }

  @Override
  public void unbind() {
    H5CommentDetailActivity target = this.target;
    // Only one unbind is allowed; the next one throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webview_id = null;
    target.title_toolbar = null;
  }
}
