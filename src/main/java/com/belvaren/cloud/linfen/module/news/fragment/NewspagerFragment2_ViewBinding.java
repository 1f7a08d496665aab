/*
 * Binds the newspaper fragment's WebView from an inflated view tree, failing if the id is missing,
 * and nulls it again in unbind. unbind may run only once per binding; a repeated call throws
 * IllegalStateException.
 */
package com.belvaren.cloud.linfen.module.news.fragment;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvaren.cloud.linfen.R;

public class NewspagerFragment2_ViewBinding implements Unbinder {
  private NewspagerFragment2 target;

  public NewspagerFragment2_ViewBinding(NewspagerFragment2 target, View source) {
    this.target = target;

    target.mWebView = Utils.findRequiredViewAsType(source, R.id.webview_news_szb, "field 'mWebView'", WebView.class);
  }

  @Override
  public void unbind() {
    NewspagerFragment2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebView = null;
  }
}
