/*
 * Builds a full-width popup with two actions, tv_jubao and tv_lahei, which report to a
 * caller-supplied SZPopItemCallback through actionJbao and actionLhei. The caller must set the
 * callback with setItemCallback before showing the window. Without a callback, tapping either
 * action calls nothing and does not close the popup.
 */
package com.belvaren.cloud.linfen.module.faxian;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.belvaren.cloud.linfen.R;
import com.belvaren.cloud.linfen.utils.DeviceUtils;
import com.belvaren.cloud.linfen.utils.DensityUtils;

public class SZPopwindow extends PopupWindow {
    // 自定义的布局视图
    private View conentView;

    private SZPopItemCallback itemCallback;


    public SZPopwindow(final Activity context) {

        // 实例化自定义的layout布局
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        conentView = inflater.inflate(R.layout.layout_sz_pop, null);
        // The popup dismisses itself only after the callback has run.
        conentView.findViewById(R.id.tv_jubao).setOnClickListener(v -> {
            if (itemCallback != null) {
                itemCallback.actionJbao();
                dismiss();
            }
        });
        conentView.findViewById(R.id.tv_lahei).setOnClickListener(v -> {
            if (itemCallback != null) {
                itemCallback.actionLhei();
                dismiss();
            }
        });
        // The height is the screen height minus the status bar and the toolbar, plus 100 pixels.
        // For a 1920-pixel screen with a 60-pixel status bar and a 144-pixel toolbar, that gives
        // 1920 − 60 − 144 + 100 = 1816.
        int statusHeight = DeviceUtils.getStatusBarHeight(context);
        int toolBarHeight = DeviceUtils.getToolbarHeight(context);

        // 设置弹出窗体的View
        this.setContentView(conentView);
        // 设置弹出窗体的宽度
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // 设置弹出窗体的高度
        this.setHeight(DensityUtils.getScreenHeight(context) - statusHeight - toolBarHeight + 100);

        // 设置弹出窗体可点击
        this.setFocusable(true);
        // Being focusable and outside-touchable, with the background set below, lets a tap outside
        // the content or the back key close the popup.
        this.setOutsideTouchable(true);


        // 刷新状态
        this.update();

        // 实例化一个ColorDrawable颜色为半透明
        ColorDrawable dw = new ColorDrawable(Color.parseColor("#91000000"));
        // 设置弹出窗体的背景
        this.setBackgroundDrawable(dw);

        // 设置弹出窗体动画效果
        this.setAnimationStyle(R.style.AnimationPreview);

    }


    /**
     * Replaces any earlier callback; passing null disables both actions.
     */
    public void setItemCallback(SZPopItemCallback itemCallback) {
        this.itemCallback = itemCallback;
    }

    public interface SZPopItemCallback {

        void actionJbao();

        void actionLhei();
    }

}
