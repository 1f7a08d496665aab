/*
 * Shows the page given by the "url" extra in a BaseWebview, with the "title" extra plus a fixed
 * suffix in the header. Both the back icon and the header text go back. A loading GIF is shown
 * while a page loads and hidden when it finishes. Link clicks stay inside the same view, while
 * downloads are handed to another app through an ACTION_VIEW intent.
 */
package com.belvaren.cloud.linfen.module.news.area;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.belvaren.cloud.linfen.R;
import com.belvaren.cloud.linfen.app.ToolBarActivity;
import com.belvaren.cloud.linfen.module.news.view.BaseWebview;

import pl.droidsonroids.gif.GifImageView;

public class NewsCityWebActivity extends ToolBarActivity {
    ImageView ivLeft;
    BaseWebview webview;
    TextView tvLocal;
    FrameLayout frameLayout;
    GifImageView gifImageView;          //加载中动画


    @Override
    public int setMyContentView() {
        return R.layout.activity_news_cityweb;
    }

    @Override
    public void initView() {

        // The layout provides its own header row, so the base toolbar is hidden.
        setToolBarVisiable(false);
        // The GIF is shown at once, before the first onPageStarted callback arrives.
        gifImageView.setVisibility(View.VISIBLE);

        ivLeft.setOnClickListener(v -> onBackPressed());
        tvLocal.setOnClickListener(v -> onBackPressed());
        tvLocal.setText(getIntent().getStringExtra("title") + "【切换分端】");
    }


    @Override
    public void initData() {
        String url = getIntent().getStringExtra("url");
        webview.loadUrl(url);

        webview.setWebViewClient(new com.tencent.smtt.sdk.WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(com.tencent.smtt.sdk.WebView webView, String s) {
                // Every link is loaded in this same view, and returning true means the WebView
                // does not handle the navigation itself.
                webView.loadUrl(s);
                return true;
            }

            @Override
            public void onPageStarted(com.tencent.smtt.sdk.WebView webView, String s, Bitmap bitmap) {
                // These callbacks can still arrive after unbind has set the field to null, hence
                // the check.
                if (gifImageView != null)
                    gifImageView.setVisibility(View.VISIBLE);
                super.onPageStarted(webView, s, bitmap);
            }

            @Override
            public void onPageFinished(com.tencent.smtt.sdk.WebView webView, String s) {
                if (gifImageView != null)
                    gifImageView.setVisibility(View.GONE);
                super.onPageFinished(webView, s);
            }
        });

        // 下载链接交给系统浏览器打开
        webview.setDownloadListener((url1, userAgent, contentDisposition, mimetype, contentLength) -> {
            // Only the download URL is used; the system opens whichever app handles it.
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url1));
            startActivity(intent);

        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Emptying the container on destroy detaches its child views, including the web view if it
        // sits there.
        if (frameLayout != null) {
            frameLayout.removeAllViews();
        }
    }
}
