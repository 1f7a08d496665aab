/*
 * Shows the web page whose address arrives in the "url" intent extra, inside a WebView under a
 * titled toolbar.
 */
package com.belvaren.cloud.linfen.module.jifen;

import android.os.Bundle;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.belvaren.cloud.linfen.R;
import com.belvaren.cloud.linfen.app.ToolBarActivity;

public class GoodDetailActivity extends ToolBarActivity {
    WebView jifen_shop_webview;

    TextView tv_title;


    String url;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setToolBarVisiable(true);
        // tv_title and jifen_shop_webview are assigned by GoodDetailActivity_ViewBinding and must
        // already be bound when this line runs.
        tv_title.setText("积分商城");
        url= getIntent().getStringExtra("url");
        init();
    }

    private void init() {

        WebSettings settings = jifen_shop_webview.getSettings();
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setJavaScriptEnabled(true);//允许js代码
        settings.setSupportZoom(true); //允许缩放
        settings.setBuiltInZoomControls(true);//原网页基础上缩放
        settings.setUseWideViewPort(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setAppCacheEnabled(true);

        // A plain WebViewClient keeps followed links inside this WebView instead of handing them
        // to another app. The WebChromeClient lets the page show JavaScript dialogs and progress.
        jifen_shop_webview.setWebViewClient(new WebViewClient());
        jifen_shop_webview.setWebChromeClient(new WebChromeClient());
        jifen_shop_webview.loadUrl(url);
    }

    @Override
    public int setMyContentView() {
        // This layout is shared with JifenShopActivity, which binds the same webview id.
        return R.layout.jifen_shop_layout;
    }
}
