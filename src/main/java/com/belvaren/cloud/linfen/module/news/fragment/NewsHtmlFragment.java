/*
 * Shows a news channel whose content is a web page: newInstance stores the tab position and
 * channel bean as arguments, and initView reads them back, sets up the smtt SDK WebView bound by
 * NewsHtmlFragment_ViewBinding and loads the channel link. Links clicked inside the page load in
 * the same view, and JavaScript alerts appear as native dialogs through MyWebChromeClient. init
 * loads the link again when it is non-empty.
 */
package com.belvaren.cloud.linfen.module.news.fragment;

import android.app.AlertDialog;
import android.os.Bundle;
import android.widget.LinearLayout;

import com.belvaren.cloud.linfen.R;
import com.belvaren.cloud.linfen.model.news.NewsChannelBean;
import com.belvaren.cloud.linfen.module.news.NewsBaseFragment;
import com.belvaren.cloud.linfen.utils.LogUtils;
import com.belvaren.cloud.linfen.utils.StringUtils;
import com.tencent.smtt.export.external.interfaces.JsResult;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

public class NewsHtmlFragment extends NewsBaseFragment {

    private String mTitle;
    private NewsChannelBean channelbean;
    private int position;
    WebView mywebview;
    LinearLayout llWebContent;
    /**
     * The bean goes in through putSerializable and the position as an int, and initView reads both
     * back under the same keys.
     */
    public static final NewsHtmlFragment newInstance(int position, NewsChannelBean bean) {
        NewsHtmlFragment f = new NewsHtmlFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("position", position);
        bundle.putSerializable("bean", bean);
        f.setArguments(bundle);
        return f;
    }
    @Override
    public void initView() {
        // Needs the arguments from newInstance and mywebview already bound; the link is loaded at
        // the end without an emptiness check.
        channelbean = (NewsChannelBean) getArguments().getSerializable("bean");
        position = getArguments().getInt("position");
        WebSettings settings = mywebview.getSettings();
        String userAgent = settings.getUserAgentString();
        LogUtils.i("ua-->" + userAgent);
        // Web servers then see the default agent string with "; zdapp/" appended.
        settings.setUserAgentString(userAgent + "; zdapp/");
        LogUtils.i("ua-->" + settings.getUserAgentString());
        settings.setDisplayZoomControls(false); //隐藏原生的缩放控件
        settings.setJavaScriptEnabled(true);
        settings.setAllowFileAccess(true);
        settings.setSupportZoom(true);
        // Pinch zoom stays available while the on-screen zoom buttons are hidden.
        settings.setBuiltInZoomControls(true);
        settings.setUseWideViewPort(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        settings.setLoadWithOverviewMode(true);
        mywebview.setWebViewClient(new WebViewClient() {
                       @Override
                       public boolean shouldOverrideUrlLoading(WebView webView, String s) {
                           webView.loadUrl(s);
                           return true;
                       }
                   });
        mywebview.setWebChromeClient(new MyWebChromeClient() );

        mywebview.loadUrl(channelbean.getLink());
	}
    @Override
    public void init() {
        // Skips empty links, which initView does not check for.
        if(!StringUtils.isEmpty(channelbean.getLink())) {
            mywebview.loadUrl(channelbean.getLink());
        }
    }
    public void initData() {
        super.initData();
    }
    public void setTitle(String title) {
        this.mTitle = title;
    }

    public String getTitle() {
        return mTitle;
    }

    @Override
    public int setMyContentView() {
        return R.layout.news_html_fragment;
    }
    
    /**
     * Returning true from onJsAlert means the WebView shows no alert of its own; the dialog can't
     * be cancelled, so the script waits until OK calls result.confirm.
     */
    public class MyWebChromeClient extends WebChromeClient{

    @Override
    public boolean onJsAlert(WebView view,String url,String message,JsResult result){
        new AlertDialog.Builder(view.getContext())
                .setMessage(message)
                .setPositiveButton(android.R.string.ok,(dialog, which) -> result.confirm())
                .setCancelable(false)
                .create()
                .show();
        return true;
    }
}
}
