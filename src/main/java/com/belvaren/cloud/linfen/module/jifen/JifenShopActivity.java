/*
 * Hosts the points shop web page in a WebView with its own top bar, and exposes this activity to
 * the page's JavaScript as "H5Listener". Through it the page can ask for the user id and device id
 * as JSON, and can open the native rules, score detail and goods screens via PageCtrl. Navigation
 * is kept to the shop's scheme, host and port. The back buttons walk the WebView history before
 * closing. On destroy all cookies, WebView databases and caches are wiped, so web session state
 * does not outlive the screen.
 */
package com.belvaren.cloud.linfen.module.jifen;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import com.google.gson.Gson;
import com.belvaren.cloud.linfen.R;
import com.belvaren.cloud.linfen.app.LFenApp;
import com.belvaren.cloud.linfen.app.ToolBarActivity;
import com.belvaren.cloud.linfen.model.UserBeanForH5;
import com.belvaren.cloud.linfen.utils.DeviceUtils;
import com.belvaren.cloud.linfen.utils.LogUtils;
import com.belvaren.cloud.linfen.utils.PageCtrl;
import com.belvaren.cloud.linfen.utils.TUtils;
import com.belvaren.cloud.linfen.utils.ViewPaddingTopUtil;

public class JifenShopActivity extends ToolBarActivity {
    /**
     * This is the start page; isShopUrl compares only its scheme, host and port.
     */
    private static final String SHOP_URL = "http://203.0.113.10:91/jhxtapi/jhxt/Store/index/";
    WebView jifen_shop_webview;

    LinearLayout top_root;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The toolbar is hidden; top_root acts as the bar and gets padding for the status bar
        // below.
        setToolBarVisiable(false);
        init();

        try {
            ViewPaddingTopUtil.setViewPaddingTop(activity, top_root);
        } catch (Exception e) {
            // A failure to pad is only logged, so the page still opens.
            e.printStackTrace();
        }
        // Sets light status bar text.
        mImmersionBar.statusBarDarkFont(false).init();

    }

    private void init() {
        WebSettings settings = jifen_shop_webview.getSettings();
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setJavaScriptEnabled(true);
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);
        settings.setUseWideViewPort(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setAppCacheEnabled(true);

        String agent = settings.getUserAgentString();
        // The app's user-agent string resource and version name are appended to the default agent,
        // joined with ";" and "/".
        String value = ";" + getString(R.string.useragent) + "/" + DeviceUtils.getVerName(activity);
        settings.setUserAgentString(agent + value);
        // Methods marked @JavascriptInterface become callable from page scripts, for example as
        // H5Listener.getUserInfo().
        jifen_shop_webview.addJavascriptInterface(this, "H5Listener");


        jifen_shop_webview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning true cancels the load, so links that leave the shop origin are
                // silently dropped and nothing else opens them.
                return !isShopUrl(url);
            }
        });
        jifen_shop_webview.setWebChromeClient(new WebChromeClient());
        jifen_shop_webview.loadUrl(SHOP_URL);

    }


    private boolean isShopUrl(String url) {
        // Only scheme, host and port are compared, not the path. getPort gives -1 when no port is
        // written, so a same-host link without the shop's explicit port counts as outside the
        // shop.
        Uri uri = Uri.parse(url);
        Uri shop = Uri.parse(SHOP_URL);
        return shop.getScheme().equals(uri.getScheme()) && shop.getHost().equals(uri.getHost()) && shop.getPort() == uri.getPort();
    }

    @JavascriptInterface
    public String getUserInfo() {
        if (spu.getUser() != null) {
            UserBeanForH5 user = new UserBeanForH5();
            user.setUid(spu.getUser().getUid());
            user.setDevice(DeviceUtils.getMyUUID(activity));
            Gson gson = new Gson();
            String json = gson.toJson(user);
            LogUtils.e(json);
            return json;
        } else {
            UserBeanForH5 user = new UserBeanForH5();
            user.setUid("");
            user.setDevice(DeviceUtils.getMyUUID(activity));
            Gson gson = new Gson();
            String json = gson.toJson(user);
            LogUtils.e("getuserinfoH5:" + json);
            TUtils.toast("请先登录");
            PageCtrl.start2LoginActivity(activity);
            return json;
        }

    }

    @JavascriptInterface
    public String getUserInfoWithOutLogin() {
        if (spu.getUser() != null) {
            UserBeanForH5 user = new UserBeanForH5();
            user.setUid(spu.getUser().getUid());
            user.setDevice(DeviceUtils.getMyUUID(activity));
            Gson gson = new Gson();
            String json = gson.toJson(user);
            LogUtils.e("getuserinfoH5:" + json);
            return json;
        } else {
            UserBeanForH5 user = new UserBeanForH5();
            user.setUid("");
            user.setDevice(DeviceUtils.getMyUUID(activity));
            Gson gson = new Gson();
            String json = gson.toJson(user);
            LogUtils.e("getuserinfoH5:" + json);
            return json;
        }

    }


    @JavascriptInterface
    public void gotoStorerolesActivity() {
        LogUtils.e("goto_storrolesActivity");
        PageCtrl.start2JifenRolesActivity(activity);
    }

    @JavascriptInterface
    public void gotoStorescoresActivity() {
        LogUtils.e("goto_storscoresActivity");
        PageCtrl.start2JifenScoreDetailActivity(activity);
    }

    @JavascriptInterface
    public void gotoMyGoodsActivity() {
        LogUtils.e("goto_MyGoodsActivity");
        PageCtrl.start2MyGoodsActivity(activity);
    }


    /**
     * Wired by JifenShopActivity_ViewBinding. Both back controls step back in the web history
     * while one exists and otherwise close the activity; close_tv always closes.
     */
    public void doclick(View v) {
        switch (v.getId()) {
            case R.id.back_iv:
            case R.id.back_tv:
                if (jifen_shop_webview != null) {
                    if (jifen_shop_webview.canGoBack()) {
                        jifen_shop_webview.goBack();
                    } else {
                        this.finish();
                    }
                } else {
                    this.finish();
                }
                break;
            case R.id.close_tv:
                finish();
                break;
        }
    }


    @Override
    protected void onDestroy() {
        //清除webview中的所有缓存
        CookieSyncManager.createInstance(LFenApp.getInstance());
        // Cookies are removed from both the platform WebView store and the com.tencent.smtt
        // WebView store.
        CookieManager.getInstance().removeAllCookie();
        com.tencent.smtt.sdk.CookieSyncManager.createInstance(LFenApp.getInstance());
        com.tencent.smtt.sdk.CookieManager.getInstance().removeAllCookie();
        // Deletes the app's webview.db and webviewCache.db databases, then builds two throwaway
        // com.tencent.smtt WebViews only to call clearCache(true) on them; super.onDestroy runs
        // last.
        LFenApp.getInstance().deleteDatabase("webview.db");
        LFenApp.getInstance().deleteDatabase("webviewCache.db");
        com.tencent.smtt.sdk.WebView webView = new com.tencent.smtt.sdk.WebView(LFenApp.getInstance());
        webView.clearCache(true);
        com.tencent.smtt.sdk.WebView webView1 = new com.tencent.smtt.sdk.WebView(LFenApp.getInstance());
        webView1.clearCache(true);
        super.onDestroy();
    }


    @Override
    public int setMyContentView() {
        // Uses the same layout as GoodDetailActivity; this screen also uses its top_root and its
        // back and close controls.
        return R.layout.jifen_shop_layout;
    }
}
