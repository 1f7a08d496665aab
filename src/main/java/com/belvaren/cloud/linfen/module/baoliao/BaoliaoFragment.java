/*
 * Shows a report-upload web page in a WebView and passes the page's file inputs to Android's
 * content picker. initView configures the WebView, loads the upload page (with the uid when a user
 * is signed in) and installs clients for links, the Back key and file choosing. Those clients keep
 * the page's callback in mUploadMessage or uploadMessageAboveL, and onActivityResult later returns
 * the picked file through whichever one is set. A receiver registered in initData reloads the page
 * after a login and is unregistered in onDestroyView.
 */
package com.belvaren.cloud.linfen.module.baoliao;

import android.content.BroadcastReceiver;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.belvaren.cloud.linfen.R;
import com.belvaren.cloud.linfen.app.BaseFragment;
import com.belvaren.cloud.linfen.utils.ImageUtils;
import com.belvaren.cloud.linfen.utils.LogUtils;
import com.belvaren.cloud.linfen.utils.PageCtrl;

import java.io.File;

public class BaoliaoFragment extends BaseFragment {
    WebView webviewId;
    private ValueCallback<Uri> mUploadMessage;//旧版文件选择的回调
    private final static int FILECHOOSER_RESULTCODE = 1;
    /**
     * Same value as Activity.RESULT_OK (-1); the picker's result code is compared against it.
     */
    private int RESULT_OK = -1;
    private LoginQuitBR br;
    /**
     * Array callback for the newer chooser path; set in onShowFileChooser and cleared once it has
     * been answered.
     */
    private ValueCallback<Uri[]> uploadMessageAboveL;

    public static BaoliaoFragment newInstance() {
        Bundle args = new Bundle();
        BaoliaoFragment fragment = new BaoliaoFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int setMyContentView() {
        return R.layout.activity_baoliao;
    }

    @Override
    public void initView() {
        // File access is on for the WebView, while pages loaded from file URLs may not read other
        // files or other origins.
        WebSettings webSettings = webviewId.getSettings();//获取webview的配置。
        webSettings.setSavePassword(false);
        webSettings.setJavaScriptEnabled(true);//支持Js
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setAllowFileAccessFromFileURLs(false);
        webSettings.setAllowUniversalAccessFromFileURLs(false);
        webSettings.setDomStorageEnabled(true);//存储功能，存储键值对
        webSettings.setAllowFileAccess(true);
        // Signed out, the page opens without an account; signed in, the uid is added as a query
        // parameter. setLogin makes the same choice.
        if (spu.getUser() == null) {
            webviewId.loadUrl("https://clue.example:5203/clue/weixin/upload.jsp");
        } else {
            webviewId.loadUrl("https://clue.example:5203/clue/weixin/upload.jsp?uid=" + spu.getUser().getUid());
        }
        // Only URLs containing the add-report query are intercepted: a signed-out user is sent to
        // the login screen and a signed-in user gets the URL loaded. Every call, matched or not,
        // returns the superclass result.
        webviewId.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {

                LogUtils.i("url-->" + url);
                if (url.contains("g=Baoliao&m=Baoliao&a=add")) {
                    if (spu.getUser() == null) {
                        PageCtrl.start2LoginActivity(activity);
                    } else {
                        view.loadUrl(url);
                    }
                }

                return super.shouldOverrideUrlLoading(view, url);
            }
        });
        webviewId.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Returning false when there is no history lets the Back key go on to the host's
                // own handling.
                if (event.getAction() == KeyEvent.ACTION_DOWN) {//只需要监听按下就可以了
                    if (keyCode == KeyEvent.KEYCODE_BACK) //是否是返回键
                    {
                        if (webviewId.canGoBack()) //如果webview有上一页的话
                        {
                            webviewId.goBack(); //调用webview的返回方法
                            return true; //处理完成
                        }
                    }
                }
                return false; //消息没有处理
            }
        });
        webviewId.setWebChromeClient(new WebChromeClient() {
            //-- 扩展浏览器上传文件
            public void openFileChooser(ValueCallback uploadMsg, String acceptType) {
                mUploadMessage = uploadMsg;
                Intent i = new Intent(Intent.ACTION_GET_CONTENT);
                i.addCategory(Intent.CATEGORY_OPENABLE);
                i.setType("*/*");
                activity.startActivityForResult(Intent.createChooser(i, "File Browser"), FILECHOOSER_RESULTCODE);
            }

            public void openFileChooser(ValueCallback<Uri> uploadMsg) {
                mUploadMessage = uploadMsg;
                Intent i = new Intent(Intent.ACTION_GET_CONTENT);
                i.addCategory(Intent.CATEGORY_OPENABLE);
                i.setType("image/*");
                activity.startActivityForResult(Intent.createChooser(i, "File Chooser"), FILECHOOSER_RESULTCODE);
            }

            public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
                mUploadMessage = uploadMsg;
                Intent i = new Intent(Intent.ACTION_GET_CONTENT);
                i.addCategory(Intent.CATEGORY_OPENABLE);
                i.setType("image/*");
                activity.startActivityForResult(Intent.createChooser(i, "File Chooser"), FILECHOOSER_RESULTCODE);
            }

            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
                LogUtils.i("onShowFileChooser-->5");
                uploadMessageAboveL = filePathCallback;
                openImageChooserActivity();
                return true;
            }
        });

    }

    /**
     * Started from the fragment itself, so the result comes back to this fragment's
     * onActivityResult with FILECHOOSER_RESULTCODE.
     */
    private void openImageChooserActivity() {
        Intent i = new Intent(Intent.ACTION_GET_CONTENT);
        i.addCategory(Intent.CATEGORY_OPENABLE);
        i.setType("image/*");
        startActivityForResult(Intent.createChooser(i, "Image Chooser"), FILECHOOSER_RESULTCODE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (intent != null) {
            if (requestCode == FILECHOOSER_RESULTCODE) {
                if (null == mUploadMessage && null == uploadMessageAboveL)
                    return;
                if (intent != null && resultCode == RESULT_OK) {
                    Uri uri1 = intent.getData();
                }
                Uri uri = intent.getData();
                LogUtils.i("uri-->1" + uri);
                //uri类型转为file类型，这样就可以得到图片路径
                if (uri != null) {
                    //解决uri路径问题
                    String imagePath = ImageUtils.getPath(activity, uri);//得到图片的真实路径
                    Uri fileUri = Uri.fromFile(new File(imagePath));
                    if (uploadMessageAboveL != null) {
                        onActivityResultAboveL(requestCode, resultCode, intent);
                    } else if (mUploadMessage != null) {
                        mUploadMessage.onReceiveValue(fileUri);
                        mUploadMessage = null;
                    }
                } else if (uploadMessageAboveL != null) {
                    onActivityResultAboveL(requestCode, resultCode, intent);
                }

            }

        } else {
            if (uploadMessageAboveL != null) {
                uploadMessageAboveL.onReceiveValue(null);
            }
            LogUtils.i("data-->null");
        }
    }

    private void onActivityResultAboveL(int requestCode, int resultCode, Intent data) {
        // Ignores other request codes and a callback that has already been answered.
        if (requestCode != FILECHOOSER_RESULTCODE
                || uploadMessageAboveL == null)
            return;
        // Stays null unless the picker reports RESULT_OK; passing null to the callback tells the
        // page that no file was chosen.
        Uri[] results = null;
        if (resultCode == RESULT_OK) {
            LogUtils.i("data--->" + data);
            if (data != null) {
                String dataString = data.getDataString();
                ClipData clipData = data.getClipData();
                LogUtils.i("clipData--->" + clipData);
                // ClipData holds multi-item picks: two chosen images give a two-element array.
                if (clipData != null) {
                    results = new Uri[clipData.getItemCount()];
                    for (int i = 0; i < clipData.getItemCount(); i++) {
                        ClipData.Item item = clipData.getItemAt(i);
                        results[i] = item.getUri();
                    }
                }
                // A single data Uri, when present, replaces any ClipData array, so a result that
                // has both yields a one-element array.
                if (dataString != null) {
                    results = new Uri[]{Uri.parse(dataString)};
                }
            }
        }
        uploadMessageAboveL.onReceiveValue(results);
        // Cleared so the same callback is never answered twice and the next chooser call starts
        // fresh.
        uploadMessageAboveL = null;

    }

    @Override
    public void initData() {
        // Listens for the login and logout broadcasts; the receiver stays registered until
        // onDestroyView.
        br = new LoginQuitBR();
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.belvaren.cms.quit");
        filter.addAction("com.belvaren.cms.user");
        activity.registerReceiver(br, filter);
    }

    /**
     * On the user broadcast, reloads the page with the uid if someone is now signed in; the quit
     * broadcast is matched but changes nothing.
     */
    public class LoginQuitBR extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action.equals("com.belvaren.cms.user")) {
                if (spu.getUser() != null) {
                    setLogin();
                }
            } else if (action.equals("com.belvaren.cms.quit")) {

            }
        }
    }

    private void setLogin() {
        if (spu.getUser() == null) {
            webviewId.loadUrl("https://clue.example:5203/clue/weixin/upload.jsp");
        } else {
            webviewId.loadUrl("https://clue.example:5203/clue/weixin/upload.jsp?uid=" + spu.getUser().getUid());
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // br is null only if initData never ran; unregistering a receiver that was never
        // registered would throw.
        if (br != null) {
            activity.unregisterReceiver(br);
        }
    }
}
