/*
 * One shared instance, created on the first call, holds at most one popup. init first closes any
 * earlier popup; setOnDismissListener and showAsDropDown then act on the new one, and both do
 * nothing when no popup exists.
 */
package com.belvaren.cloud.linfen.module.news.view.pop;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * Keeps the one open popup: init wraps a view in a full-width popup, which is then shown under
 * an anchor; close dismisses and drops it.
 */
public class PopupWindowManager {
    private static PopupWindowManager instance;
    private PopupWindow popupWindow;

    public static PopupWindowManager getInstance() {
        if (instance == null) {
            instance = new PopupWindowManager();
        }
        return instance;
    }

    public PopupWindowManager init(View content) {
        close();
        // The last argument makes the popup focusable, so it receives back presses and outside
        // touches.
        popupWindow = new PopupWindow(content, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        return this;
    }

    public PopupWindowManager setOnDismissListener(PopupWindow.OnDismissListener listener) {
        if (popupWindow != null) {
            popupWindow.setOnDismissListener(listener);
        }
        return this;
    }

    public void showAsDropDown(View anchor) {
        if (popupWindow != null) {
            popupWindow.showAsDropDown(anchor);
        }
    }

    public void close() {
        PopupWindow window = popupWindow;
        // The field is cleared before dismiss, so a dismiss listener that calls close or init
        // finds no popup to dismiss a second time.
        popupWindow = null;
        if (window != null && window.isShowing()) {
            window.dismiss();
        }
    }
}
