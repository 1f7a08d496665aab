/*
 * Links AgreementActivity's title TextView and WebView to their layout ids, and clears both on
 * unbind. A missing id or a wrong view type fails at bind time.
 */
package com.belvaren.cloud.linfen.module.personal.acticity;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvaren.cloud.linfen.R;

public class AgreementActivity_ViewBinding implements Unbinder {
    private AgreementActivity target;

    /**
     * Searches the window's decor view, so the content view must already be set.
     */
    public AgreementActivity_ViewBinding(AgreementActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public AgreementActivity_ViewBinding(AgreementActivity target, View source) {
        this.target = target;

        target.tv_title = Utils.findRequiredViewAsType(source, R.id.title_toolbar, "field 'tv_title'", TextView.class);
        target.webview_agree = Utils.findRequiredViewAsType(source, R.id.webview_agree, "field 'webview_agree'", WebView.class);
    }

    @Override
    public void unbind() {
        AgreementActivity target = this.target;
        // Unbinding twice throws, because target is nulled on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_title = null;
        target.webview_agree = null;
    }
}
