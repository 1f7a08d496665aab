/*
 * Shows one newspaper article URL in a WebView behind its own top bar with back, font-size and
 * share actions, and hides the inherited toolbar. The URL and title come from intent extras stored
 * under SZB_URL and SZB_TITLE. Text size is applied by running the page script function size(n),
 * using the stored preference after each page load. When a FontSizeEvent arrives, the new size is
 * stored and applied straight away.
 */
package com.belvaren.cloud.linfen.module.news.activity;

import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.belvaren.cloud.linfen.R;
import com.belvaren.cloud.linfen.app.ToolBarActivity;
import com.belvaren.cloud.linfen.custorm.ChangeTextFontSizeDialog;
import com.belvaren.cloud.linfen.model.event.FontSizeEvent;
import com.belvaren.cloud.linfen.utils.LogUtils;
import com.belvaren.cloud.linfen.wxapi.ComMonShareDialog;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NewsSzbDetailActivity extends ToolBarActivity {
    /**
     * Callers must put the extras under these exact keys, or mTitle and mUrl are null.
     */
    public static final String SZB_TITLE = "SZBTITLEE";
    public static final String SZB_URL = "SZBuRL";

    TextView title_toolbar;

    Toolbar toolbar;

    AppBarLayout top_view;

    WebView mWebview;
    private String mUrl;
    private boolean mIsLoadError = false;
    private String mTitle;

    @Override
    protected void onDestroy() {
        // Releases the WebView before the activity is torn down; the null check covers a field
        // that was never assigned.
        if (null != mWebview) {
            mWebview.destroy();
        }
        super.onDestroy();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // These fields are used right after super.onCreate, so the base class has to bind the
        // views there.
        title_toolbar.setVisibility(View.GONE);
        toolbar.setVisibility(View.GONE);
        setToolBarVisiable(false);
        top_view.setVisibility(View.GONE);
        init();
    }

    private void init() {
        WebSettings settings = mWebview.getSettings();
        settings.setSavePassword(false);
        settings.setJavaScriptEnabled(true);
        mWebview.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Runs after every finished load, including links followed inside the page, so the
                // stored size is reapplied each time.
                mWebview.loadUrl("javascript:size(" + spu.getNewsPaperTextSize() + ")");
            }
        });

        mUrl = getIntent().getStringExtra(SZB_URL);
        mTitle = getIntent().getStringExtra(SZB_TITLE);
        mWebview.loadUrl(mUrl);

    }

    // 顶部按钮：返回、字号、分享
    public void doclick(View view) {
        // Acts only on the three ids below; clicks from any other view are ignored.
        switch (view.getId()) {
            case R.id.ll_back_2:
                finish();
                break;
            case R.id.newpaper_top_textfont:
                // canceled does nothing; this screen reacts to a size change only through
                // onEventMainThread.
                new ChangeTextFontSizeDialog(this, 2) {
                    @Override
                    public void canceled() {
                    }
                }.show();
                break;
            case R.id.newspaper_top_share:
                // Shares the WebView's current URL, which can differ from mUrl after in-page
                // navigation, while the title stays mTitle.
                String url = mWebview.getUrl();
                final ComMonShareDialog dialog = new ComMonShareDialog.Builder(mContext)
                        .setTitle(mTitle)
                        .setText("")
                        .setLink(url)
                        .setImgUrl("http://static.news.example/files/download/logo.png")
                        .create();
                // Shows the freshly built dialog only if it is not already showing.
                if (!dialog.isShowing()) {
                    dialog.show();
                }
                break;
        }
    }

    //当订阅者所在线程为MAIN时（事件处理将在主线程中执行），
    // 如果事件是从主线程中发送的事件处理函数中将直接执行。
    // 这种情况下要注意不要执行耗时操作，因为会阻塞发送线程。
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(FontSizeEvent event) {
        // Delivered on the main thread only while this object is registered with EventBus.
        LogUtils.e("fontsize changed:" + event.getFontSize());
        // The size is stored first, so later page loads pick it up in onPageFinished.
        spu.setNewsPaperTextSize(event.getFontSize());
        mWebview.loadUrl("javascript:size(" + event.getFontSize() + ")");
    }

    @Override
    public int setMyContentView() {
        return R.layout.activity_news_szb_detial;
    }
}
