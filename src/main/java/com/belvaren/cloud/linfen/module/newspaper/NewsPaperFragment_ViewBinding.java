/*
 * Binds the fragment's WebView from the given root view and clears it again on unbind.
 */
package com.belvaren.cloud.linfen.module.newspaper;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvaren.cloud.linfen.R;
import com.tencent.smtt.sdk.WebView;

public class NewsPaperFragment_ViewBinding implements Unbinder {
    private NewsPaperFragment target;

    public NewsPaperFragment_ViewBinding(NewsPaperFragment target, View source) {
        this.target = target;

        target.mywebview = Utils.findRequiredViewAsType(source, R.id.mywebview, "field 'mywebview'", WebView.class);
    }

    @Override
    public void unbind() {
        NewsPaperFragment target = this.target;
        // A second unbind throws, because the first call clears the target reference.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mywebview = null;
    }
}
