/*
 * Shows one news article in a web view. The news item passed in the launching intent supplies an
 * id, a detail request runs on an IO thread, and on the main thread the returned URL is loaded
 * into the web view. A loading animation is shown at start and at each page start, and hidden once
 * page progress reaches 95. When the page plays video fullscreen, the chrome client moves the
 * video view into a separate container and flips the screen orientation. The configuration
 * callback then switches the window's fullscreen flags to match.
 */
package com.belvaren.cloud.linfen.module.news.activity;

import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.belvaren.cloud.linfen.R;
import com.belvaren.cloud.linfen.app.ToolBarActivity;
import com.belvaren.cloud.linfen.model.news.NewsBean;
import com.belvaren.cloud.linfen.module.jhxt.JHXTStatusUtils;
import com.belvaren.cloud.linfen.module.news.view.BaseWebview;
import com.belvaren.cloud.linfen.module.zhoukouhao.model.DYHNewsDetailBean;
import com.belvaren.cloud.linfen.net.Factory;
import com.belvaren.cloud.linfen.utils.LogUtils;
import com.belvaren.cloud.linfen.utils.ParamUtils;
import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import java.util.HashMap;
import java.util.Map;

import butterknife.BindView;
import butterknife.OnClick;
import pl.droidsonroids.gif.GifImageView;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;


public class NewsHtmlActivity_DYH extends ToolBarActivity {

    @BindView(R.id.webview_id)
    BaseWebview mywebview;
    @BindView(R.id.flVideoContainer)
    FrameLayout flVideoContainer;
    @BindView(R.id.closed)
    RelativeLayout closed;

    @BindView(R.id.loading_img_id)
    GifImageView loading_img_id;

    /**
     * Article detail from the server. It stays null until a response with code "200" arrives, and
     * setNewsData does nothing while it is null.
     */
    private DYHNewsDetailBean ndb;
    /**
     * News item read from the "newbean" intent extra. getNewsDetails dereferences it without a
     * null check, so the launching intent must carry it.
     */
    private NewsBean nb;

    @Override
    public void initView() {
        super.initView();
        setToolBarVisiable(true);
        closed.setVisibility(View.VISIBLE);
        loading_img_id.setVisibility(View.VISIBLE);
    }

    @Override
    public void initData() {
        // Both clients are attached before the detail request starts, so the URL it later loads is
        // handled by them.
        mywebview.setWebChromeClient(new NewsHtmlActivity_DYH.MyWebChromeClient());
        mywebview.setWebViewClient(new NewsHtmlActivity_DYH.MyWebViewClient());
        nb = (NewsBean) getIntent().getSerializableExtra("newbean");
        getNewsDetails();
    }

    /**
     * The close button always finishes. The back button first steps back through the web view's
     * own history and finishes only when there is no earlier page.
     */
    @OnClick({R.id.closed, R.id.ll_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.closed:
                finish();
                break;
            case R.id.ll_back:
                if (mywebview != null && mywebview.canGoBack()) {
                    mywebview.goBack();
                } else {
                    finish();
                }
                break;
        }
    }

    private void getNewsDetails() {
        LogUtils.i("nid-->" + nb.getNid());
        Map<String, String> map = new HashMap<>();
        // uid is sent only for a logged-in user; nid is always sent.
        if (spu.getUser() != null) {
            map.put("uid", spu.getUser().getUid());
        }
        map.put("nid", nb.getNid());
        Factory.provideHttpService()
                .getNewsDetailDYH(ParamUtils.getRequestParam(map))
                .onBackpressureBuffer()
                .subscribeOn(Schedulers.io())
                .filter(entity -> {
                    // Only code "200" passes. Any other code is dropped here, so the subscriber
                    // never runs, no URL is loaded and the loading animation from initView stays
                    // visible.
                    LogUtils.i("detail-->" + entity.code);
                    if ("200".equals(entity.code)) {
                        LogUtils.i("200-->成功");
                        return true;
                    } else {
                        LogUtils.i("200失败");
                        return false;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(entity -> {
                    // Runs on the main thread because of observeOn, so the web view can be used
                    // directly.
                    ndb = entity.data;
                    setNewsData();
                    // Records a view of this article once its detail has arrived and the load has
                    // been started.
                    JHXTStatusUtils.addView_JHXT(ndb.getNid(),"4");
                }, e -> {
                    // Errors are only logged; the page shows nothing for them.
                    LogUtils.i("detail-->throwable-->" + e);
                });
    }

    private void setNewsData() {
        if (ndb == null) return;
        String url = ndb.getUrl();
        mywebview.loadUrl(url);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Landscape is treated as fullscreen video: FLAG_FORCE_NOT_FULLSCREEN is cleared before
        // FLAG_FULLSCREEN is added, because the former overrides the latter. Portrait reverses
        // both flags.
        switch (newConfig.orientation) {
            case Configuration.ORIENTATION_LANDSCAPE:
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                break;
            case Configuration.ORIENTATION_PORTRAIT:
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
                break;
        }
    }

    private void fullScreen() {
        // Each call flips the current orientation, so entering and then leaving video fullscreen
        // turns the screen one way and back again.
        if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            LogUtils.e("ToVmp:横屏");
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            LogUtils.e("ToVmp:竖屏");
        }

    }

    private class MyWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView webview, String s) {
            webview.loadUrl(s);
            return true;
        }

        @Override
        public void onPageFinished(WebView webview, String s) {
            super.onPageFinished(webview, s);
        }

        @Override
        public void onPageStarted(WebView webview, String s, Bitmap bitmap) {
            super.onPageStarted(webview, s, bitmap);
            // Shows the animation again for each new page, such as after following a link;
            // onProgressChanged hides it.
            loading_img_id.setVisibility(View.VISIBLE);
        }
    }

    public class MyWebChromeClient extends WebChromeClient {
        IX5WebChromeClient.CustomViewCallback mCallback;

        public MyWebChromeClient() {

        }

        @Override
        public void onShowCustomView(View view, IX5WebChromeClient.CustomViewCallback callback) {
            Log.i("ToVmp", "onShowCustomView");
            fullScreen();
            mywebview.setVisibility(View.GONE);
            flVideoContainer.setVisibility(View.VISIBLE);
            flVideoContainer.addView(view);
            mCallback = callback;
            super.onShowCustomView(view, callback);
        }

        @Override
        public void onHideCustomView() {
            Log.i("ToVmp", "onHideCustomView");
            // Calling fullScreen again flips back, because the orientation is now landscape.
            fullScreen();
            mywebview.setVisibility(View.VISIBLE);
            flVideoContainer.setVisibility(View.GONE);
            flVideoContainer.removeAllViews();
            super.onHideCustomView();
        }

        @Override
        public void onProgressChanged(WebView view, int progress) {
            super.onProgressChanged(view, progress);
            // The 95 threshold hides the animation slightly before the load reports 100. The
            // isFinishing check keeps it from touching the views of a closing activity.
            if (progress >= 95 && !activity.isFinishing()) {
                loading_img_id.setVisibility(View.GONE);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mywebview != null) {
            // destroy releases the web view's resources once the activity is gone; the null check
            // covers a web view that was never bound.
            mywebview.destroy();
        }
    }

    @Override
    public int setMyContentView() {
        return R.layout.activity_newshtml;
    }
}
