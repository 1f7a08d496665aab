/*
 * Connects NewspagerActivity's annotated fields to views in its layout and sends clicks on the
 * three image buttons to dobackorshare. The constructor finds and casts each view. unbind later
 * clears the fields and removes the listeners, and may only be called once.
 */
package com.belvaren.cloud.linfen.module.hudong.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvaren.cloud.linfen.R;

public class NewspagerActivity_ViewBinding implements Unbinder {
  private NewspagerActivity target;

  private View viewImgActivityBack;

  private View viewImgShareNewspaper;

  private View viewImgWebBack;

  @UiThread
  public NewspagerActivity_ViewBinding(NewspagerActivity target) {
    // Uses the window's decor view as the root, so every id must be somewhere in the activity's
    // view tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewspagerActivity_ViewBinding(final NewspagerActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing, with the quoted text naming the field, so a
    // layout without one of these views fails here instead of leaving a null field.
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.webview_news_szb, "field 'mWebView'", WebView.class);
    view = Utils.findRequiredView(source, R.id.img_activity_back, "field 'img_activity_back' and method 'dobackorshare'");
    target.img_activity_back = Utils.castView(view, R.id.img_activity_back, "field 'img_activity_back'", ImageView.class);
    // The view is kept so that unbind can remove its listener after the target's field has been
    // cleared.
    viewImgActivityBack = view;
    // The debouncing listener drops a second click that arrives before the first one has been
    // handled, so a double tap does not run dobackorshare twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.dobackorshare(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_web_back, "field 'img_web_back' and method 'dobackorshare'");
    target.img_web_back = Utils.castView(view, R.id.img_web_back, "field 'img_web_back'", ImageView.class);
    viewImgWebBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.dobackorshare(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_share_newspaper, "field 'img_share_newspaper' and method 'dobackorshare'");
    target.img_share_newspaper = Utils.castView(view, R.id.img_share_newspaper, "field 'img_share_newspaper'", ImageView.class);
    viewImgShareNewspaper = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.dobackorshare(clicked);
      }
    });
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.title_toolbar, "field 'tv_title'", TextView.class);
    target.ll_back = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'll_back'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewspagerActivity target = this.target;
    // A second call throws because target has already been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebView = null;
    target.img_activity_back = null;
    target.img_web_back = null;
    target.img_share_newspaper = null;
    target.tv_title = null;
    target.ll_back = null;

    // Removing the listeners drops the anonymous classes that still point at the activity.
    viewImgActivityBack.setOnClickListener(null);
    viewImgActivityBack = null;
    viewImgWebBack.setOnClickListener(null);
    viewImgWebBack = null;
    viewImgShareNewspaper.setOnClickListener(null);
    viewImgShareNewspaper = null;
  }
}
