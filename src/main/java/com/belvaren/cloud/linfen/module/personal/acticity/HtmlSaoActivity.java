/*
 * Shows a scanned result passed in the "url" extra: a network address is opened in the
 * com.tencent.smtt WebView, and anything else is shown as plain text in tv_id. initData sets up
 * the back button, the web settings and the two clients before choosing between those two views.
 * Links clicked inside the page load in the same view, page alerts become native dialogs, and
 * finish blanks the page after closing.
 */
package com.belvaren.cloud.linfen.module.personal.acticity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.webkit.URLUtil;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belvaren.cloud.linfen.R;
import com.belvaren.cloud.linfen.app.MToolBarActivity;
import com.tencent.smtt.export.external.interfaces.JsResult;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

public class HtmlSaoActivity extends MToolBarActivity {
    WebView webView;
    TextView tv_id;
    LinearLayout ll_back;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_sao_html;
    }

    @Override
    public void initView() {
        super.initView();
    }

    @Override
    public void initData() {
        // The back button behaves like the system back key.
        ll_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        String url = getIntent().getStringExtra("url");
        if (url.contains("http")){

        }else {

        }

        // JavaScript is on and file access is off. Zoom works by gesture with the on-screen
        // controls hidden, and wide viewport with overview mode fits the page to the screen width.
        WebSettings settings = webView.getSettings();
        settings.setDisplayZoomControls(false);
        settings.setJavaScriptEnabled(true);
        settings.setAllowFileAccess(false);
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);
        settings.setUseWideViewPort(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        settings.setLoadWithOverviewMode(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Network links load in this view. Returning true for every link means other
                // schemes are not opened here at all.
                if (URLUtil.isNetworkUrl(url)) {
                    view.loadUrl(url);
                }
                return true;
            }
        });

        webView.setWebChromeClient(new MyWebChromeClient());

        // a scanned web address is opened, any other content is shown as text
        if (URLUtil.isNetworkUrl(url)){
            webView.setVisibility(View.VISIBLE);
            tv_id.setVisibility(View.GONE);
            webView.loadUrl(url);
        }else {
            tv_id.setText(url);
            webView.setVisibility(View.GONE);
            tv_id.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void finish() {
        super.finish();
        // Replaces the loaded page with an empty one once the activity has been asked to finish.
        webView.loadUrl("about:blank");
    }

    public class MyWebChromeClient extends WebChromeClient {
        @Override
        public boolean onJsAlert(WebView webView, String s, String s1, final JsResult finalJsResult) {
            new AlertDialog.Builder(webView.getContext()).setMessage(s1).setPositiveButton(android.R.string.ok,
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            finalJsResult.confirm();
                        }
                    }).setCancelable(false).create().show();

            return true;
        }
    }
}
