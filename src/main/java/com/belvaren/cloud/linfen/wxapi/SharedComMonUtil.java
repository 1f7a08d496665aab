/*
 * Shares content straight to a platform chosen by name, without showing a sheet. It looks the
 * platform up in ShareSDK, fills ShareParams from the arguments and attaches either the caller's
 * listener or one that shows result toasts. Then it starts the share.
 */
package com.belvaren.cloud.linfen.wxapi;

import android.app.Activity;

import com.belvaren.cloud.linfen.utils.TUtils;

import java.util.HashMap;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;

/**
 * One-tap share to a named ShareSDK platform (Wechat.NAME, QQ.NAME, ...).
 */
public class SharedComMonUtil {

    public static void showComMonShare(Activity activity, String platformName, String title, String text, String url, String imgUrl) {
        // Passing null selects the toast-only listener.
        showComMonShare(activity, platformName, title, text, url, imgUrl, null);
    }

    /**
     * Without a listener the result is shown as a toast.
     */
    public static void showComMonShare(Activity activity, String platformName, String title, String text, String url, String imgUrl,
                                       PlatformActionListener listener) {
        Platform platform = ShareSDK.getPlatform(platformName);
        // An unknown name shows a toast and returns without sharing or calling any listener.
        if (platform == null) {
            TUtils.toast("不支持的分享平台");
            return;
        }
        Platform.ShareParams sp = new Platform.ShareParams();
        sp.setTitle(title);
        sp.setText(text);
        sp.setUrl(url);
        sp.setImageUrl(imgUrl);
        // A listener from the caller fully replaces the toasts, so it must report results itself.
        platform.setPlatformActionListener(listener != null ? listener : new PlatformActionListener() {
            @Override
            public void onComplete(Platform p, int action, HashMap<String, Object> res) {
                TUtils.toast("分享成功");
            }

            @Override
            public void onError(Platform p, int action, Throwable t) {
                TUtils.toast("分享失败");
            }

            @Override
            public void onCancel(Platform p, int action) {
                TUtils.toast("分享已取消");
            }
        });
        platform.share(sp);
    }
}
