/*
 * Connects NewsHtmlActivity_DYH's fields to the views in its layout and routes its clicks. The
 * one-argument constructor searches the activity's window decor view. Each field is found by id
 * and cast to its declared type, and both the close view and the back view forward clicks to
 * onViewClicked. unbind clears the fields and listeners and may run only once.
 */
package com.belvaren.cloud.linfen.module.news.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvaren.cloud.linfen.R;
import com.belvaren.cloud.linfen.module.news.view.BaseWebview;

import pl.droidsonroids.gif.GifImageView;

public class NewsHtmlActivity_DYH_ViewBinding implements Unbinder {
  private NewsHtmlActivity_DYH target;

  private View view2131296658;

  private View view2131297317;

  @UiThread
  public NewsHtmlActivity_DYH_ViewBinding(NewsHtmlActivity_DYH target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewsHtmlActivity_DYH_ViewBinding(final NewsHtmlActivity_DYH target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another class, so the
    // layout must contain every one of these views.
    target.mywebview = Utils.findRequiredViewAsType(source, R.id.webview_id, "field 'mywebview'", BaseWebview.class);
    target.flVideoContainer = Utils.findRequiredViewAsType(source, R.id.flVideoContainer, "field 'flVideoContainer'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.closed, "field 'closed' and method 'onViewClicked'");
    target.closed = Utils.castView(view, R.id.closed, "field 'closed'", RelativeLayout.class);
    // The clicked views are kept so that unbind can remove their listeners.
    view2131296658 = view;
    // DebouncingOnClickListener drops a click that arrives before the previous one has been
    // handled, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.loading_img_id = Utils.findRequiredViewAsType(source, R.id.loading_img_id, "field 'loading_img_id'", GifImageView.class);
    // ll_back is not a field of the activity; it is looked up only to attach the click listener.
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
    view2131297317 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    NewsHtmlActivity_DYH target = this.target;
    // A second unbind throws instead of silently doing nothing, and clearing target right after is
    // what makes that check work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mywebview = null;
    target.flVideoContainer = null;
    target.closed = null;
    target.loading_img_id = null;

    view2131296658.setOnClickListener(null);
    view2131296658 = null;
    view2131297317.setOnClickListener(null);
    view2131297317 = null;
  }
}
