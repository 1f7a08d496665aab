// Stand-in for QMUI Android 1.x (only an AndroidX version is on Maven Central): collapsing header showing a title over its content.
package com.qmuiteam.qmui.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

public class QMUICollapsingTopBarLayout extends FrameLayout {
    private TextView titleView;

    public QMUICollapsingTopBarLayout(Context context) {
        this(context, null);
    }

    public QMUICollapsingTopBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The title is a fixed white TextView at the bottom start, and scrolling never shrinks it into
     * a bar as QMUI's collapsing title does.
     */
    public void setTitle(CharSequence title) {
        if (titleView == null) {
            titleView = new TextView(getContext());
            titleView.setTextColor(Color.WHITE);
            titleView.setTextSize(20);
            int pad = (int) (16 * getResources().getDisplayMetrics().density);
            titleView.setPadding(pad, pad, pad, pad);
            addView(titleView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.START));
        }
        titleView.setText(title);
    }
}
