/*
 * Binds the back icon, title text and web view fields of AboutActivity by view id, and nulls them
 * on unbind. The one-argument constructor looks them up in the activity's decor view, so the
 * content layout must be set first. AboutActivity's initView and its title callback use these
 * fields, so all three must be bound before then.
 */
package com.belvaren.cloud.linfen.module.personal.acticity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvaren.cloud.linfen.R;
import com.belvaren.cloud.linfen.module.news.view.BaseWebview;

public class AboutActivity_ViewBinding implements Unbinder {
  private AboutActivity target;

  @UiThread
  public AboutActivity_ViewBinding(AboutActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AboutActivity_ViewBinding(AboutActivity target, View source) {
    this.target = target;

    target.ivLeft = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // The webview id must resolve to a BaseWebview, or the lookup throws.
    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", BaseWebview.class);
  }

  @Override
  public void unbind() {
    AboutActivity target = this.target;
    // target is cleared before the fields, so unbind works once and a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivLeft = null;
    target.tvTitle = null;
    target.webview = null;
  }
}
