/*
 * Assigns NewsPagerWebActivity's WebView field from its layout and clears it again on unbind. The
 * one-argument constructor searches the whole window's decor view. unbind nulls target first, so
 * calling it a second time throws IllegalStateException.
 */
package com.belvaren.cloud.linfen.module.news.activity;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvaren.cloud.linfen.R;

public class NewsPagerWebActivity_ViewBinding implements Unbinder {
  private NewsPagerWebActivity target;

  public NewsPagerWebActivity_ViewBinding(NewsPagerWebActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public NewsPagerWebActivity_ViewBinding(NewsPagerWebActivity target, View source) {
    this.target = target;

    // Fails at construction, naming the field, if the id is missing or is not a WebView.
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.webview_news_szb, "field 'mWebView'", WebView.class);
  }

  @Override
  public void unbind() {
    NewsPagerWebActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebView = null;
  }
}
