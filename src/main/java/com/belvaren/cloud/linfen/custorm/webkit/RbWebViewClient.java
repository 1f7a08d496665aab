/*
 * Base WebViewClient that stops pages with certificate errors and shows or hides a
 * subclass-supplied progress bar around each page load. On an SSL error it shows a dialog that
 * cannot be dismissed, whose OK button cancels the load, so the page does not proceed past the
 * error. onPageStarted makes the bar visible and onPageFinished hides it. The bar comes from the
 * abstract getProgressBar, which may return null.
 */
package com.belvaren.cloud.linfen.custorm.webkit;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public abstract class RbWebViewClient extends WebViewClient {

    private Activity act;

    public RbWebViewClient(Activity activity) {
        this.act = activity;
    }

    @Override
    public void onReceivedSslError(WebView view, final SslErrorHandler handler, SslError error) {
        // The activity is needed here as the dialog's context.
        AlertDialog.Builder builder = new AlertDialog.Builder(act);
        builder.setMessage("网站证书验证失败，已停止加载该页面");
        builder.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface d, int which) {
                // Cancelling tells WebView not to load the resource; proceed is never called.
                handler.cancel();
            }
        });
        //设置对话框是不可以取消的
        final AlertDialog dialog = builder.create();
        // With cancel disabled, the OK button is the only way out, and that button is what cancels
        // the handler.
        dialog.setCancelable(false);
        dialog.show();
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        RbLineProgressBar progressBar = getProgressBar();
        if (progressBar != null) {
            progressBar.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        RbLineProgressBar progressBar = getProgressBar();
        if (progressBar != null) {
            progressBar.setVisibility(View.GONE);
        }
    }

    /**
     * Subclasses return the bar to toggle, or null to skip it.
     */
    protected abstract RbLineProgressBar getProgressBar();
}
