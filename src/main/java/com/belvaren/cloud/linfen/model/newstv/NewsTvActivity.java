/*
 * Screen that shows a live TV web page in a Tencent SDK WebView under the title 看电视, with a
 * loading GIF visible while each page loads. initView installs the client and initData loads the
 * fixed page. The lifecycle overrides forward resume and pause to the WebView and tear it down on
 * destroy. webview, frameLayout and gifImageView must be bound by NewsTvActivity_ViewBinding
 * before initView runs, because initView uses them without null checks.
 */
package com.belvaren.cloud.linfen.model.newstv;

import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.FrameLayout;

import com.belvaren.cloud.linfen.R;
import com.belvaren.cloud.linfen.app.ToolBarActivity_primarytop;
import com.belvaren.cloud.linfen.module.news.view.BaseWebview;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import pl.droidsonroids.gif.GifImageView;

/**
 * 看电视
 */
public class NewsTvActivity extends ToolBarActivity_primarytop {

    BaseWebview webview;

    FrameLayout frameLayout;
    GifImageView gifImageView;

    @Override
    public void initView() {
        setTvTitle("看电视");
        // Shown up front so the GIF covers the gap before the first onPageStarted arrives.
        gifImageView.setVisibility(View.VISIBLE);
        gifImageView.setImageResource(R.drawable.loading);

        webview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Loading the URL here and returning true keeps every followed link inside this
                // WebView.
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onPageStarted(WebView webView, String s, Bitmap bitmap) {
                // The null check covers callbacks that arrive after unbind has cleared the field.
                if (gifImageView != null)
                    gifImageView.setVisibility(View.VISIBLE);
                super.onPageStarted(webView, s, bitmap);
            }

            @Override
            public void onPageFinished(WebView webView, String s) {
                if (gifImageView != null)
                    gifImageView.setVisibility(View.GONE);
                super.onPageFinished(webView, s);
            }
        });
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // Pins the requested orientation to the one the device just turned to, so a turn to
        // landscape stays locked as landscape until the next configuration change.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void initData() {
        // The single page this screen loads directly; any other page comes only from links
        // followed inside it.
        webview.loadUrl("http://static.example/files/jhxt/h5/tv/live.html");
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Forwarded so the WebView resumes and pauses its own work together with the activity.
        webview.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        webview.onPause();
    }

    @Override
    protected void onDestroy() {
        // Cleared and destroyed before super.onDestroy, then nulled so this block cannot destroy
        // the same WebView twice.
        if (webview != null) {
            //清除WebView缓存
            webview.clearCache(true);
            //这个是让webview不在在内存中，释放出的webview
            webview.destroy();
            webview = null;
        }
        // Empties the container once the WebView has been destroyed.
        if (frameLayout != null)
            frameLayout.removeAllViews();
        super.onDestroy();
    }


    @Override
    public int setMyContentView() {
        return R.layout.activity_news_tv;
    }
}
