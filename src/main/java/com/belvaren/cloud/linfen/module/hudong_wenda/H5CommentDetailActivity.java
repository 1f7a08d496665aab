/*
 * Shows a web page inside the activity. initView sets the toolbar title, turns on JavaScript and
 * keeps every followed link in the same view, and initData loads the URL from the Intent. Back
 * steps through the page history before it closes the screen, and onDestroy releases the web view.
 */
package com.belvaren.cloud.linfen.module.hudong_wenda;

import android.view.KeyEvent;
import android.widget.TextView;

import com.belvaren.cloud.linfen.R;
import com.belvaren.cloud.linfen.app.ToolBarActivity;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

/**
 * A comment's detail page (the "url" extra) opened from a question's page.
 */
public class H5CommentDetailActivity extends ToolBarActivity {
    WebView webview_id;
    TextView title_toolbar;

    @Override
    public int setMyContentView() {
        return R.layout.activity_h5_comment_detail;
    }

    @Override
    public void initView() {
        setToolBarVisiable(true);
        title_toolbar.setText("评论详情");
        webview_id.getSettings().setJavaScriptEnabled(true);
        // Loading the URL here and returning true keeps every followed link in this view rather
        // than passing it to another app.
        webview_id.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
    }

    @Override
    public void initData() {
        webview_id.loadUrl(getIntent().getStringExtra("url"));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first walks the view's history; only on the first page does it fall through to the
        // default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && webview_id.canGoBack()) {
            webview_id.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        if (webview_id != null) {
            webview_id.destroy();
        }
        super.onDestroy();
    }
}
