/*
 * Binds GoodDetailActivity's view fields by id from a root view and clears them again on unbind.
 */
package com.belvaren.cloud.linfen.module.jifen;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvaren.cloud.linfen.R;

public class GoodDetailActivity_ViewBinding implements Unbinder {
  private GoodDetailActivity target;

  public GoodDetailActivity_ViewBinding(GoodDetailActivity target) {
    // When no root is given, the activity window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  public GoodDetailActivity_ViewBinding(GoodDetailActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is absent or the view has another type, so the layout
    // must hold both views. The title text view comes from R.id.title_toolbar.
    target.jifen_shop_webview = Utils.findRequiredViewAsType(source, R.id.jifen_shop_webview, "field 'jifen_shop_webview'", WebView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.title_toolbar, "field 'tv_title'", TextView.class);
  }

  @Override
  public void unbind() {
    GoodDetailActivity target = this.target;
    // target is nulled on the first call, so unbinding twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.jifen_shop_webview = null;
    target.tv_title = null;
  }
}
