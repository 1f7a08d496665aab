/*
 * Shows one web page in a fragment. newInstance stores the URL in the arguments, initView
 * configures the WebView, and initData loads the stored URL.
 */
package com.belvaren.cloud.linfen.module.newspaper;

import android.os.Bundle;

import com.belvaren.cloud.linfen.R;
import com.belvaren.cloud.linfen.app.BaseFragment;
import com.belvaren.cloud.linfen.utils.LogUtils;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

public class NewsPaperFragment extends BaseFragment {
    WebView mywebview;
    private String url;

    /**
     * Passing the URL through arguments lets it survive the framework recreating the fragment.
     * initData needs these arguments to be present.
     */
    public static final NewsPaperFragment newInstance(String url) {
        NewsPaperFragment fragment = new NewsPaperFragment();
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initView() {
        WebSettings webSettings = mywebview.getSettings();
        String ua = webSettings.getUserAgentString();
        LogUtils.i("ua-->" + ua);
        // Appends a fixed marker to the existing user agent, logging the value before and after.
        webSettings.setUserAgentString(ua + ";zdapp/");
        LogUtils.i("ua-->" + webSettings.getUserAgentString());
        webSettings.setDisplayZoomControls(false);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setAllowFileAccess(true);// 设置允许访问文件数据
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        // The wide viewport with overview mode fits the page to the screen width, and zoom stays
        // available with the on-screen controls hidden.
        webSettings.setUseWideViewPort(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setLoadWithOverviewMode(true);
        mywebview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Loads every navigated link in this same view and returns true, so navigation
                // stays inside the fragment.
                view.loadUrl(url);
                return true;
            }
        });
        mywebview.setWebChromeClient(new WebChromeClient());
    }

    @Override
    public void initData() {
        url = getArguments().getString("url");
        mywebview.loadUrl(url);
    }

    @Override
    public int setMyContentView() {
        return R.layout.layout_newspaper_item;
    }
}
