/*
 * Binds the five views of NewsCityWebActivity by resource id: back icon, web view, title,
 * container and loading GIF. The one-argument constructor searches the activity's decor view.
 * unbind sets all five fields to null, and the activity's null checks on gifImageView and
 * frameLayout rely on that. Calling unbind twice throws because the target reference is already
 * cleared.
 */
package com.belvaren.cloud.linfen.module.news.area;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvaren.cloud.linfen.R;
import com.belvaren.cloud.linfen.module.news.view.BaseWebview;

import pl.droidsonroids.gif.GifImageView;

public class NewsCityWebActivity_ViewBinding implements Unbinder {
  private NewsCityWebActivity target;

  @UiThread
  public NewsCityWebActivity_ViewBinding(NewsCityWebActivity target) {
    // The decor view holds the whole content layout, so every bound id is searched under it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewsCityWebActivity_ViewBinding(NewsCityWebActivity target, View source) {
    this.target = target;

    target.ivLeft = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    // The web view must be a BaseWebview, or the typed lookup fails with the field name in its
    // message.
    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", BaseWebview.class);
    target.tvLocal = Utils.findRequiredViewAsType(source, R.id.tv_local, "field 'tvLocal'", TextView.class);
    // fl_content becomes the container that onDestroy empties.
    target.frameLayout = Utils.findRequiredViewAsType(source, R.id.fl_content, "field 'frameLayout'", FrameLayout.class);
    target.gifImageView = Utils.findRequiredViewAsType(source, R.id.loading_img_id, "field 'gifImageView'", GifImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewsCityWebActivity target = this.target;
    // A second unbind is rejected because this.target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivLeft = null;
    target.webview = null;
    target.tvLocal = null;
    target.frameLayout = null;
    target.gifImageView = null;
  }
}
