/*
 * Bottom share sheet built in code, with one equal-width button per platform that ShareSDK reports
 * and a cancel row beneath. Instances come only from Builder, which fixes title, text, link and
 * image URL. A tap on a platform fills ShareParams from those fields, installs a result listener
 * on that platform, starts the share and closes the sheet. Success shows a toast and calls the
 * ShareCallBack; errors and cancellation only show toasts.
 */
package com.belvaren.cloud.linfen.wxapi;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belvaren.cloud.linfen.utils.TUtils;

import java.util.HashMap;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.favorite.WechatFavorite;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

/**
 * Share sheet: one button per ShareSDK platform. A tap shares the builder's title, text, link and
 * image there; when the share completes the share callback runs.
 */
public class ComMonShareDialog extends Dialog {

    /**
     * Called only from onComplete, never for errors or cancellation.
     */
    public interface ShareCallBack {
        void onShareSuccess();
    }

    /**
     * Any of these left unset on the Builder stays null and goes to ShareParams as null.
     */
    private final String title, text, link, imgUrl;
    private ShareCallBack shareCallBack;

    /**
     * Private, so dialogs are made only through Builder.create().
     */
    private ComMonShareDialog(Context context, String title, String text, String link, String imgUrl) {
        super(context);
        this.title = title;
        this.text = text;
        this.link = link;
        this.imgUrl = imgUrl;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        int pad = (int) (14 * context.getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        LinearLayout row = new LinearLayout(context);
        // Buttons follow the order of ShareSDK's platform list, and each gets weight 1 so the row
        // is split evenly.
        for (final Platform p : ShareSDK.getPlatformList()) {
            TextView tv = item(context, label(p.getName()), "#333333", pad);
            // The loop variable is final, so each click handler keeps its own platform.
            tv.setOnClickListener(v -> share(p));
            row.addView(tv, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
        root.addView(row);
        TextView cancel = item(context, "取消", "#777777", pad);
        cancel.setOnClickListener(v -> dismiss());
        root.addView(cancel);
        setContentView(root);
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    /**
     * Known platform names get Chinese labels for WeChat, Moments, Favourites, QQ and Weibo; any
     * other platform shows its raw ShareSDK name.
     */
    private static String label(String name) {
        if (Wechat.NAME.equals(name)) return "微信";
        if (WechatMoments.NAME.equals(name)) return "朋友圈";
        if (WechatFavorite.NAME.equals(name)) return "收藏";
        if (QQ.NAME.equals(name)) return "QQ";
        if (SinaWeibo.NAME.equals(name)) return "微博";
        return name;
    }

    private static TextView item(Context context, String s, String color, int pad) {
        TextView tv = new TextView(context);
        tv.setText(s);
        tv.setTextSize(15);
        tv.setTextColor(Color.parseColor(color));
        tv.setGravity(Gravity.CENTER);
        // Only vertical padding is set; the buttons' width comes from the layout weights.
        tv.setPadding(0, pad, 0, pad);
        return tv;
    }

    private void share(Platform platform) {
        Platform.ShareParams sp = new Platform.ShareParams();
        sp.setTitle(title);
        sp.setText(text);
        sp.setUrl(link);
        sp.setImageUrl(imgUrl);
        // The listener is attached to the platform object, so its callbacks can arrive after this
        // dialog has already been dismissed.
        platform.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onComplete(Platform p, int action, HashMap<String, Object> res) {
                TUtils.toast("分享成功");
                // The field is read only when the share completes, so a callback set after
                // create(), or even after the tap, is still used.
                if (shareCallBack != null) {
                    shareCallBack.onShareSuccess();
                }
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
        // The sheet closes as soon as the share starts, not when the result arrives.
        dismiss();
    }

    /**
     * Optional; without it a successful share only shows the toast.
     */
    public void setShareCallBack(ShareCallBack shareCallBack) {
        this.shareCallBack = shareCallBack;
    }

    /**
     * Collects the share content. Each setter returns this for chaining, and every create() call
     * makes a new dialog from the current values.
     */
    public static class Builder {
        private final Context context;
        private String title, text, link, imgUrl;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setText(String text) {
            this.text = text;
            return this;
        }

        public Builder setLink(String link) {
            this.link = link;
            return this;
        }

        public Builder setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
            return this;
        }

        public ComMonShareDialog create() {
            return new ComMonShareDialog(context, title, text, link, imgUrl);
        }
    }
}
