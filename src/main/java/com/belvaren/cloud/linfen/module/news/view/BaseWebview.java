/*
 * Configures a Tencent X5 WebView once, from its layout constructor, and adds a handler-backed
 * JavaScript bridge, a teardown call and a font-size mapping. Settings are applied at
 * construction, so callers only call setHandler before loading pages that use the bridge, and
 * ondDestroy when done. Text zoom starts at 100 and can be changed later through
 * setWebViewTextSize.
 */
package com.belvaren.cloud.linfen.module.news.view;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.util.AttributeSet;

import com.belvaren.cloud.linfen.R;
import com.belvaren.cloud.linfen.module.news.MyH5Listener;
import com.belvaren.cloud.linfen.utils.DeviceUtils;
import com.belvaren.cloud.linfen.utils.FileUtils;
import com.belvaren.cloud.linfen.utils.LogUtils;
import com.belvaren.cloud.linfen.utils.NetWorkHelper;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;

public class BaseWebview extends WebView {
    /**
     * Kept from the constructor so setHandler and the settings code can read string resources and
     * device info.
     */
    private Context context;
    /**
     * Set only by setHandler; whether it is non-null decides whether ondDestroy does anything.
     */
    private Handler handler;

    public BaseWebview(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        setWebsetting();
    }

    public void setHandler(Handler handler) {
        this.handler = handler;
        // Registers a new MyH5Listener bound to this handler and the constructor's context, under
        // the name held in R.string.weblistener, which is the name page scripts use to reach it.
        addJavascriptInterface(new MyH5Listener(context, handler), context.getString(R.string.weblistener));
    }

    private void setWebsetting() {
        WebSettings settings = getSettings();
        String ua = settings.getUserAgentString();
        // The app marker is appended to the platform's default user agent, so pages see
        // "<default>;<useragent>/<version name>" and can detect the app and its version without
        // losing the default string.
        settings.setUserAgentString(
                ua + ";" + context.getString(R.string.useragent) + "/" + DeviceUtils.getVerName(context));
        settings.setSavePassword(false);
        settings.setJavaScriptEnabled(true);
        settings.setBlockNetworkImage(false);
        settings.setJavaScriptCanOpenWindowsAutomatically(
                true);
        settings.setDomStorageEnabled(true);
        settings.setAppCacheEnabled(true);
        settings.setAllowFileAccess(true);// 访问手机文件

        settings.setAllowFileAccessFromFileURLs(false);
        settings.setSupportZoom(true);// 支持屏幕缩放

        settings.setBuiltInZoomControls(false);// 是否显示缩放按钮

        settings.setDisplayZoomControls(false);// 隐藏原生的缩放控件

        settings.setLoadWithOverviewMode(true);// 缩放至屏幕的大小

        settings.setTextZoom(100);// 文字大小比例

        settings.setUseWideViewPort(true);
        String app_cache_path = FileUtils.getAllDiskCacheDir(context);
        settings.setAppCachePath(app_cache_path);
        settings.setMediaPlaybackRequiresUserGesture(false);// 多媒体自动播放
        this.setHorizontalScrollBarEnabled(false);
        this.setVerticalScrollBarEnabled(false);


        // Cache mode is chosen once, at construction. Online, pages load normally; offline, cached
        // copies are served first, with the network as fallback. A later change in connectivity
        // does not update this mode.
        if (NetWorkHelper.isNetConnected(context)) {
            settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        } else {
            settings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        }




        settings.setAllowFileAccess(true);
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            settings.setMixedContentMode(android.webkit.WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
    }

    /**
     * Drops every pending callback and message on the handler, then destroys the view. This only
     * happens when a handler was set; without a prior setHandler call the method does nothing.
     */
    public void ondDestroy() {
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler = null;
            this.destroy();
        }
    }

    /**
     * Maps a font size setting to a text zoom percentage: 12→60, 14→80, 16→100, 18→115, 20→130.
     * Any other value, for example 15, falls back to 100.
     */
    public void setWebViewTextSize(int index) {
        LogUtils.e("setWebViewTextSize 字体-->2" + index);
        WebSettings setting = getSettings();
        switch (index) {
            case 12:
                setting.setTextZoom(60);
                break;
            case 14:
                setting.setTextZoom(80);
                break;
            case 16:
                setting.setTextZoom(100);
                break;
            case 18:
                setting.setTextZoom(115);
                break;
            case 20:
                setting.setTextZoom(130);
                break;
            default:
                setting.setTextZoom(100);
                break;
        }
    }

}
