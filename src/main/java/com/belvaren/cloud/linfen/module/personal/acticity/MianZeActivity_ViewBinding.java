/*
 * ButterKnife binding for MianZeActivity that fills the back button, WebView and title fields from
 * the layout and sets them to null on unbind. Each lookup throws if its id is absent or the view
 * has another type, so the layout must contain ll_back, webview_id and title_toolbar.
 */
package com.belvaren.cloud.linfen.module.personal.acticity;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvaren.cloud.linfen.R;

public class MianZeActivity_ViewBinding implements Unbinder {
    private MianZeActivity target;

    public MianZeActivity_ViewBinding(MianZeActivity target
        ) {
        // With no root given, the activity window's decor view is searched.
        this(target, target.getWindow().getDecorView());
    }

    public MianZeActivity_ViewBinding(MianZeActivity target, View source
        ) {
        this.target = target;

        target.ll_back = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'll_back'", LinearLayout.class);
        target.webView = Utils.findRequiredViewAsType(source, R.id.webview_id, "field 'webView'", WebView.class);
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.title_toolbar, "field 'tv_title'", TextView.class);
    }

    @Override
    public void unbind() {
        MianZeActivity target = this.target;
        // Guards against unbinding twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ll_back = null;
        target.webView = null;
        target.tv_title = null;
    }
}
