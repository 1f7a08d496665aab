/*
 * Wraps a BaseWebview in an inflated layout that also holds a loading GIF and an error panel, and
 * sizes the web view to fit its page content. The constructor inflates and wires everything.
 * getView(url) then starts loading and returns the root for the caller to place. The GIF stays
 * visible until the client hides it when the page finishes; on a load error the client swaps in
 * the error panel and calls the hidewhile404 listener. Whenever the content height changes or a
 * page finishes, injected JavaScript passes document.body.scrollHeight to the object named by the
 * weblistener string, and resize applies that height.
 */
package com.belvaren.cloud.linfen.module.news.view;

import android.app.Activity;
import android.graphics.Picture;
import android.os.Handler;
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

/**
 * 自定义webview 供新闻详情等加载html文件使用
 */

public class MyWebView_DYH implements View.OnClickListener {
    /**
     * Static factory equivalent to the constructor; the view is fully inflated and wired when it
     * returns.
     */
    public static MyWebView_DYH instance(Activity context, hidewhile404 lis, Handler handler) {
        return new MyWebView_DYH(context, lis, handler);
    }

    public String getWebviewUrl() {
        return webview.getUrl();
    }

    public boolean canGoBack() {
        return webview.canGoBack();
    }

    /**
     * Does nothing when there is no history, so callers may call it unconditionally.
     */
    public void goback() {
        if (webview.canGoBack())
            webview.goBack();
    }

    private Activity mActivity;

    private View root;
    private RelativeLayout webview_root;
    private BaseWebview webview;
    private LinearLayout ll_404_id;
    private GifImageView loading_img_id;
    /**
     * Notified only from onReceivedError, so the owner can hide its own surrounding content when
     * the page fails.
     */
    private hidewhile404 myhide;
    private Handler handler;

    public MyWebView_DYH(Activity context, hidewhile404 lis, Handler handler) {
        this.myhide = lis;
        this.mActivity = context;
        this.handler = handler;
        initView();
    }

    /**
     * Resets the loading image before each load. The same root View is returned on every call, so
     * it can be added to a parent only once.
     */
    public View getView(String url) {
        loading_img_id.setImageResource(R.drawable.loading);
        LogUtils.i("url5-->" + url);
        webview.loadUrl(url);
        return root;
    }

    public BaseWebview getWebview() {
        return webview;
    }

    /**
     * The layout is inflated without a parent, so the root's layout params come from whoever adds
     * it.
     */
    private void initView() {
        int textsize = SPUtil.getInstance().getNewsDetailTextSize();
        root = mActivity.getLayoutInflater().inflate(R.layout.view_my_webview, null);
        webview_root = root.findViewById(R.id.webview_root);
        webview = root.findViewById(R.id.webview_id);
        ll_404_id = root.findViewById(R.id.ll_404_id);
        loading_img_id = root.findViewById(R.id.loading_img_id);
        TextView refresh_id = root.findViewById(R.id.refresh_id);
        TextView error_id = root.findViewById(R.id.error_id);
        refresh_id.setOnClickListener(this);
        error_id.setOnClickListener(this);
        webview.setHandler(handler);
        webview.setPictureListener(new WebView.PictureListener() {
            // Starts at 0, so a first picture whose content height is zero sends no resize call.
            int previousHeight;

            @Override
            public void onNewPicture(WebView webView, Picture picture) {
                int currentHeight = webView.getContentHeight();

                // Pictures arrive repeatedly while the page renders. Comparing with the last
                // height injects JavaScript only on a real change, so heights 800, 800, 1200
                // produce two calls, for 800 and 1200.
                if (previousHeight == currentHeight) {
                    return;
                }

                previousHeight = currentHeight;
                LogUtils.e("WebView height" + currentHeight);

                // The injected script calls resize on the object named by the weblistener string,
                // passing the DOM scroll height in CSS pixels.
                webView.loadUrl("javascript:" + mActivity.getString(R.string.weblistener) + ".resize(document.body.scrollHeight)");
            }
        });
        webview.setWebViewTextSize(textsize);
        webview.setWebViewClient(new MyWebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                // Reports the final height once loading completes, then lets MyWebViewClient hide
                // the loading image.
                view.loadUrl("javascript:" + mActivity.getString(R.string.weblistener) + ".resize(document.body.scrollHeight)");
                super.onPageFinished(view, url);
            }
        });
        webview.setWebChromeClient(new WebChromeClient());
    }

    /**
     * Posts to the UI thread, so it can be called from any thread. Width is always the full screen
     * width, and the CSS height is scaled by density: 600 at density 3.0 gives 1800 px, with any
     * fraction dropped by the int cast.
     */
    public void resize(float height) {
        mActivity.runOnUiThread(() -> {
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(mActivity.getResources().getDisplayMetrics().widthPixels, (int) (height * mActivity.getResources().getDisplayMetrics().density));
            webview.setLayoutParams(params);
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.refresh_id:
                // Undoes the swap made in onReceivedError and reloads the current URL; the
                // listener's hide is not reversed here.
                ll_404_id.setVisibility(View.GONE);
                webview.setVisibility(View.VISIBLE);
                webview.reload();
                break;
        }
    }

    private class MyWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Every link loads in this same web view instead of leaving it, which builds the
            // history that canGoBack and goback use.
            view.loadUrl(url);
            return true;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            loading_img_id.setVisibility(View.GONE);
            super.onPageFinished(view, url);
        }

        @Override
        public void onReceivedError(WebView view, int i, String s, String s1) {
            super.onReceivedError(view, i, s, s1);
            // The error panel replaces the web view rather than overlaying it, and the listener is
            // told after the swap.
            ll_404_id.setVisibility(View.VISIBLE);
            webview.setVisibility(View.GONE);
            myhide.hide();
        }
    }

    /**
     * Implemented by the owner to react when a load error replaces the page with the error panel.
     */
    public interface hidewhile404 {
        void hide();
    }
}
