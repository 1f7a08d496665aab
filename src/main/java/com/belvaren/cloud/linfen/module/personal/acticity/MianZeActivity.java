/*
 * Shows a disclaimer page in a WebView under a custom toolbar title with a back button. initView
 * turns on zoom, JavaScript, file access and a wide-viewport single-column layout, then loads a
 * fixed address. Loads that hit certificate errors are cancelled, and page alert calls are shown
 * as native dialogs. finish blanks the WebView.
 */
package com.belvaren.cloud.linfen.module.personal.acticity;

import android.app.AlertDialog;
import android.net.http.SslError;
import android.webkit.JsResult;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belvaren.cloud.linfen.R;
import com.belvaren.cloud.linfen.app.ToolBarActivity;

/**
 * 免责声明
 */
public class MianZeActivity extends ToolBarActivity {
    LinearLayout ll_back;
    WebView webView;
    TextView tv_title;

    @Override
    public void initView() {
        super.initView();
        setToolBarVisiable(true);

        tv_title.setText("免责声明");
        // The toolbar's back area behaves like the system back button.
        ll_back.setOnClickListener(view -> onBackPressed());
        WebSettings settings = webView.getSettings();
        settings.setDisplayZoomControls(false); //隐藏原生的缩放控件
        settings.setJavaScriptEnabled(true);//启用JavaScript
        settings.setAllowFileAccess(true); //设置可以访问文件
        settings.setSupportZoom(true); // 设置支持缩放
        settings.setBuiltInZoomControls(true);// 设置内置的缩放控件，可手势缩放
        settings.setUseWideViewPort(true); //将图片调整到适合WebView的大小
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN); //自适应屏幕
        // Together with setUseWideViewPort, this makes the page open zoomed out to fit the screen
        // width.
        settings.setLoadWithOverviewMode(true);
        webView.loadUrl("http://static.portal.example/files/app/site/html/News/202112/11/99324.html?v=1639196794");
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // cancel stops loading on any certificate error instead of going on with the page.
                handler.cancel();
            }
        });
        // 解决弹窗
        webView.setWebChromeClient(new MianZeActivity.MyWebChromeClient());
    }

    @Override
    public void finish() {

        super.finish();
        // After finishing, the page is swapped for about:blank so its content stops running while
        // the activity is torn down.
        webView.loadUrl("about:blank");
    }

    @Override
    public int setMyContentView() {
        return R.layout.activity_about;
    }

    /**
     * Without a WebChromeClient, the WebView shows no dialog for window alert calls; this class
     * draws them as native dialogs.
     */
    public class MyWebChromeClient extends WebChromeClient {

        @Override
        public boolean onJsAlert(WebView view, String url, String message, final JsResult result) {

            new AlertDialog.Builder(view.getContext())
                    .setMessage(message)
                    .setPositiveButton(android.R.string.ok,
                            (dialog, which) -> result.confirm())
                    .setCancelable(false)
                    .create()
                    .show();

            // Returning true tells the WebView the alert is handled here, so it shows nothing of
            // its own.
            return true;
        }
    }
}
