/*
 * Shows a digital newspaper page in a WebView and lets the page and the app talk to each other.
 * initView reads the "url" extra, sets up the WebView and registers this activity as the
 * JavaScript object "szbListner". initData then loads that url, so it relies on initView having
 * run first. The page calls getInfo with JSON to open a detail screen. Back navigation and the
 * share button both work from the WebView's current URL.
 */
package com.belvaren.cloud.linfen.module.hudong.activity;

import android.graphics.Bitmap;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.belvaren.cloud.linfen.R;
import com.belvaren.cloud.linfen.app.ToolBarActivity;
import com.belvaren.cloud.linfen.utils.FjsonUtil;
import com.belvaren.cloud.linfen.utils.LogUtils;
import com.belvaren.cloud.linfen.utils.PageCtrl;
import com.belvaren.cloud.linfen.wxapi.ComMonShareDialog;

public class NewspagerActivity extends ToolBarActivity {
    @BindView(R.id.webview_news_szb)
    WebView mWebView;
    @BindView(R.id.img_activity_back)
    ImageView img_activity_back;
    @BindView(R.id.img_web_back)
    ImageView img_web_back;
    @BindView(R.id.img_share_newspaper)
    ImageView img_share_newspaper;
    @BindView(R.id.title_toolbar)
    TextView tv_title;
    @BindView(R.id.ll_back)
    LinearLayout ll_back;
    private String url;

    @Override
    public int setMyContentView() {
        return R.layout.activity_newspager_detail;
    }

    @Override
    public void initView() {
        setToolBarVisiable(true);
        tv_title.setText("数字报");
        ll_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });


        // Stored in a field so that initData can load it later.
        url = getIntent().getStringExtra("url");


        WebSettings settings = mWebView.getSettings();

        String ua = settings.getUserAgentString();
        LogUtils.i("ua-->" + ua);
        // Adds a marker to whatever user agent the WebView reports, so the server can tell the
        // request comes from this app; the log lines before and after show the change.
        settings.setUserAgentString(settings.getUserAgentString() + "; gxrbapp/");


        LogUtils.i("ua-->" + settings.getUserAgentString());

        settings.setSavePassword(false);
        settings.setJavaScriptEnabled(true);//设置WebView是否支持Javascript
        settings.setDomStorageEnabled(true);//启用DOM存储

        settings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        // Pages are always fetched from the network, even though app cache is turned on below.
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        settings.setAppCacheEnabled(true);
        // Exposes this activity's @JavascriptInterface methods, which means only getInfo, to page
        // scripts as window.szbListner.
        mWebView.addJavascriptInterface(this, "szbListner");
        mWebView.setVerticalScrollBarEnabled(false);

        mWebView.setWebViewClient(new WebViewClient() {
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
    public void onBackPressed() {
        // Steps back in WebView history only while the current URL contains "date"; on any other
        // page the activity closes, even when history exists.
        if (mWebView.canGoBack() && mWebView.getUrl().contains("date")) {
            mWebView.goBack();
        } else {
            finish();
        }
    }

    @OnClick({
            R.id.img_activity_back,
            R.id.img_web_back,
            R.id.img_share_newspaper})
    public void dobackorshare(View view) {
        switch (view.getId()) {
            case R.id.img_activity_back:
                finish();
                break;
            case R.id.img_web_back:
                onBackPressed();
                break;
            case R.id.img_share_newspaper:
                // Title and link are read from the WebView when the button is clicked, so the page
                // currently shown is the one shared.
                ComMonShareDialog dialog = new ComMonShareDialog.Builder(mContext)
                        .setTitle(mWebView.getTitle())
                        .setText("")//这里分享会有弹框显示描述，不需要描述就写空
                        .setLink(mWebView.getUrl())
                        .setImgUrl("http://static.news.example/files/download/logo.png")
                        .create();
                if (!dialog.isShowing()) {
                    dialog.show();
                }


                break;
        }
    }

    @Override
    public void initData() {
        mWebView.loadUrl(url);
    }


    @JavascriptInterface
    public void getInfo(String info) {
        LogUtils.e("getInfo-->" + info);
        JSONObject jsonObject = FjsonUtil.parseObject(info);
        String title = jsonObject.getString("title");
        // This local variable hides the field, so the url loaded by initData stays unchanged.
        String url = jsonObject.getString("url");
        LogUtils.e("title-->" + title);
        LogUtils.e("url-->" + url);

        PageCtrl.start2NewsPagerDetailActivity(activity, url, title);

    }
}
