/*
 * Binds LeaderLvliFragment's single web view by ID from the given root and nulls it again on
 * unbind, which throws if called a second time.
 */
package com.belvaren.cloud.linfen.module.leader;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvaren.cloud.linfen.R;
import com.tencent.smtt.sdk.WebView;

public class LeaderLvliFragment_ViewBinding implements Unbinder {
  private LeaderLvliFragment target;

  @UiThread
  public LeaderLvliFragment_ViewBinding(LeaderLvliFragment target, View source) {
    this.target = target;

    // The field type is the com.tencent.smtt.sdk WebView, not android.webkit.WebView, so the
    // layout's view must be that class or this lookup throws.
    target.lvli_webview = Utils.findRequiredViewAsType(source, R.id.lvli_webview, "field 'lvli_webview'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LeaderLvliFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvli_webview = null;
  }
}
