/*
 * Helper that builds a new untitled dialog on each call: a weighted scrolling text area above a
 * close row that dismisses it. It returns the dialog without showing it.
 */
package com.belvaren.cloud.linfen.custorm;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

/**
 * Builds a dialog that shows a leader's full description in a scrolling text, closed by a tap on
 * the close row. The caller shows it and sizes its window.
 */
public class LeaderDetailDialog {

    public Dialog getdialog(Activity activity, String text) {
        final Dialog dialog = new Dialog(activity);
        // Has to be requested before setContentView, which Android requires for window features.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // 16 dp in pixels, used as padding for both the text and the close row.
        int pad = (int) (16 * activity.getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        ScrollView scroll = new ScrollView(activity);
        TextView content = new TextView(activity);
        content.setText(text);
        content.setTextColor(Color.parseColor("#333333"));
        content.setTextSize(16);
        content.setLineSpacing(0, 1.3f);
        content.setPadding(pad, pad, pad, pad);
        scroll.addView(content);
        // Height 0 with weight 1 lets the scroll area take only the space left after the close
        // row, so long text scrolls while the close row stays in view. This holds once the caller
        // gives the window a bounded height.
        root.addView(scroll, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        TextView close = new TextView(activity);
        close.setText("关闭");
        close.setTextSize(16);
        close.setTextColor(Color.parseColor("#CC0000"));
        close.setGravity(Gravity.CENTER);
        close.setPadding(pad, pad, pad, pad);
        // Only dismisses; the dialog has no dismiss or cancel callback of its own.
        close.setOnClickListener(v -> dialog.dismiss());
        root.addView(close);
        dialog.setContentView(root);
        return dialog;
    }
}
