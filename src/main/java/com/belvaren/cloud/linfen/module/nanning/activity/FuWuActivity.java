/*
 * Shows one web page in a WebView, with the address taken from the "fuwuurl" intent extra.
 * initData wires the back row to onBackPressed, configures the WebView and installs a client that
 * cancels any load hitting an SSL error. It loads the URL only after that, so the client is
 * already in place for the first request. The hardware back key steps back through the page
 * history first and leaves the activity only when there is no history left.
 */
package com.belvaren.cloud.linfen.module.nanning.activity;

import android.net.http.SslError;
import android.os.Build;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import com.belvaren.cloud.linfen.R;
import com.belvaren.cloud.linfen.app.MToolBarActivity;

public class FuWuActivity extends MToolBarActivity {

    WebView webView;
    LinearLayout ll_back;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_fu_wu;
    }


    @Override
    public void initData() {
        super.initData();
        ll_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // Declared final so the anonymous client below can still change these settings when an SSL
        // error arrives later.
        final WebSettings settings = webView.getSettings();
        settings.setSavePassword(false);
        settings.setJavaScriptEnabled(true);
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setAppCacheEnabled(true);

        //设置webviewclient ，重写onReceivedSslError拒绝无效的ssl证书
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                //证书无效时取消加载
                handler.cancel();
                // setMixedContentMode needs API 21, so older devices only get the cancel.
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
                    settings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
                }
            }
        });

        String fuwuurl = getIntent().getStringExtra("fuwuurl");
        webView.loadUrl(fuwuurl);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // When there is history, one page is popped and returning true consumes the key; otherwise
        // the default back handling runs.
        if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {  //表示按返回键 时的操作
            webView.goBack();   //后退
            return true;    //已处理
        }
        return super.onKeyDown(keyCode, event);
    }

}
