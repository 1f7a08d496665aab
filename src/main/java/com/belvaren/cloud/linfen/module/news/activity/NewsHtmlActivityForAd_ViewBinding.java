/*
 * Binds the activity's views: it looks up the required WebView into mywebview and sends debounced
 * clicks on ll_back to onViewClicked, and unbind undoes both links. The one-argument constructor
 * searches the window's decor view, so it has to run after the content view is set.
 */
package com.belvaren.cloud.linfen.module.news.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvaren.cloud.linfen.R;
import com.tencent.smtt.sdk.WebView;

public class NewsHtmlActivityForAd_ViewBinding implements Unbinder {
  private NewsHtmlActivityForAd target;

  private View llBackView;

  public NewsHtmlActivityForAd_ViewBinding(NewsHtmlActivityForAd target) {
    this(target, target.getWindow().getDecorView());
  }

  public NewsHtmlActivityForAd_ViewBinding(final NewsHtmlActivityForAd target, View source) {
    this.target = target;

    View view;
    target.mywebview = Utils.findRequiredViewAsType(source, R.id.webview_id, "field 'mywebview'", WebView.class);
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
    llBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    NewsHtmlActivityForAd target = this.target;
    // target is cleared on the first unbind, so a second call throws instead of touching views
    // that are already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mywebview = null;

    llBackView.setOnClickListener(null);
    llBackView = null;
  }
}
