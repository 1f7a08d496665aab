/*
 * Connects NewsHtmlFragment's mywebview and llWebContent to views in the inflated layout, and
 * findRequiredViewAsType fails when an id is missing or has another type. unbind nulls both fields
 * and the target, so a second call throws IllegalStateException.
 */
package com.belvaren.cloud.linfen.module.news.fragment;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvaren.cloud.linfen.R;
import com.tencent.smtt.sdk.WebView;

@SuppressWarnings("unchecked")
public class NewsHtmlFragment_ViewBinding implements Unbinder {
  private NewsHtmlFragment target;

  public NewsHtmlFragment_ViewBinding(NewsHtmlFragment target, View source) {
    this.target = target;

    target.mywebview = Utils.findRequiredViewAsType(source, R.id.webview_id, "field 'mywebview'", WebView.class);
    target.llWebContent = Utils.findRequiredViewAsType(source, R.id.ll_web_content, "field 'llWebContent'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    NewsHtmlFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mywebview = null;
    target.llWebContent = null;
  }
}
