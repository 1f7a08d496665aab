/*
 * Shows a newspaper page in a WebView and lets the page's own script hand a chosen article back to
 * the app, which then opens a detail screen. initView configures the WebView and exposes this
 * activity to page script, initData loads the page, and getInfo is the callback that script
 * invokes with a JSON string. mWebView is assigned by NewsPagerWebActivity_ViewBinding and has to
 * be set before initView runs.
 */
package com.belvaren.cloud.linfen.module.news.activity;

import android.graphics.Bitmap;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.alibaba.fastjson.JSONObject;
import com.belvaren.cloud.linfen.R;
import com.belvaren.cloud.linfen.app.ToolBarActivityWhite;
import com.belvaren.cloud.linfen.utils.FjsonUtil;
import com.belvaren.cloud.linfen.utils.LogUtils;
import com.belvaren.cloud.linfen.utils.PageCtrl;

public class NewsPagerWebActivity extends ToolBarActivityWhite {
    WebView mWebView;

    @Override
    public void initView() {
        /*加载数据webview*/
        WebSettings settings = mWebView.getSettings();
        settings.setSavePassword(false);
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        // LOAD_NO_CACHE makes every load go to the network instead of the HTTP cache, so the page
        // is always fetched fresh.
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        settings.setAppCacheEnabled(true);
        // Page script reaches this activity as szbListner; only methods marked
        // @JavascriptInterface, here getInfo, can be called from the page.
        mWebView.addJavascriptInterface(this, "szbListner");
        mWebView.setVerticalScrollBarEnabled(false);
        // Setting any WebViewClient keeps link navigation inside this WebView; both overrides only
        // call super and add nothing else.
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView webView, String s, Bitmap bitmap) {
                super.onPageStarted(webView, s, bitmap);
            }

            @Override
            public void onPageFinished(WebView webView, String s) {
                super.onPageFinished(webView, s);
            }
        });
    }

    /*WebView加载数据 然后拉取H5页面*/
    @Override
    public void initData() {
        mWebView.loadUrl("https://newspaper.example/demo//web/GJSB_SZB/2016-12/08/7875.html");
    }


    /**
     * Runs on a WebView background thread, not the UI thread. Expects a JSON object such as
     * {"title":"T","url":"U"}; a missing key yields null for that value, which is still passed on
     * to PageCtrl.
     */
    @JavascriptInterface
    public void getInfo(String content) {
        LogUtils.e("getInfo-->" + content);
        JSONObject object = FjsonUtil.parseObject(content);
        String title = object.getString("title");
        String url = object.getString("url");
        LogUtils.e("title-->" + title);
        LogUtils.e("url-->" + url);
        PageCtrl.start2NewsPagerDetailActivity(activity, url, title);
    }

    @Override
    public int setMyContentView() {
        return R.layout.fragment_newspager;
    }
}
