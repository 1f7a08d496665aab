/*
 * Dialog using the default theme whose only wired behaviour is that a click on knowTextView
 * dismisses it.
 */
package com.belvaren.cloud.linfen.custorm.webkit;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

public class RbWebViewTextZoomWarnDialog extends Dialog {
    TextView knowTextView;

    public RbWebViewTextZoomWarnDialog(Context context) {
        // A theme id of 0 selects the context's default dialog theme.
        super(context, 0);
        initViews();
    }

    private void initViews() {
        knowTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

}
