// Stand-in for QMUI Android 1.x (only an AndroidX version is on Maven Central): a dialog button that calls back with its index.
package com.qmuiteam.qmui.widget.dialog;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

public class QMUIDialogAction {
    private final Context context;
    private final String text;
    private final ActionListener listener;

    public QMUIDialogAction(Context context, String text, ActionListener listener) {
        this.context = context;
        this.text = text;
        this.listener = listener;
    }

    TextView buildView(final QMUIDialog dialog, final int index) {
        TextView button = new TextView(context);
        button.setText(text);
        button.setTextSize(16);
        // Every action gets the same fixed blue here, whereas QMUI colours actions by their kind
        // from the theme, negative ones in red.
        button.setTextColor(Color.parseColor("#1E88E5"));
        button.setGravity(Gravity.CENTER);
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        button.setPadding(pad * 2, pad, pad * 2, pad);
        button.setOnClickListener(v -> {
            if (listener != null) listener.onClick(dialog, index);
        });
        return button;
    }

    public interface ActionListener {
        void onClick(QMUIDialog dialog, int index);
    }
}
