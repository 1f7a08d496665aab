/*
 * Both sizes are fixed in the constructor, and setView must run before show. show measures the
 * content to pick a vertical spot next to the anchor, and it always places the popup horizontally
 * centred.
 */
package com.belvaren.cloud.linfen.module.news.dialog;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.PopupWindow;

/**
 * Popup of a fixed size that opens under its anchor view when it fits there, else above it,
 * centred across the screen.
 */
public class FitPopupWindow extends PopupWindow {
    private final Activity activity;
    private View anchor;

    public FitPopupWindow(Activity activity, int width, int height) {
        super(width, height);
        this.activity = activity;
        // With focus, outside touch and a background drawable set, a touch outside the popup or
        // the back key dismisses it.
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    public void setView(View content, View anchor) {
        setContentView(content);
        this.anchor = anchor;
    }

    public void show() {
        View content = getContentView();
        int screenW = activity.getResources().getDisplayMetrics().widthPixels;
        int screenH = activity.getResources().getDisplayMetrics().heightPixels;
        // The width spec is exact at the popup width and the height is unbounded, so h is the
        // content's natural height at that width.
        content.measure(View.MeasureSpec.makeMeasureSpec(getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        int h = content.getMeasuredHeight();
        int[] loc = new int[2];
        anchor.getLocationOnScreen(loc);
        int below = loc[1] + anchor.getHeight();
        // Example: screen height 1920, anchor top 1500 and bottom 1600, h 400. Since 1600+400
        // exceeds 1920, y = max(0, 1500-400) = 1100; the max keeps tall content from starting
        // above the screen.
        int y = below + h <= screenH ? below : Math.max(0, loc[1] - h);
        showAtLocation(anchor, Gravity.TOP | Gravity.START, (screenW - getWidth()) / 2, y);
    }
}
