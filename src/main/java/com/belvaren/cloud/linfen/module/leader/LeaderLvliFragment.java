/*
 * Fragment that shows one page in a web view. newInstance stores a position and a url in the
 * arguments. initData then turns on JavaScript, keeps followed links in the same view and loads
 * the stored url.
 */
package com.belvaren.cloud.linfen.module.leader;

import android.os.Bundle;

import com.belvaren.cloud.linfen.R;
import com.belvaren.cloud.linfen.app.BaseFragment;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

/**
 * The leader's CV page (the "url" argument) in a web view.
 */
public class LeaderLvliFragment extends BaseFragment {
    WebView lvli_webview;

    /**
     * The url goes into the arguments Bundle because the system restores arguments when it
     * recreates the fragment, which a constructor parameter would not survive.
     */
    public static LeaderLvliFragment newInstance(int position, String url) {
        LeaderLvliFragment fragment = new LeaderLvliFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("position", position);
        bundle.putString("url", url);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int setMyContentView() {
        return R.layout.fragment_leader_lvli;
    }

    @Override
    public void initData() {
        lvli_webview.getSettings().setJavaScriptEnabled(true);
        // Loading each followed URL here and returning true keeps navigation inside this web view.
        lvli_webview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
        lvli_webview.loadUrl(getArguments().getString("url"));
    }
}
