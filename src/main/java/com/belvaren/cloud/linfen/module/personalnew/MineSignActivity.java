/*
 * Shows a fixed task page in a web view under a toolbar, with a back button. initView wires the
 * back button, the handler and the web clients, then loads the page. The back button steps back
 * through the web view's history and leaves the activity only when none is left.
 */
package com.belvaren.cloud.linfen.module.personalnew;

import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import butterknife.BindView;

import com.belvaren.cloud.linfen.R;
import com.belvaren.cloud.linfen.app.ToolBarActivity_primarytop;
import com.belvaren.cloud.linfen.module.news.view.BaseWebview;
import com.belvaren.cloud.linfen.utils.GsonUtils;
import com.belvaren.cloud.linfen.utils.LogUtils;
import com.tencent.smtt.export.external.interfaces.ConsoleMessage;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

/**
 *
 * 签到
 */
public class MineSignActivity extends ToolBarActivity_primarytop {
    @BindView(R.id.webview_id)
    BaseWebview webview;
    @BindView(R.id.img_back_id)
    ImageView ivBack;
    /**
     * Bound to the main looper whatever thread creates it, and handed to the web view.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper()) {};

    @Override
    public int setMyContentView() {
        return R.layout.activity_mine_sign;
    }


    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        mImmersionBar.statusBarColor(R.color.white);
        ivBack.setOnClickListener(view -> gobackAction());
        webview.setHandler(mHandler);
        // This client logs each console message as JSON; the setWebChromeClient call further down
        // replaces it with one that only handles titles.
        webview.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
                LogUtils.d(GsonUtils.GsonString(consoleMessage));
                return super.onConsoleMessage(consoleMessage);
            }
        });
        webview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
        webview.loadUrl("http://static.news-portal.example/files/jhxt/html/store/taskCenter.html");
        webview.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                // Each page's title becomes the toolbar title.
                MineSignActivity.this.setTvTitle(title);
            }
        });
    }
    private void gobackAction()
    {
        // With no view or no history, as on the first page, the activity handles back itself;
        // otherwise the web view moves back one page.
        if ((webview == null) || (!webview.canGoBack()))
        {
            onBackPressed();
            return;
        }
        webview.goBack();
    }

}
