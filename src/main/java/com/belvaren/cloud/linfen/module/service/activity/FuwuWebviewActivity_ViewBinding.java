/*
 * Connects FuwuWebviewActivity's webview, container, title, close button and loading GIF to views
 * found by id. It routes clicks on the close button and the back layout to the activity's onClick.
 * The two clicked views are kept so unbind can detach their listeners. unbind clears each bound
 * field and throws if called a second time.
 */
package com.belvaren.cloud.linfen.module.service.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvaren.cloud.linfen.R;
import com.belvaren.cloud.linfen.module.news.view.BaseWebview;

import pl.droidsonroids.gif.GifImageView;

public class FuwuWebviewActivity_ViewBinding implements Unbinder {
  private FuwuWebviewActivity target;

  private View closedViewRef;
  private View llBackViewRef;

  public FuwuWebviewActivity_ViewBinding(FuwuWebviewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FuwuWebviewActivity_ViewBinding(final FuwuWebviewActivity target, View source) {
    this.target = target;

    View view;
    target.webView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webView'", BaseWebview.class);
    target.rlContent = Utils.findRequiredViewAsType(source, R.id.rl_content, "field 'rlContent'", RelativeLayout.class);
    target.title_toolbar = Utils.findRequiredViewAsType(source, R.id.title_toolbar, "field 'title_toolbar'", TextView.class);
    // closed is both a field and a click source, so it is found once as a plain View, cast for the
    // field and kept for unbind.
    view = Utils.findRequiredView(source, R.id.closed, "field 'closed' and method 'onClick'");
    target.closed = Utils.castView(view, R.id.closed, "field 'closed'", RelativeLayout.class);
    closedViewRef = view;
    // DebouncingOnClickListener drops rapid repeat taps, so a quick double tap reaches onClick
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.loading_img_id = Utils.findRequiredViewAsType(source, R.id.loading_img_id, "field 'loading_img_id'", GifImageView.class);
    // ll_back has no field; only its listener is set, and its reference is kept for unbind.
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onClick'");
    llBackViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FuwuWebviewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
    target.rlContent = null;
    target.title_toolbar = null;
    target.closed = null;
    target.loading_img_id = null;

    // The listeners are removed so these views no longer call onClick on the unbound activity.
    closedViewRef.setOnClickListener(null);
    closedViewRef = null;
    llBackViewRef.setOnClickListener(null);
    llBackViewRef = null;
  }
}
