/*
 * Binds NewsAreaFragment's views: the constructor looks up five required views by id in the
 * inflated layout and assigns them to the fragment's package-visible fields. unbind sets those
 * fields back to null.
 */
package com.belvaren.cloud.linfen.module.news.area;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvaren.cloud.linfen.R;
import com.belvaren.cloud.linfen.module.news.view.BaseWebview;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import pl.droidsonroids.gif.GifImageView;

public class NewsAreaFragment_ViewBinding implements Unbinder {
  private NewsAreaFragment target;

  public NewsAreaFragment_ViewBinding(NewsAreaFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails naming the field if the id is missing or the view has another
    // type.
    target.webView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webView'", BaseWebview.class);
    target.loading_img_id = Utils.findRequiredViewAsType(source, R.id.loading_img_id, "field 'loading_img_id'", GifImageView.class);
    target.rl_webview = Utils.findRequiredViewAsType(source, R.id.rl_webview, "field 'rl_webview'", RelativeLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.rcvNews = Utils.findRequiredViewAsType(source, R.id.rcv_news, "field 'rcvNews'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    NewsAreaFragment target = this.target;
    // target is set to null after the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
    target.loading_img_id = null;
    target.rl_webview = null;
    target.refreshLayout = null;
    target.rcvNews = null;
  }
}
