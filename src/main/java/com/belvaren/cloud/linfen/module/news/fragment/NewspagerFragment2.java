/*
 * Shows a newspaper page in a WebView and gives that page a JavaScript bridge named szbListner.
 * initView configures the WebView and registers this fragment as the bridge, and initData loads
 * the page. The page then calls getInfo with a JSON string, whose title and url are passed to
 * PageCtrl to open the detail screen.
 */
package com.belvaren.cloud.linfen.module.news.fragment;

import android.graphics.Bitmap;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.alibaba.fastjson.JSONObject;
import com.belvaren.cloud.linfen.R;
import com.belvaren.cloud.linfen.app.BaseFragment;
import com.belvaren.cloud.linfen.utils.FjsonUtil;
import com.belvaren.cloud.linfen.utils.LogUtils;
import com.belvaren.cloud.linfen.utils.PageCtrl;

import butterknife.BindView;

public class NewspagerFragment2 extends BaseFragment {
    @BindView(R.id.webview_news_szb)
    WebView mWebView;
    public static NewspagerFragment2 newInstance() {
        return new NewspagerFragment2();
    }

    @Override
    public int setMyContentView() {
        return R.layout.fragment_newspager;
    }

    @Override
    public void initView() {
        WebSettings settings = mWebView.getSettings();
        settings.setSavePassword(false);// 关闭密码保存提醒
        settings.setJavaScriptEnabled(true);//支持js
        settings.setDomStorageEnabled(true);
        //优先级 这webview有效吗？
        settings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);//不使用缓存
        settings.setAppCacheEnabled(true);
        // Only methods marked @JavascriptInterface, here getInfo, are reachable through this name.
        // The registration must happen before loadUrl in initData so the page sees it.
        mWebView.addJavascriptInterface(this, "szbListner");
        mWebView.setVerticalScrollBarEnabled(false);
        // Setting a WebViewClient keeps link navigation inside this WebView; both overrides only
        // call through to the defaults.
        mWebView.setWebViewClient(new WebViewClient(){
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }
        });
    }

    @Override
    public void initData() {
        mWebView.loadUrl("https://cms.example/demo//web/GJSB_SZB/2016-12/08/7875.html");
    }

    // 页面通过 szbListner 回调，打开报纸详情
    @JavascriptInterface
    public void getInfo(String msg){
        LogUtils.e("getInfo-->"+msg);
        // The message must be a JSON object with "title" and "url" string fields. This method runs
        // on the WebView's JavaScript bridge thread, not the main thread.
        JSONObject jsonObject = FjsonUtil.parseObject(msg);
        String title = jsonObject.getString("title");
        String url = jsonObject.getString("url");
        LogUtils.e("title-->"+title);
        LogUtils.e("url-->"+url);
        PageCtrl.start2NewsPagerDetailActivity(activity, url, title);
    }
}
