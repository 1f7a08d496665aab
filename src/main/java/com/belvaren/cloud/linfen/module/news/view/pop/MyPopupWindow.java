/*
 * A PopupWindow whose three showAsDropDown overloads each resize it to the space below the anchor
 * before showing it. The resize happens only on Android N and later; older versions keep whatever
 * height was set. The status bar height added to the result comes from a reflective lookup of an
 * internal dimension resource.
 */
package com.belvaren.cloud.linfen.module.news.view.pop;

import android.content.Context;
import android.graphics.Rect;
import android.os.Build;
import android.view.View;
import android.widget.PopupWindow;

/**
 * 描述：自定义PopupWindow，设置高度适应屏幕
 */

public class MyPopupWindow extends PopupWindow {

    @Override
    public void showAsDropDown(View anchor) {
        handlerHeight(anchor);
        super.showAsDropDown(anchor);
    }

    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff) {
        handlerHeight(anchor);
        super.showAsDropDown(anchor, xoff, yoff);
    }

    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff, int gravity) {
        handlerHeight(anchor);
        super.showAsDropDown(anchor, xoff, yoff, gravity);
    }

    private void handlerHeight(View anchor) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Rect rect = new Rect();
            anchor.getGlobalVisibleRect(rect);//获取view的可见坐标的大小，rect存放其左、上、右、下坐标
            // For example, screen height 1920, anchor bottom 400 and status bar 60 give a height
            // of 1920 - 400 + 60 = 1580.
            int h = anchor.getResources().getDisplayMetrics().heightPixels - rect.bottom + getStatusHeight(anchor.getContext());//屏幕高度-控件底部距离顶部的高度=控件底部以下屏幕的高度
            setHeight(h);
        }
    }
    /**
     * 获取状态栏高度
     * @param context Context
     * @return statusBarHeight
     */
    private int getStatusHeight(Context context) {
        // If the reflective lookup fails, -1 is returned, so the popup height comes out one pixel
        // less than screen height minus anchor bottom.
        int statusHeight = -1;
        try {
            Class<?> clazz = Class.forName("com.android.internal.R$dimen");
            Object object = clazz.newInstance();
            int resourceId = Integer.parseInt(clazz.getField("status_bar_height").get(object).toString());
            statusHeight = context.getResources().getDimensionPixelSize(resourceId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return statusHeight;
    }

}
