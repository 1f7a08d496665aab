/*
 * Hosts a BaseWebview page whose URL and title come from the launching Intent, and handles a
 * real-name authentication flow around it. initView sets up the toolbar, loading GIF and webview
 * clients. initData relies on myUrl and those clients, so initView must run first. initData then
 * loads either the plain URL or, for type 10, an auth page built from an app id or phone number.
 * The webview posts the auth result to mHandler, which saves it and reports it to the server,
 * while the back key, the back and close buttons and onDestroy clear web data.
 */
package com.belvaren.cloud.linfen.module.service.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belvaren.cloud.linfen.R;
import com.belvaren.cloud.linfen.app.ToolBarActivity;
import com.belvaren.cloud.linfen.model.news.NewsListEntity;
import com.belvaren.cloud.linfen.module.news.view.BaseWebview;
import com.belvaren.cloud.linfen.net.Factory;
import com.belvaren.cloud.linfen.utils.LogUtils;
import com.belvaren.cloud.linfen.utils.ParamUtils;
import com.tencent.smtt.sdk.CookieManager;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import java.util.HashMap;
import java.util.Map;

import pl.droidsonroids.gif.GifImageView;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class FuwuWebviewActivity extends ToolBarActivity {

    /**
     * Sent only with the first page load in initData; links followed later in
     * shouldOverrideUrlLoading are loaded without them.
     */
    private Map<String, String> extraHeaders = new HashMap<>();
    /**
     * Request codes matched in onActivityResult: FILECHOOSER_RESULTCODE feeds the single-Uri
     * callback mUploadMessage, and REQUEST_SELECT_FILE feeds the multi-Uri uploadMessage.
     */
    public final static int FILECHOOSER_RESULTCODE = 1;
    public final static int REQUEST_SELECT_FILE = 100;
    public ValueCallback<Uri> mUploadMessage;
    public ValueCallback<Uri[]> uploadMessage;
    BaseWebview webView;

    private String myUrl;

    @Override
    public void initView() {
        setToolBarVisiable(true);
        closed.setVisibility(View.VISIBLE);
        loading_img_id.setVisibility(View.VISIBLE);
        myUrl = getIntent().getStringExtra("url");
        String title = getIntent().getStringExtra("title");
        title_toolbar.setText(title);

        initWebview();

    }

    @Override
    public void initData() {
        extraHeaders.put("Referer", "https://referer.example/");
        int type = getIntent().getIntExtra("type", 0);

        //实名认证
        String authUrl;
        // For type 10 the url extra is used as the type parameter of the auth page, not as a page.
        // The user's own app id wins over the one saved by reportIdCardAuth, and with neither the
        // user's mobile number is sent instead.
        if (type == 10) {
            String appid = "";
            if (!TextUtils.isEmpty(spu.getUser().getUserappid())) {
                appid = spu.getUser().getUserappid();
            } else {
                appid = spu.getAuthAppId();
            }

            if (!TextUtils.isEmpty(appid)) {
                authUrl = "http://gov-service.example:8090/linfenshi_zwt_v2/yhzx/dtdl/dtdl.jsp?type=" + myUrl + "&userappid=" + appid;
            } else {
                authUrl = "http://gov-service.example:8090/linfenshi_zwt_v2/yhzx/dtdl/dtdl.jsp?type=" + myUrl + "&phone=" + spu.getUser().getMobile();
            }
            LogUtils.d("reportIdCardAuth", authUrl);

            webView.loadUrl(authUrl, extraHeaders);

        }
        //正常的网页
        else {
            webView.loadUrl(myUrl, extraHeaders);
        }

    }

    /**
     * Bound to the main looper, so reportIdCardAuth and the UI work it starts run on the UI
     * thread. Only message 281 is handled; its result sits under the key auth_result.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 281) {
                String auth_result = msg.getData().getString("auth_result");
                reportIdCardAuth(auth_result);
            }
        }
    };

    /**
     * 将用户实名认证信息上报
     */
    private void reportIdCardAuth(String result) {

        // Saved before the upload, so later type 10 loads without a user app id reuse it even if
        // the report fails.
        spu.setAuthAppId(result);

        Map<String, String> map = new HashMap<>();
        map.put("userappid", result);
        // uid is added only when a user is stored.
        if (spu.getUser() != null) {
            map.put("uid", spu.getUser().getUid());
        }
        // The request runs on the io scheduler and its result comes back on the main thread. On
        // error, this method is called again with the same result, which saves it again and
        // resends it.
        Factory.provideHttpService().authIdCard(ParamUtils.getRequestParam(map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        result1 -> reportIdCardSuccess(result1),
                        e -> {
                            reportIdCardAuth(result);
                            LogUtils.d(e.getMessage());
                        }
                );
    }


    private void reportIdCardSuccess(NewsListEntity result) {
        // Only code "200" is logged; any other code is ignored.
        if ("200".equals(result.code)) {
            Log.d("reportIdCardAuth", "上报成功");
        }
    }


    private void initWebview() {

        webView.setHandler(mHandler);

        // Downloads are handed to whatever app handles a VIEW intent for the URL.
        webView.setDownloadListener((url, userAgent, contentDisposition, mimetype, contentLength) -> {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        });
        webView.setWebViewClient(new WebViewClient() {


            @Override

            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (url == null) return false;

                // app schemes are handed to the system, everything else stays in the webview
                if (url.startsWith("weixin://wap/pay?")
                        || url.startsWith("weixin://")
                        || url.startsWith("alipays://")
                        || url.startsWith("mailto://")
                        || url.startsWith("tel:")
                        || url.startsWith("dianping://")) {
                    // A missing handler app is only logged, yet true is still returned, so the
                    // webview never tries to load the scheme itself.
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    try {
                        startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        LogUtils.d(e.getMessage());
                    }
                    return true;
                }
                // Returning true after loading it here keeps navigation inside this webview.
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // loading_img_id is null once the binding is cleared, so a late page finish must
                // not touch it.
                if (loading_img_id != null) {
                    loading_img_id.setVisibility(View.GONE);
                }

            }
        });

    }

    @Override
    public int setMyContentView() {
        return R.layout.activity_webview;
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode,
                                 Intent intent) {
        if (requestCode == FILECHOOSER_RESULTCODE) {
            if (null == mUploadMessage) return;

            // The single-Uri callback gets null when the chooser was cancelled or returned no
            // Intent.
            Uri result = intent == null || resultCode != RESULT_OK ? null
                    : intent.getData();

            mUploadMessage.onReceiveValue(result);

            // Each callback is nulled after one delivery, so a stale callback is not answered
            // twice.
            mUploadMessage = null;
        }
        else if (requestCode == REQUEST_SELECT_FILE) {
            if (uploadMessage == null) return;

            // parseResult turns the result code and Intent into the Uri array the multi-select
            // callback expects.
            uploadMessage.onReceiveValue(WebChromeClient.FileChooserParams.parseResult(resultCode, intent));
            uploadMessage = null;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back steps through web history while there is any. On the first page it clears web data
        // and leaves the activity, and both branches consume the key.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
            webView.goBack();
            return true;
        }

        if ((keyCode == KeyEvent.KEYCODE_BACK) && !webView.canGoBack()) {
            clearWebData();
            this.onBackPressed();
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    TextView title_toolbar;
    RelativeLayout rlContent;
    RelativeLayout closed;
    GifImageView loading_img_id;

    /**
     * Close always clears web data and ends in onBackPressed. Back steps back in the web history
     * when there is one, and otherwise does the same as close.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_back: {
                if (webView != null && webView.canGoBack()) {
                    webView.goBack();
                    return;
                } else {
                    clearWebData();
                }
            }
            break;
            case R.id.closed: {
                clearWebData();
            }
            break;
        }
        // Also reached for any other view id, so such a click finishes the activity without
        // clearing data.
        onBackPressed();
    }


    private void clearWebData() {
        webView.clearCache(true);
        webView.clearHistory();
        webView.clearFormData();

        // setAcceptCookie(true) keeps cookies enabled for later pages while removing session
        // cookies and then all stored cookies.
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        cookieManager.removeSessionCookie();
        cookieManager.removeAllCookie();
    }

    @Override
    protected void onDestroy() {
        // webView is nulled after destroy, so the null check in onClick sees it as gone.
        if (webView != null) {
            webView.clearHistory();
            webView.clearFormData();
            webView.clearCache(true);
            webView.destroy();
            webView = null;
        }
        if (rlContent != null) {
            rlContent.removeAllViews();
        }
        super.onDestroy();
        // Pending messages, such as an undelivered auth result, are removed so reportIdCardAuth
        // does not run after destruction.
        mHandler.removeCallbacksAndMessages(null);
        mHandler = null;
    }
}
