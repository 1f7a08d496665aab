/*
 * Links WebView chrome events to the hosting activity: page-load progress is copied into an
 * optional progress bar, and a page's file-input request becomes a system content chooser started
 * from the activity. The pending ValueCallback is kept in a field so the code that handles the
 * REQUEST_FILE_PICKER result can fetch it through getFilePathCallback and reply. The gesture
 * text-size flag is only stored and exposed here.
 */
package com.belvaren.cloud.linfen.custorm.webkit;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

public class RbWebChromeClient extends WebChromeClient {
    /**
     * Null when built with the one-argument constructor; every use goes through getProgressBar and
     * checks for null.
     */
    private RbLineProgressBar progressBar;
    private Activity act;
    private boolean gestureTextSizeAdjust = true;

    public RbWebChromeClient(Activity activity) {
        this.act = activity;
    }

    public RbWebChromeClient(Activity act, RbLineProgressBar progressBar) {
        this.act = act;
        this.progressBar = progressBar;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
        // Read through the protected getter so a subclass can supply a different bar.
        RbLineProgressBar progressBar = getProgressBar();
        if (progressBar != null) {
            progressBar.setProgress(newProgress);
        }
    }

    private ValueCallback<Uri[]> mFilePathCallback;
    public static final int REQUEST_FILE_PICKER = 1;

    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback,
                                     FileChooserParams fileChooserParams) {
        // Overwrites any callback still held from an earlier request.
        mFilePathCallback = filePathCallback;
        Intent i = new Intent(Intent.ACTION_GET_CONTENT);
        i.addCategory(Intent.CATEGORY_OPENABLE);
        // Any MIME type together with CATEGORY_OPENABLE, so only items that can be opened as a
        // stream are offered; fileChooserParams is not consulted.
        i.setType("*/*");
        act.startActivityForResult(
                Intent.createChooser(i, "File Chooser"), REQUEST_FILE_PICKER);
        // Returning true tells WebView the request is being handled, so the stored callback must
        // be invoked later.
        return true;
    }

    protected RbLineProgressBar getProgressBar() {
        return progressBar;
    }

    public boolean isGestureTextSizeAdjust() {
        return gestureTextSizeAdjust;
    }

    public void setGestureTextSizeAdjust(boolean gestureTextSizeAdjust) {
        this.gestureTextSizeAdjust = gestureTextSizeAdjust;
    }

    public ValueCallback<Uri[]> getFilePathCallback() {
        return mFilePathCallback;
    }

    public void setFilePathCallback(ValueCallback<Uri[]> filePathCallback) {
        this.mFilePathCallback = filePathCallback;
    }
}
