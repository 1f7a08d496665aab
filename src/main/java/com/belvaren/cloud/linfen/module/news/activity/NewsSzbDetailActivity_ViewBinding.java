/*
 * Binds NewsSzbDetailActivity's web view, title text, toolbar and app bar from a layout root into
 * its fields, and sends clicks on three more views to its doclick method. The one-argument
 * constructor uses the window's decor view as that root. Each clicked view is kept in a field so
 * that unbind can detach its listener, and unbind clears the activity's fields and works only
 * once.
 */
package com.belvaren.cloud.linfen.module.news.activity;

import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvaren.cloud.linfen.R;

public class NewsSzbDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null here is how a repeated unbind is detected.
   */
  private NewsSzbDetailActivity target;

  /**
   * Kept only so that unbind can remove this view's click listener.
   */
  private View view2131624108;

  private View view2131624330;

  private View view2131624332;

  public NewsSzbDetailActivity_ViewBinding(NewsSzbDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public NewsSzbDetailActivity_ViewBinding(final NewsSzbDetailActivity target, View source) {
    this.target = target;

    View view;

    // findRequiredViewAsType fails at binding time if the id is missing or the view has a
    // different type, so a layout change that drops one of these views fails right away.
    target.mWebview = Utils.findRequiredViewAsType(source, R.id.szb_wv, "field 'mWebview'", WebView.class);
    target.title_toolbar = Utils.findRequiredViewAsType(source, R.id.title_toolbar, "field 'title_toolbar'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.top_view = Utils.findRequiredViewAsType(source, R.id.top_view, "field 'top_view'", AppBarLayout.class);
    // All three views share the same doclick entry point, which receives the clicked view.
    // DebouncingOnClickListener drops rapid repeat clicks.
    view = Utils.findRequiredView(source, R.id.ll_back_2, "method 'doclick'");
    view2131624108 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.newspaper_top_share, "method 'doclick'");
    view2131624330 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.newpaper_top_textfont, "method 'doclick'");
    view2131624332 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doclick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    NewsSzbDetailActivity target = this.target;
    // A second call throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebview = null;
    target.title_toolbar = null;
    target.toolbar = null;
    target.top_view = null;

    // Removing the listeners drops the anonymous listeners' references to the activity.
    view2131624108.setOnClickListener(null);
    view2131624108 = null;
    view2131624330.setOnClickListener(null);
    view2131624330 = null;
    view2131624332.setOnClickListener(null);
    view2131624332 = null;
  }
}
