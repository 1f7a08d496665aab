/*
 * Shows the web page named by the "url" intent extra in a BaseWebview. initView sets up the web
 * view and reads the URL, and initData loads it, so it relies on initView having run first. A
 * permission result for request code 2 reloads the page when granted, or shows a toast and closes
 * the activity when refused. The location callback does nothing.
 */
package com.belvaren.cloud.linfen.module.personalnew;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;

import butterknife.BindView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.belvaren.cloud.linfen.R;
import com.belvaren.cloud.linfen.app.ToolBarActivity_primarytop;
import com.belvaren.cloud.linfen.module.news.view.BaseWebview;
import com.belvaren.cloud.linfen.utils.TUtils;
import com.tencent.smtt.export.external.interfaces.ConsoleMessage;
import com.tencent.smtt.sdk.WebChromeClient;

/**
 *
 * 我的路线
 */
public class MineRouteActivity extends ToolBarActivity_primarytop implements AMapLocationListener {
    @BindView(R.id.webview)
    BaseWebview webView;

    private String url;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int setMyContentView() {
        return R.layout.activity_mine_route;
    }

    @Override
    public void initView() {
        super.initView();
        // new Handler() binds to the looper of the thread running initView.
        webView.setHandler(new Handler());
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
                return super.onConsoleMessage(consoleMessage);
            }
        });
        // Null when the intent carries no "url" extra.
        url = getIntent().getStringExtra("url");
    }

    @Override
    public void initData() {
        webView.loadUrl(url);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only request code 2 is handled; results for any other code are ignored.
        if (requestCode == 2) {
            // An empty result array, as when the request is cancelled, counts as refused.
            if ((grantResults.length > 0) && (grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
                webView.reload();
            } else {
                TUtils.toast("未同意获取定位权限");
                finish();
            }
        }
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {

    }


}
