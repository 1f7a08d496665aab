/*
 * Looks up the WebView, the content FrameLayout and the loading GifImageView by id under a root
 * view and assigns them to NewsTvActivity's fields; unbind nulls them again. The first unbind
 * clears target, so a second unbind throws IllegalStateException.
 */
package com.belvaren.cloud.linfen.model.newstv;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvaren.cloud.linfen.R;
import com.belvaren.cloud.linfen.module.news.view.BaseWebview;

import pl.droidsonroids.gif.GifImageView;

public class NewsTvActivity_ViewBinding implements Unbinder {
  private NewsTvActivity target;

  /**
   * Uses the window's decor view as root, so the activity's content view must already be set.
   */
  public NewsTvActivity_ViewBinding(NewsTvActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public NewsTvActivity_ViewBinding(NewsTvActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is missing or holds another view type; the quoted
    // field name only feeds that error message.
    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", BaseWebview.class);
    target.frameLayout = Utils.findRequiredViewAsType(source, R.id.fl_content, "field 'frameLayout'", FrameLayout.class);
    target.gifImageView = Utils.findRequiredViewAsType(source, R.id.loading_img_id, "field 'gifImageView'", GifImageView.class);
  }

  @Override
  public void unbind() {
    NewsTvActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webview = null;
    target.frameLayout = null;
    target.gifImageView = null;
  }
}
