/*
 * Binds JifenShopActivity's WebView and top bar by id and routes clicks on back_iv, back_tv and
 * close_tv to its doclick method, undoing all of it on unbind.
 */
package com.belvaren.cloud.linfen.module.jifen;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvaren.cloud.linfen.R;

public class JifenShopActivity_ViewBinding implements Unbinder {
  private JifenShopActivity target;

  /**
   * The three view fields keep the clickable views so that unbind can remove their listeners.
   */
  private View view2131296404;

  private View view2131296410;

  private View view2131296657;

  public JifenShopActivity_ViewBinding(JifenShopActivity target) {
    // When no root is given, views are looked up under the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public JifenShopActivity_ViewBinding(final JifenShopActivity target, View source) {
    this.target = target;

    View view;
    target.jifen_shop_webview = Utils.findRequiredViewAsType(source, R.id.jifen_shop_webview, "field 'jifen_shop_webview'", WebView.class);
    target.top_root = Utils.findRequiredViewAsType(source, R.id.top_root, "field 'top_root'", LinearLayout.class);
    // This is a required lookup, so binding fails if the layout lacks back_iv; the same holds for
    // back_tv and close_tv.
    view = Utils.findRequiredView(source, R.id.back_iv, "method 'doclick'");
    view2131296404 = view;
    // DebouncingOnClickListener ignores further clicks until its re-enable, posted to the main
    // thread, has run, so a quick double tap runs doclick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.back_tv, "method 'doclick'");
    view2131296410 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.close_tv, "method 'doclick'");
    view2131296657 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doclick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    JifenShopActivity target = this.target;
    // target is already null after the first unbind, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.jifen_shop_webview = null;
    target.top_root = null;

    // Listeners are detached and references dropped, so the views no longer hold the activity.
    view2131296404.setOnClickListener(null);
    view2131296404 = null;
    view2131296410.setOnClickListener(null);
    view2131296410 = null;
    view2131296657.setOnClickListener(null);
    view2131296657 = null;
  }
}
