/*
 * Shows a web-based submission page in a WebView and connects the page's file inputs to the system
 * content picker. initView picks the starting URL from the "type" extra and from whether
 * spu.getUser() returns a user. It also registers LoginQuitBR, which reloads the upload page
 * whenever a "BaoliaoActivity" broadcast arrives. When the page asks for a file, the chrome client
 * stores the page's pending callback in one of two fields and starts a picker. onActivityResult
 * then delivers the chosen Uri or Uris to that callback and clears the field. The back key steps
 * through web history before the activity finishes.
 */
package com.belvaren.cloud.linfen.module.baoliao;

import android.annotation.TargetApi;
import android.content.BroadcastReceiver;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.BindView;

import com.belvaren.cloud.linfen.R;
import com.belvaren.cloud.linfen.app.ToolBarActivity;
import com.belvaren.cloud.linfen.utils.ImageUtils;
import com.belvaren.cloud.linfen.utils.LogUtils;
import com.belvaren.cloud.linfen.utils.PageCtrl;

import java.io.File;

public class BaoliaoActivity extends ToolBarActivity {

    public static final String TAG = "BaoliaoActivity";

    @BindView(R.id.webview_id)
    WebView webviewId;
    @BindView(R.id.top_view)
    AppBarLayout top_view;

    @BindView(R.id.title_toolbar)
    TextView title_toolbar;

    /**
     * Compared with resultCode in both result handlers; -1 is the value Android reports for a
     * successful activity result.
     */
    private int RESULT_OK = -1;

    /**
     * Values of the "type" extra: TYPE_0, which is also the default when the extra is absent,
     * opens the upload page, and any other value opens the details page.
     */
    public static final int TYPE_0 = 0;
    public static final int TYPE_1 = 1;
    /**
     * Kept in a field so that onDestroy can unregister the same instance that initView registered.
     */
    private LoginQuitBR br;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setToolBarVisiable(true);
        title_toolbar.setText("报料");
    }

    /**
     * Pending single-Uri callback set by the openFileChooser overloads; it is set to null once a
     * value has been delivered.
     */
    private ValueCallback<Uri> mUploadMessage;//定义全局参数
    /**
     * Pending array callback set by onShowFileChooser; it receives the picked Uris, or null when
     * none are available.
     */
    private ValueCallback<Uri[]> uploadMessageAboveL;
    /**
     * One request code is shared by every chooser launch, so onActivityResult recognises the reply
     * no matter which hook opened the picker.
     */
    private final static int FILECHOOSER_RESULTCODE = 1;

    @Override
    public void initView() {
        int type = getIntent().getIntExtra("type", TYPE_0);
        br = new LoginQuitBR();
        IntentFilter filter = new IntentFilter();
        filter.addAction("BaoliaoActivity");
        // While the activity is alive, any broadcast with this action triggers
        // LoginQuitBR.onReceive.
        registerReceiver(br, filter);

        WebSettings webSettings = webviewId.getSettings();
        webSettings.setSavePassword(false);//不保存密码
        webSettings.setJavaScriptEnabled(true);//支持js
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setAllowFileAccessFromFileURLs(false);//不允许通过 file url 加载的 Javascript 读取其他的本地文件
        webSettings.setDomStorageEnabled(true); //设置DOM存储已启用
        webSettings.setAllowFileAccess(true); //设置是允许对文件进行访问数据

        // With TYPE_0 the upload page loads even without a user, just without the uid parameter.
        // Any other type needs a user; without one it opens the login screen and loads nothing
        // here.
        if (type == TYPE_0) {

            if (spu.getUser() == null) {
                webviewId.loadUrl("https://clue.example:5203/clue/weixin/upload.jsp");
            } else {
                webviewId.loadUrl("https://clue.example:5203/clue/weixin/upload.jsp?uid="+spu.getUser().getUid());
            }
        } else {
            if (spu.getUser() == null) {
                PageCtrl.start2LoginActivity(this);
            } else {
                webviewId.loadUrl("http://tipoffs.example/jhxtapi/jhxt/Tipoffs/detail/uid/"+spu.getUser().getUid());
            }
        }

        //添加客户端支持
        webviewId.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {

                LogUtils.i("url-->" + url);
                // Only links containing the add action depend on login. Without a user the login
                // screen opens, and with one the URL is loaded explicitly. In both cases the
                // default implementation's result is returned.
                if (url.contains("g=Baoliao&m=Baoliao&a=add")) {
                    if(spu.getUser() == null){
                        PageCtrl.start2LoginActivity(BaoliaoActivity.this);
                    }else {
                        view.loadUrl(url);
                    }
                }
                return super.shouldOverrideUrlLoading(view, url);
            }
        });
        //返回键在网页内后退
        webviewId.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int i, KeyEvent keyEvent) {
                // Only a BACK key-down is consumed, and only when the WebView has history. Every
                // other key or action returns false so normal handling continues.
                if (keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
                    if (i == KeyEvent.KEYCODE_BACK) {
                        if (webviewId.canGoBack()) {
                            webviewId.goBack();
                            return true;
                        }
                    }
                }
                return false;
            }
        });
        webviewId.setWebChromeClient(new WebChromeClient() {
            // Each openFileChooser overload stores the page's callback in mUploadMessage and
            // starts a GET_CONTENT chooser through activity with FILECHOOSER_RESULTCODE. This
            // overload limits the picker to images.
            public void openFileChooser(ValueCallback<Uri> uploadMsg) {
                mUploadMessage = uploadMsg;
                Intent i = new Intent(Intent.ACTION_GET_CONTENT);
                i.addCategory(Intent.CATEGORY_OPENABLE);
                i.setType("image/*");

                activity.startActivityForResult(Intent.createChooser(i, "File Chooser"), FILECHOOSER_RESULTCODE);
            }

            // Unlike the other two overloads, this one ignores acceptType and lets the picker
            // offer any MIME type.
            public void openFileChooser(ValueCallback uploadMsg, String acceptType) {
                mUploadMessage = uploadMsg;
                Intent i = new Intent(Intent.ACTION_GET_CONTENT);
                i.addCategory(Intent.CATEGORY_OPENABLE);
                i.setType("*/*");
                activity.startActivityForResult(
                        Intent.createChooser(i, "File Browser"),
                        FILECHOOSER_RESULTCODE);
            }

            // The acceptType and capture arguments are ignored, so only images are offered.
            public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
                mUploadMessage = uploadMsg;
                Intent i = new Intent(Intent.ACTION_GET_CONTENT);
                i.addCategory(Intent.CATEGORY_OPENABLE);
                i.setType("image/*");
                activity.startActivityForResult(Intent.createChooser(i, "File Chooser"), FILECHOOSER_RESULTCODE);
            }

            // Returning true means this activity takes charge of answering valueCallback. The
            // chooser params are not read, and the picker always offers images.
            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> valueCallback,
                                             FileChooserParams fileChooserParams) {
                LogUtils.i("onShowFileChooser-->5");
                uploadMessageAboveL = valueCallback;
                openImageChooserActivity();
                return true;
            }

        });
    }

    private void openImageChooserActivity() {
        Intent i = new Intent(Intent.ACTION_GET_CONTENT);
        i.addCategory(Intent.CATEGORY_OPENABLE);
        i.setType("image/*");
        // Started on this activity, so the reply comes back to onActivityResult with
        // FILECHOOSER_RESULTCODE.
        startActivityForResult(Intent.createChooser(i, "Image Chooser"), FILECHOOSER_RESULTCODE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // When no Intent comes back, only the array callback is answered, with null.
        // mUploadMessage keeps its value.
        if (data != null) {
            if (requestCode == FILECHOOSER_RESULTCODE) {

                // If neither callback is waiting, the reply is dropped.
                if (null == mUploadMessage && null == uploadMessageAboveL) return;
                if (data != null && resultCode == RESULT_OK) {
                    data.getData();
                }

                Uri result = data.getData();
                LogUtils.i("uri-->1" + result);
                // With a picked Uri, the single-Uri callback gets a file Uri built from the path
                // that ImageUtils.getPath resolves. The array callback is instead handed the raw
                // Intent so it can read its own Uris. The path is resolved before this branch, so
                // it is computed in both cases.
                if (result != null) {
                    String path = ImageUtils.getPath(activity, result);
                    Uri uri = Uri.fromFile(new File(path));
                    if (uploadMessageAboveL != null) {
                        onActivityResultAboveL(requestCode, resultCode, data);
                    } else {
                        if (mUploadMessage != null) {
                            mUploadMessage.onReceiveValue(uri);
                            mUploadMessage = null;
                        }
                    }
                } else {
                    // With no data Uri, the array callback still goes through
                    // onActivityResultAboveL, which may find clip data. The single-Uri callback
                    // gets null.
                    if (uploadMessageAboveL != null) {
                        onActivityResultAboveL(requestCode, resultCode, data);
                    } else if (mUploadMessage != null) {
                        mUploadMessage.onReceiveValue(null);
                        mUploadMessage = null;
                    }
                }
            }
        } else {
            if (uploadMessageAboveL != null) {
                uploadMessageAboveL.onReceiveValue(null);
            }
            LogUtils.i("data-->null");
        }


    }

    /**
     * Builds the Uri array from clip data first, one entry per item. A non-null data string then
     * replaces that array with a single element. For example, a reply with two clip items and a
     * data string yields one Uri. A non-OK result or a null Intent delivers null.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private void onActivityResultAboveL(int requestCode, int resultCode, Intent intent) {
        if (requestCode == FILECHOOSER_RESULTCODE && uploadMessageAboveL != null) {
            Uri[] results = null;
            if (resultCode == RESULT_OK) {
                LogUtils.i("data--->" + intent);
                if (intent != null) {
                    String dataString = intent.getDataString();
                    ClipData clipData = intent.getClipData();
                    LogUtils.i("clipData--->" + clipData);
                    if (clipData != null) {
                        results = new Uri[clipData.getItemCount()];
                        for (int i = 0; i < clipData.getItemCount(); i++) {
                            ClipData.Item item = clipData.getItemAt(i);
                            results[i] = item.getUri();
                        }
                    }
                    if (dataString != null)
                        results = new Uri[]{Uri.parse(dataString)};
                }
            }
            uploadMessageAboveL.onReceiveValue(results);
            // Clearing the field lets onActivityResult treat later replies as unrequested until
            // another chooser opens.
            uploadMessageAboveL = null;
        }
    }

    @Override
    public void onBackPressed() {
        // Same behaviour as the key listener: step back through the web history, and finish only
        // when the history is empty.
        if (webviewId.canGoBack()) {
            webviewId.goBack();
        } else {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        // Clears the cache, including disk files, and the navigation history before the activity
        // is torn down.
        if (webviewId != null) {
            webviewId.clearCache(true);
            webviewId.clearHistory();
        }

        // Skipped when br is still null, which happens if initView never ran.
        if (br != null) {
            unregisterReceiver(br);
        }
        super.onDestroy();
    }

    @Override
    public int setMyContentView() {
        return R.layout.activity_baoliao;
    }


    /**
     * The broadcast's content is ignored, and it always loads the upload page, even when the
     * activity was opened with another type. The uid is added only if spu.getUser() returns a user
     * at that moment, so a broadcast sent after a login or logout shows the matching page.
     */
    public class LoginQuitBR extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            intent.getAction();
            LogUtils.e("Unlogin");
            if (spu.getUser() != null) {
                webviewId.loadUrl("https://clue.example:5203/clue/weixin/upload.jsp?uid="+spu.getUser().getUid());
            } else {
                webviewId.loadUrl("https://clue.example:5203/clue/weixin/upload.jsp");
            }
        }
    }
}
