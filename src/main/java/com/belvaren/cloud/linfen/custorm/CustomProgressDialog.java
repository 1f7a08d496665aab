/*
 * Spinner dialog built in code. createDialog is the only way to build it, and its one flag
 * controls both back-key cancelling and outside-touch cancelling.
 */
package com.belvaren.cloud.linfen.custorm;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;
import android.widget.ProgressBar;

/**
 * Loading spinner shown while a request runs.
 */
public class CustomProgressDialog extends Dialog {

    private CustomProgressDialog(Activity activity) {
        super(activity);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(new ProgressBar(activity));
        Window window = getWindow();
        if (window != null) {
            // A transparent window background leaves only the spinner visible.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    public static CustomProgressDialog createDialog(Activity activity, boolean cancelable) {
        CustomProgressDialog dialog = new CustomProgressDialog(activity);
        dialog.setCancelable(cancelable);
        // Both cancel paths follow the same flag; with false only code can close the dialog.
        dialog.setCanceledOnTouchOutside(cancelable);
        return dialog;
    }
}
