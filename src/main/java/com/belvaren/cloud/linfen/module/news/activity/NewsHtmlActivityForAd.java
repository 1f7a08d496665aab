/*
 * Shows the page named by the "adstr" intent extra in a WebView with JavaScript, DOM storage, file
 * access and zoom turned on, and exposes the activity's two JavaScript bridge methods under the
 * name MediaList. initData configures and loads mywebview, so it must run after the view binding
 * has set that field. The WebViewClient records every page start in currentUrl. checkUserLogin
 * compares that URL's host with the starting URL's host and returns the user id and device info
 * only when they match. JavaScript alerts appear as native dialogs, and the page's script waits
 * until OK is pressed.
 */
package com.belvaren.cloud.linfen.module.news.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.webkit.JavascriptInterface;

import com.belvaren.cloud.linfen.R;
import com.belvaren.cloud.linfen.app.ToolBarActivity;
import com.belvaren.cloud.linfen.utils.DeviceUtils;
import com.belvaren.cloud.linfen.utils.LogUtils;
import com.belvaren.cloud.linfen.utils.PageCtrl;
import com.tencent.smtt.export.external.interfaces.JsResult;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

public class NewsHtmlActivityForAd extends ToolBarActivity {
    WebView mywebview;
    private String url;
    /**
     * Written by onPageStarted and read by bridge calls that can come from JavaScript off the UI
     * thread, so volatile makes the latest page visible to isAdPage.
     */
    private volatile String currentUrl;

    @Override
    public int setMyContentView() {
        return R.layout.activity_newshtml_forad;
    }

    @Override
    public void initView() {
        super.initView();

    }

    @Override
    public void initData() {
        url = getIntent().getStringExtra("adstr");
        setToolBarVisiable(true);
        mywebview.getSettings().setDisplayZoomControls(false);
        mywebview.getSettings().setDomStorageEnabled(true);
        mywebview.getSettings().setJavaScriptEnabled(true);
        mywebview.getSettings().setAllowFileAccess(true);
        mywebview.getSettings().setSupportZoom(true);
        mywebview.getSettings().setBuiltInZoomControls(true);
        mywebview.getSettings().setUseWideViewPort(true);
        mywebview.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        mywebview.getSettings().setLoadWithOverviewMode(true);
        mywebview.setWebViewClient(new WebViewClient() {
            //WebViewClient帮助WebView去处理一些页面控制和请求通知
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning false lets the WebView load every link itself, so navigation stays in
                // this screen and each new page passes through onPageStarted.
                return false;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                currentUrl = url;
            }
        });
        mywebview.setWebChromeClient(new MyWebChromeClient());
        // Only the methods marked @JavascriptInterface are reachable from the page as
        // MediaList.checkUserLogin and MediaList.doLogin.
        mywebview.addJavascriptInterface(this, "MediaList");
        mywebview.loadUrl(url);
    }


    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
        }

    }


    @JavascriptInterface
    public String checkUserLogin() {
        LogUtils.i("JavascriptInterface-->getUid");
        if (spu.getUser() != null && isAdPage()) {
            // For uid 42 this yields "42," followed by the device info string; a logged-out user
            // or a page on another host gets an empty string.
            return spu.getUser().getUid() + "," + DeviceUtils.getDeviceInfo(activity);
        } else {
            return "";
        }
    }

    private boolean isAdPage() {
        String page = currentUrl;
        if (page == null || url == null) {
            return false;
        }
        String host = Uri.parse(page).getHost();
        return host != null && host.equals(Uri.parse(url).getHost());
    }

    @JavascriptInterface
    public void doLogin() {
        // A logged-in user gets no response; only a missing user opens the login screen.
        if (spu.getUser() == null) {
            PageCtrl.start2LoginActivity(activity);
        }
    }


    @Override
    public void finish() {
        super.finish();
        // Replacing the page after finish stops its scripts and playing media from running on
        // while the activity is torn down.
        mywebview.loadUrl("about:blank");
    }

    public class MyWebChromeClient extends WebChromeClient {

        @Override
        public boolean onJsAlert(WebView view, final String url, String message,
                                 final JsResult finalJsResult) {
            // Showing a custom dialog and returning true tells the WebView the alert is handled.
            // confirm must still be called, or the page's script stays blocked. The dialog cannot
            // be cancelled, so OK is the only way to release it.
            new AlertDialog.Builder(view.getContext())
                    .setMessage(message)
                    .setPositiveButton(android.R.string.ok,
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog,
                                                    int which) {
                                    finalJsResult.confirm();
                                }
                            })
                    .setCancelable(false).create().show();
            return true;
        }

    }
}
