/*
 * Wraps a BaseWebview from view_my_webview together with a loading GIF and an error panel, all
 * built in the constructor. The given handler is passed to the web view's JavaScript bridge, and
 * the saved news text size is applied at setup. getView starts loading a URL and returns the root.
 * The GIF hides when a page finishes, and a load error swaps the web view for the error panel and
 * calls hidewhile404.hide so the host can react. resize sets the web view's height on the UI
 * thread.
 */
package com.belvaren.cloud.linfen.module.news.view;

import android.app.Activity;
import android.graphics.Picture;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belvaren.cloud.linfen.R;
import com.belvaren.cloud.linfen.utils.LogUtils;
import com.belvaren.cloud.linfen.utils.SPUtil;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import pl.droidsonroids.gif.GifImageView;

public class MyWebView implements View.OnClickListener {
    private BaseWebview webview;
    private View root;

    private Activity mActivity;
    private GifImageView loading_img_id;

    private Boolean isPicture = false;
    private hidewhile404 myhide;
    private Handler handler;
    private RelativeLayout webview_root;

    public static MyWebView instance(Activity mActivity, hidewhile404 myhide, Handler handler) {
        return new MyWebView(mActivity, myhide, handler);
    }

    public MyWebView(Activity mActivity, hidewhile404 myhide, Handler handler) {
        super();
        this.myhide = myhide;
        this.mActivity = mActivity;
        this.handler = handler;
        initView();
    }

    public String getWebviewUrl() {
        return webview.getUrl();
    }

    public boolean canGoBack() {
        return webview.canGoBack();
    }

    public void goback() {
        // Guarded, so calling this at the start of history does nothing.
        if (webview.canGoBack())
            webview.goBack();
    }

    public View getView(String url) {
        // The loading GIF is reset on every load; onPageFinished hides it again.
        loading_img_id.setImageResource(R.drawable.loading);
        LogUtils.i("url5-->" + url);

        webview.loadUrl(url);
        return root;
    }

    public BaseWebview getWebview() {
        return webview;
    }

    private LinearLayout ll_404_id;

    private void initView() {
        int textSize = SPUtil.getInstance().getNewsDetailTextSize();
        root = mActivity.getLayoutInflater().inflate(R.layout.view_my_webview, null);
        webview_root = root.findViewById(R.id.webview_root);
        webview = root.findViewById(R.id.webview_id);
        ll_404_id = root.findViewById(R.id.ll_404_id);
        loading_img_id = root.findViewById(R.id.loading_img_id);
        TextView refresh_id = root.findViewById(R.id.refresh_id);
        TextView error_id = root.findViewById(R.id.error_id);

        refresh_id.setOnClickListener(this);
        error_id.setOnClickListener(this);

        // Done during setup so the bridge is registered before getView loads any page.
        webview.setHandler(handler);
        // Remembers the last content height and returns early when it has not changed; it has no
        // other effect.
        webview.setPictureListener(new WebView.PictureListener() {
            int previousHeight;

            @Override
            public void onNewPicture(WebView webView, Picture picture) {
                int currentHeight = webView.getContentHeight();
                if (previousHeight == currentHeight) {
                    return;
                }
                previousHeight = currentHeight;
            }
        });
        // The size comes from SPUtil; values other than 12, 14, 16, 18 or 20 fall back to 100%
        // zoom.
        webview.setWebViewTextSize(textSize);
        webview.setWebViewClient(new MyWebViewClient());
        webview.setWebChromeClient(new WebChromeClient());
    }

    // 改变webview大小
    public void resize(float height, final int tabBarHeight) {
        // Posted to the UI thread so callers on any thread can change the layout.
        mActivity.runOnUiThread(() -> {
            RelativeLayout.LayoutParams layoutParams;
            // For one hard-coded page URL, the height fills the screen minus tabBarHeight and the
            // status bar, for example 1920 − 150 − 63 = 1707 px. Otherwise height is treated as
            // dp, so 500 at density 3.0 gives 1500 px. The width is always the full screen width.
            if (!TextUtils.isEmpty(webview.getUrl()) && webview.getUrl().equals("https://h.eqxiu.com/s/afhdH9pv?bt=yxy")) {
                int resourceId = mActivity.getResources().getIdentifier("status_bar_height", "dimen", "android");
                int statusBarHeight = mActivity.getResources().getDimensionPixelSize(resourceId);
                layoutParams = new RelativeLayout.LayoutParams(mActivity.getResources().getDisplayMetrics().widthPixels, mActivity.getResources().getDisplayMetrics().heightPixels - tabBarHeight - statusBarHeight);
            } else {
                layoutParams = new RelativeLayout.LayoutParams(mActivity.getResources().getDisplayMetrics().widthPixels, (int) (height * mActivity.getResources().getDisplayMetrics().density));
            }

            webview.setLayoutParams(layoutParams);
        });
    }


    @Override
    public void onClick(View v) {

        // Only refresh_id triggers a reload; error_id has this listener but matches no branch.
        if (v.getId() == R.id.refresh_id) {
            webview.reload();
        }
    }

    private class MyWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Returning false lets the web view load every URL itself, so navigation stays inside
            // it.
            return false;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            loading_img_id.setVisibility(View.GONE);
            super.onPageFinished(view, url);
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
            ll_404_id.setVisibility(View.VISIBLE);
            webview.setVisibility(View.GONE);
            myhide.hide();
        }
    }


    /**
     * Callback that lets the host react when a page fails to load.
     */
    public interface hidewhile404 {
        public void hide();
    }
}
