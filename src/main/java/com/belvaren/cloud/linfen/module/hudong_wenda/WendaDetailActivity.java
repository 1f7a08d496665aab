/*
 * Shows one question's detail page in a WebView, with native controls for back, comment, praise
 * and share. The question arrives as a WendaItemBean in the intent extra "bean". Its id drives
 * getDetailInfo, which fetches the comment and praise counts, and its detail URL is loaded into
 * the page. A sent comment or a successful praise calls getDetailInfo again, so the counts follow
 * the server. Page scripts can call gotoDetail through the "zkwenda" bridge to open
 * H5CommentDetailActivity, for web links only.
 */
package com.belvaren.cloud.linfen.module.hudong_wenda;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.view.Gravity;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.widget.ImageView;
import android.widget.TextView;

import com.belvaren.cloud.linfen.R;
import com.belvaren.cloud.linfen.app.ToolBarActivity;
import com.belvaren.cloud.linfen.model.hudong.WendaItemBean;
import com.belvaren.cloud.linfen.module.news.dialog.InputPop;
import com.belvaren.cloud.linfen.net.Factory;
import com.belvaren.cloud.linfen.utils.DeviceUtils;
import com.belvaren.cloud.linfen.utils.LogUtils;
import com.belvaren.cloud.linfen.utils.PageCtrl;
import com.belvaren.cloud.linfen.utils.ParamUtils;
import com.belvaren.cloud.linfen.utils.TUtils;
import com.belvaren.cloud.linfen.wxapi.ComMonShareDialog;
import com.tencent.smtt.export.external.interfaces.JsResult;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import java.util.HashMap;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class WendaDetailActivity extends ToolBarActivity {
    WebView webview_id;
    TextView title_toolbar;
    ImageView imgCollection;
    TextView commentNumberTx;
    ImageView imgPraise;
    TextView praiseNumberTx;

    private InputPop inputPop;

    private WendaItemBean bean;

    @Override
    public void initView() {
        super.initView();
        setToolBarVisiable(true);
        title_toolbar.setText("问答详情");
        // Must be read before getDetailInfo and the URL load below, since both use bean.
        bean = (WendaItemBean) getIntent().getSerializableExtra("bean");
        getDetailInfo();
        WebSettings setting = webview_id.getSettings();
        setting.setDisplayZoomControls(false);
        setting.setDomStorageEnabled(true);
        setting.setJavaScriptEnabled(true);
        setting.setAllowFileAccess(false); //不允许访问本地文件
        setting.setSupportZoom(true);  //支持缩放
        setting.setBuiltInZoomControls(true);//加上该句代码,则有缩放图标
        setting.setUseWideViewPort(true);
        setting.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        setting.setLoadWithOverviewMode(true); // 缩放至屏幕的大小
        webview_id.setWebViewClient(new WebViewClient());
        webview_id.setWebChromeClient(new MyWebChromeClient());
        if (spu.getUser() != null) {
            // A logged-in user's id is appended as a path segment: uid 42 loads the detail URL
            // followed by "/uid/42".
            webview_id.loadUrl(bean.getDetail_url() + "/uid/" + spu.getUser().getUid());
        } else {
            webview_id.loadUrl(bean.getDetail_url());
        }
        // Exposes this activity to page scripts under the name zkwenda; gotoDetail is the only
        // method here marked @JavascriptInterface.
        webview_id.addJavascriptInterface(this, "zkwenda");
    }


    @Override
    public int setMyContentView() {
        return R.layout.layout_wendadetail;
    }


    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                // Back first walks the page's own history and closes the activity only when there
                // is none.
                if (webview_id != null && webview_id.canGoBack()) {//遍历判断H5界面是否有上一页
                    webview_id.goBack();
                } else {
                    finish();
                }
                break;
            // Comment and praise need a logged-in user; otherwise the login screen opens instead.
            case R.id.ll_comment:
                if (spu.getUser() != null) {
                    popCommentActivity();
                } else {
                    PageCtrl.start2LoginActivity(activity);
                }
                break;
            case R.id.ll_newdetail_praise:
                if (spu.getUser() != null) {
                    praiseContent();
                } else {
                    PageCtrl.start2LoginActivity(activity);
                }
                break;
            case R.id.ll_newdetail_share:
                ComMonShareDialog.Builder builder = new ComMonShareDialog.Builder(this);
                builder.setTitle(bean.getTitle());
                // The shared link is the detail URL with "/share/1" appended, without the uid
                // segment.
                builder.setLink(bean.getDetail_url() + "/share/1");
                builder.setImgUrl(bean.getHeadpic());
                ComMonShareDialog mMonShareDialog = builder.create();
                mMonShareDialog.show();
                break;
        }
    }

    private void popCommentActivity() {
        // The input popup is created once and reused, and its callback sends each later comment
        // through sendComment.
        if (inputPop == null) {
            inputPop = new InputPop(activity, content -> {
                sendComment(content);
            });
        }
        inputPop.setFocusable(true);
        // Shown at the bottom of root_ll; setFocusable lets the popup take keyboard input.
        inputPop.showAtLocation((View) findViewById(R.id.root_ll), Gravity.BOTTOM, 0, 0);
    }

    private void sendComment(String content) {
        // Assumes a logged-in user, which onViewClicked checks before opening the input.
        Map map = new HashMap();
        map.put("qid", bean.getId());
        map.put("uid", spu.getUser().getUid());
        map.put("content", content);
        map.put("siteid", "1");
        map.put("device", DeviceUtils.getMyUUID(activity));
        Factory.provideHttpService().createComment(ParamUtils.getRequestParam(map))
                .onBackpressureBuffer()
                .subscribeOn(Schedulers.io())
                .filter(stringEntity -> {
                    LogUtils.i("200-->" + stringEntity.code);
                    if ("200".equals(stringEntity.code)) {
                        LogUtils.i("200-->成功");
                        return true;
                    } else {
                        LogUtils.i("200失败");
                        return false;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(stringEntity -> {
                    if ("200".equals(stringEntity.code)) {
                        TUtils.toast("评论成功");
                        // Calls the page's refreshData script so the page reloads its content,
                        // then fetches the native counts again.
                        webview_id.loadUrl("javascript:refreshData()");
                        getDetailInfo();
                    } else {
                        TUtils.toast(stringEntity.message);
                    }
                }, throwable -> {
                    TUtils.toast("评论失败");
                });
    }

    private void praiseContent() {
        Map<String, String> map = new HashMap<>();
        if (spu.getUser() != null) {
            map.put("uid", spu.getUser().getUid());
        }
        map.put("praiseid", bean.getId());
        map.put("type", "1");
        map.put("siteid", "1");
        map.put("device", DeviceUtils.getMyUUID(activity));
        // Unlike createComment, the map is sent as is, without passing through
        // ParamUtils.getRequestParam.
        Factory.provideHttpService().praiseWenda(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(stringEntity -> {
                    LogUtils.i("praise-->" + stringEntity.message);
                    if ("200".equals(stringEntity.code)) {
                        // Lights the praise icon at once. The getDetailInfo call that follows then
                        // sets the icon and count from the server's ispraised and praisenum.
                        imgPraise.setImageResource(R.drawable.tabbar_like_light);
                        getDetailInfo();
                    }
                }, throwable -> {
                    LogUtils.i("praise-->" + throwable);
                });
    }

    private void getDetailInfo() {
        Map<String, String> map = new HashMap<>();
        if (spu.getUser() != null) {
            map.put("uid", spu.getUser().getUid());
        }
        map.put("id", bean.getId());
        map.put("siteid", "1");
        map.put("device", DeviceUtils.getMyUUID(activity));
        Factory.provideHttpService().getWenbaDetail(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(wenbadetailinfo -> {
                    // Non-200 replies and errors leave the counts and icon as they were.
                    if ("200".equals(wenbadetailinfo.code)) {
                        commentNumberTx.setText(wenbadetailinfo.data.getAnswernum());
                        praiseNumberTx.setText(wenbadetailinfo.data.getPraisenum());
                        if (wenbadetailinfo.data.isIspraised()) {
                            imgPraise.setImageResource(R.drawable.tabbar_like_light);
                        } else {
                            imgPraise.setImageResource(R.drawable.item_praise);
                        }
                    }
                }, throwable -> {

                });
    }

    @Override
    public void finish() {
        super.finish();
        // Replaces the web content with a blank page as the activity closes.
        webview_id.loadUrl("about:blank");
    }

    @JavascriptInterface
    public void gotoDetail(String url) {
        LogUtils.e("url:" + url);
        // Page scripts can pass any string, so only http and https links open the in-app page;
        // anything else is dropped without notice.
        if (!isWebUrl(url)) {
            return;
        }
        //通过Intent传递url
        Intent intent = new Intent(activity, H5CommentDetailActivity.class);
        intent.putExtra("url", url);
        startActivity(intent);
    }

    private static boolean isWebUrl(String url) {
        if (url == null) {
            return false;
        }
        String scheme = Uri.parse(url.trim()).getScheme();
        return "http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme);
    }

    /**
     * Shows page alerts in a native dialog whose only button confirms the JsResult. Returning true
     * marks the alert as handled. Because the dialog cannot be cancelled, the page's script is
     * released only through OK.
     */
    public class MyWebChromeClient extends WebChromeClient {
        @Override
        public boolean onJsAlert(WebView view, String url, String message, final JsResult result) {
            AlertDialog.Builder b = new AlertDialog.Builder(view.getContext());
            b.setMessage(message);
            b.setPositiveButton(android.R.string.ok, (dialog, which) -> result.confirm());
            b.setCancelable(false);
            b.create().show();
            return true;
        }
    }
}
