/*
 * Shows the user registration agreement in a WebView under a toolbar title. The page allows
 * JavaScript and zoom, and scales to fit the screen width.
 */
package com.belvaren.cloud.linfen.module.personal.acticity;

import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.belvaren.cloud.linfen.R;
import com.belvaren.cloud.linfen.app.ToolBarActivityWhite;

public class AgreementActivity extends ToolBarActivityWhite {

    WebView webview_agree;
    TextView tv_title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // tv_title and webview_agree are used right after super.onCreate, so they must be bound by
        // then.
        tv_title.setText("用户注册协议");
        webview_agree.loadUrl("http://static.portal.example/files/app/portal/html/News/202112/15/99411.html?v=1640317580");
        WebSettings webSettings = webview_agree.getSettings();
        //禁用密码保存
        webSettings.setSavePassword(false);
        //让webview支持JS
        webSettings.setJavaScriptEnabled(true);
        //设置支持缩放
        webSettings.setSupportZoom(true);
        //设置内嵌的缩放控制器
        webSettings.setBuiltInZoomControls(true);
        //设置内容自适应屏幕
        webSettings.setUseWideViewPort(true);
        //设置页面的布局
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        // Together with the wide viewport, overview mode zooms the page out to fit the screen
        // width.
        webSettings.setLoadWithOverviewMode(true);
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // an external browser.
        webview_agree.setWebViewClient(new WebViewClient());
    }

    @Override
    public int setMyContentView() {
        return R.layout.activity_agreement;
    }
}
