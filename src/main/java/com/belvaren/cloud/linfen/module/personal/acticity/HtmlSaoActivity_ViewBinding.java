/*
 * Looks up HtmlSaoActivity's WebView, text view and back button by id, searching the window's
 * decor view by default, and assigns them to its fields. Every lookup is required. unbind nulls
 * those fields.
 */
package com.belvaren.cloud.linfen.module.personal.acticity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvaren.cloud.linfen.R;
import com.tencent.smtt.sdk.WebView;

public class HtmlSaoActivity_ViewBinding implements Unbinder {
    private HtmlSaoActivity target;

    public HtmlSaoActivity_ViewBinding(HtmlSaoActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public HtmlSaoActivity_ViewBinding(HtmlSaoActivity target, View source) {
        this.target = target;

        target.webView = Utils.findRequiredViewAsType(source, R.id.webview_id, "field 'webView'", WebView.class);
        target.tv_id = Utils.findRequiredViewAsType(source, R.id.tv_id, "field 'tv_id'", TextView.class);
        target.ll_back = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'll_back'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        HtmlSaoActivity target = this.target;
        // target is cleared first, so a repeated unbind is caught by this check.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.webView = null;
        target.tv_id = null;
        target.ll_back = null;
    }
}
