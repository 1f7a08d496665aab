/*
 * Shows a fixed about page in an X5 WebView, with the app version name appended as a query
 * parameter. initView makes the back icon walk web history before leaving and keeps every link
 * inside the same view. It also copies each page title into tvTitle and exposes the activity to
 * page scripts as H5Listener. initData does nothing because loading already starts in initView.
 */
package com.belvaren.cloud.linfen.module.personal.acticity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.belvaren.cloud.linfen.R;
import com.belvaren.cloud.linfen.app.ToolBarActivity;
import com.belvaren.cloud.linfen.module.news.view.BaseWebview;
import com.belvaren.cloud.linfen.utils.DeviceUtils;
import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

public class AboutActivity extends ToolBarActivity {

    ImageView ivLeft;
    TextView tvTitle;
    BaseWebview webview;

    @Override
    public int setMyContentView() {
        return R.layout.activity_mine_about;
    }

    @Override
    public void initView() {
        // Steps back through web history first and closes the screen only when there is no history
        // left.
        ivLeft.setOnClickListener(v -> {
            if (webview.canGoBack()) {
                webview.goBack();
            } else {
                onBackPressed();
            }
        });
        webview.setWebChromeClient(new MyWebChromeClient());
        webview.setWebViewClient(new MyWebViewClient());
        webview.addJavascriptInterface(this, "H5Listener");
        // The version name from DeviceUtils is appended so the page request carries the installed
        // version.
        webview.loadUrl("http://static.news.example/files/app/news/html/News/202112/11/99325.html?version=" + DeviceUtils.getVerName(activity));
    }

    @Override
    public void initData() {

    }

    private class MyWebViewClient extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Every navigation is loaded again in this same view and true is returned, so links
            // never open outside the app.
            webview.loadUrl(url);
            return true;
        }
    }


    public class MyWebChromeClient extends WebChromeClient {
        IX5WebChromeClient.CustomViewCallback mCallback;

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            // Each received page title replaces the toolbar title.
            tvTitle.setText(title);
        }


        @Override
        public void onShowCustomView(View view, IX5WebChromeClient.CustomViewCallback callback) {
            // The callback is stored in mCallback before the default handling runs.
            mCallback = callback;
            super.onShowCustomView(view, callback);
        }

    }


}
