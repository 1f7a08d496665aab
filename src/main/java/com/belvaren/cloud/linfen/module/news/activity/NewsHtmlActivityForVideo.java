/*
 * Shows a news article in a WebView and lets the user comment on, praise, collect and share it.
 * Loading starts in initData: the bean from the intent supplies the article id, a detail request
 * fetches counts, flags and the page address, and only when that request succeeds does setNewsData
 * fill the bottom bar and load the page. The WebView records each page start in currentUrl and
 * exposes this activity to scripts as MediaList, and the script login check compares that URL's
 * host with the host of the detail's page. Action handlers send requests keyed by the article id
 * and the signed-in user, then update the counters from each reply.
 */
package com.belvaren.cloud.linfen.module.news.activity;

import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belvaren.cloud.linfen.R;
import com.belvaren.cloud.linfen.app.ToolBarActivity;
import com.belvaren.cloud.linfen.model.event.PraiseEvent;
import com.belvaren.cloud.linfen.model.news.NewsBean;
import com.belvaren.cloud.linfen.model.news.NewsDetailBean;
import com.belvaren.cloud.linfen.module.news.dialog.InputPop;
import com.belvaren.cloud.linfen.net.Factory;
import com.belvaren.cloud.linfen.utils.APPStatusUtils;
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

import org.greenrobot.eventbus.EventBus;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class NewsHtmlActivityForVideo extends ToolBarActivity {
    /**
     * Filled in and cleared by NewsHtmlActivityForVideo_ViewBinding; nothing in this class assigns
     * these views.
     */
    WebView mywebview;
    TextView commentNumberTx;
    TextView praiseNumberTx;
    TextView collectionNumberTx;
    LinearLayout llNewdetailCollection;
    ImageView imgPraise;
    ImageView imgCollection;
    /**
     * Article passed in the intent; its id keys every request, so it must be present before
     * getNewsDetails runs.
     */
    private NewsBean nb;
    /**
     * Detail reply, null until the detail request succeeds; sharing, the comment popup, the script
     * login check and setNewsData all return early while it is null.
     */
    private NewsDetailBean ndb;
    private InputPop inputPop;
    /**
     * Address of the latest page start, written by the WebViewClient and read by script-interface
     * calls that may run off the UI thread, so it is volatile.
     */
    private volatile String currentUrl;

    @Override
    public int setMyContentView() {
        return R.layout.activity_newshtml;
    }


    @Override
    public void initView() {
        super.initView();
        llNewdetailCollection.setVisibility(View.VISIBLE);
    }

    @Override
    public void initData() {
        setToolBarVisiable(true);
        // The intent must carry the bean under "newbean", because getNewsDetails dereferences it
        // straight away.
        nb = (NewsBean) getIntent().getSerializableExtra("newbean");
        // Starting the request before the WebView is set up does no harm: the reply is delivered
        // on the main thread after initData returns, so the settings and clients below are in
        // place before setNewsData calls loadUrl.
        getNewsDetails();

        WebSettings webSettings = mywebview.getSettings();
        webSettings.setDisplayZoomControls(false);
        webSettings.setDomStorageEnabled(true);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setUseWideViewPort(true);
        // A single-column layout with a wide viewport and overview mode fits the article to the
        // screen width; zoom still works, but the on-screen zoom buttons are hidden.
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setLoadWithOverviewMode(true);
        mywebview.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // Recording the URL when the page starts, not when it finishes, lets isNewsPage
                // judge a page that is still loading.
                currentUrl = url;
            }
        });
        mywebview.setWebChromeClient(new MyWebChromeClient());
        // Scripts reach checkUserLogin and doLogin through the name MediaList; only methods marked
        // @JavascriptInterface can be called.
        mywebview.addJavascriptInterface(this, "MediaList");
    }

    @JavascriptInterface
    public String checkUserLogin() {
        LogUtils.i("JavascriptInterface-->getUid");
        if (spu.getUser() != null && isNewsPage()) {
            return spu.getUser().getUid() + "," + DeviceUtils.getDeviceInfo(activity);
        } else {
            return "";
        }
    }

    private boolean isNewsPage() {
        // Copies both fields once, so both checks use the same values even if a page start or a
        // detail reply changes them during the call; a page on the article's host at another path
        // passes, while a redirect to another host or a URL with no host fails.
        String url = currentUrl;
        NewsDetailBean detail = ndb;
        if (url == null || detail == null || detail.getNewsurl() == null) {
            return false;
        }
        String host = Uri.parse(url).getHost();
        return host != null && host.equals(Uri.parse(detail.getNewsurl()).getHost());
    }

    @JavascriptInterface
    public void doLogin() {
        if (spu.getUser() == null) {
            PageCtrl.start2LoginActivity(activity);
        }
    }

    public class MyWebChromeClient extends WebChromeClient {
        @Override
        public boolean onJsAlert(WebView view, String url, String message, final JsResult result) {
            // The dialog cannot be dismissed except with OK, so result.confirm is always called
            // and the page script waiting on the alert resumes.
            new AlertDialog.Builder(view.getContext())
                    .setMessage(message)
                    .setPositiveButton(android.R.string.ok, (dialog, which) -> result.confirm())
                    .setCancelable(false)
                    .create()
                    .show();

            // Returning true tells the WebView the alert is handled, so it shows no dialog of its
            // own.
            return true;
        }
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back://返回
                // Steps back through web history first and closes the activity only when there is
                // no page to go back to.
                if (mywebview != null && mywebview.canGoBack()) {
                    mywebview.goBack();
                } else {
                    finish();
                }
                break;
            case R.id.ll_newdetail_comments://评论列表
                if (spu.getUser() != null) {
                    PageCtrl.startCommActivity(activity, nb.getNid());
                } else {
                    PageCtrl.start2LoginActivity(activity);
                }
                break;
            case R.id.ll_newdetail_praise://点赞
                praiseContent();
                break;
            case R.id.ll_newdetail_collect_bottom://收藏/取消收藏
                if (spu.getUser() != null) {
                    addCollection();
                } else {
                    PageCtrl.start2LoginActivity(activity);
                }
                break;
            case R.id.ll_newdetail_share://分享
                // Sharing needs the detail's outline and share link, so taps made before the
                // detail arrives are ignored.
                if (ndb == null) {
                    return;
                }
                String newsImg = "";
                // Uses the first article image as the share thumbnail, or an empty string when the
                // bean has no images.
                if (nb.getImgs() != null && nb.getImgs().size() > 0) {
                    newsImg = nb.getImgs().get(0);
                }
                ComMonShareDialog shareDialog = new ComMonShareDialog.Builder(activity).setTitle(nb.getTitle()).setText(ndb.getOutline()).setLink(ndb.getShareUrl()).setImgUrl(newsImg).create();
                if (!shareDialog.isShowing())
                    shareDialog.show();
                // Reports the share through APPStatusUtils as soon as the dialog is shown, whether
                // or not the user goes on to share.
                APPStatusUtils.addShare_APP(ndb.getNid(), null);
                break;
            case R.id.ll_comment://评论弹窗
                if (spu.getUser() != null) {
                    popCommentActivity();
                } else {
                    PageCtrl.start2LoginActivity(activity);
                }
                break;
        }
    }

    //获取详情
    private void getNewsDetails() {
        LogUtils.i("nid-->" + nb.getNid());
        Map<String, String> param = new HashMap<>();
        if (spu.getUser() != null)
            param.put("uid", spu.getUser().getUid());
        param.put("nid", nb.getNid());
        param.put("siteId", "1");
        param.put("device", DeviceUtils.getMyUUID(NewsHtmlActivityForVideo.this));

        // The request runs on the io scheduler and the reply is handled on the main thread, where
        // views may be touched.
        Factory.provideHttpService_Java()
                .newsDetail(ParamUtils.getRequestParam(param))
                .onBackpressureBuffer()
                .subscribeOn(Schedulers.io())
                .filter(response -> {
                    LogUtils.i("detail-->" + response.code);
                    if ("200".equals(response.code)) {
                        LogUtils.i("200-->成功");
                        return true;
                    } else {
                        LogUtils.i("200失败");
                        return false;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(entity -> {
                    ndb = entity.data;
                    setNewsData();
                    // A visit is counted only after the detail loads successfully.
                    addVisits();
                    Log.e("entity.data:",entity.data.toString());
                }, throwable -> {
                    LogUtils.i("detail-->throwable-->" + throwable);
                });
    }

    private void setNewsData() {
        if (ndb == null) {
            return;
        }

        // The flags are strings: only "1" selects the highlighted icon, and any other value,
        // including null, selects the plain one.
        if ("1".equals(ndb.getIsfavorite())) {
            imgCollection.setImageResource(R.drawable.tabbar_collect_light);
        } else {
            imgCollection.setImageResource(R.drawable.tabbar_collect);
        }
        if ("1".equals(ndb.getIspraise())) {
            imgPraise.setImageResource(R.drawable.tabbar_like_light);
        } else {
            imgPraise.setImageResource(R.drawable.item_praise);
        }
        commentNumberTx.setText(ndb.getComcount());
        praiseNumberTx.setText(ndb.getPraisecount());
        collectionNumberTx.setText(ndb.getFavoritecount());
        // The page is loaded only here, so the WebView stays empty until the detail request
        // succeeds.
        String url = ndb.getNewsurl();
        mywebview.loadUrl(url);

    }

    //增加浏览量
    public void addVisits() {
        if (nb != null) {
            APPStatusUtils.addView_APP(nb.getNid());
        }
    }

    //收藏与取消收藏
    private void addCollection() {
        Map<String, String> map = new HashMap<>();
        // Reached only for a signed-in user, because onViewClicked checks first; spu.getUser() is
        // dereferenced here without a check.
        map.put("typeid", nb.getNid());
        map.put("uid", spu.getUser().getUid());
        Factory.provideHttpService().newsAddCollection(ParamUtils.getRequestParam(map))
                .onBackpressureBuffer()
                .subscribeOn(Schedulers.io())
                .filter(response -> {
                    LogUtils.i("200-->" + response.code);
                    return "200".equals(response.code);
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(entity -> {
                    if ("200".equals(entity.code)) {
                        // The same request toggles the state: status "1" means the article is now
                        // collected and anything else means it was removed, and in both cases the
                        // reply's count replaces the one shown.
                        if ("1".equals(entity.data.getStatus())) {
                            TUtils.toast("收藏成功");
                            imgCollection.setImageResource(R.drawable.tabbar_collect_light);
                            collectionNumberTx.setText(entity.data.getFavcount());
                        } else {
                            imgCollection.setImageResource(R.drawable.tabbar_collect);
                            collectionNumberTx.setText(entity.data.getFavcount());
                            TUtils.toast("收藏取消");
                        }
                    } else {
                        TUtils.toast(entity.message);
                    }
                }, throwable -> {

                });
    }

    //评论弹窗
    private void popCommentActivity() {
        if (ndb == null) {
            return;
        }
        if (inputPop == null) {
            // The popup is created once and reused on later taps; its callback is sendComment, so
            // submitted text goes straight to the server.
            inputPop = new InputPop(activity, this::sendComment);
        }
        inputPop.setFocusable(true);
        // Anchored at the bottom of the root_ll view.
        inputPop.showAtLocation((View) findViewById(R.id.root_ll), Gravity.BOTTOM, 0, 0);
    }

    //发布评论
    private void sendComment(String content) {
        Map<String, String> map = new HashMap<>();
        // Like addCollection, this assumes a signed-in user, which popCommentActivity's caller has
        // already checked.
        map.put("nid", nb.getNid());
        map.put("uid", spu.getUser().getUid());
        map.put("content", content);
        Factory.provideHttpService().newsComment(ParamUtils.getRequestParam(map))
                .onBackpressureBuffer()
                .subscribeOn(Schedulers.io())
                .filter(response -> {
                    LogUtils.i("200-->" + response.code);
                    if ("200".equals(response.code)) {
                        LogUtils.i("200-->成功");
                        return true;
                    } else {
                        LogUtils.i("200失败");
                        return false;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    if ("200".equals(response.code)) {
                        TUtils.toast(response.message);
                        // The reply carries the new comment total, which replaces the count shown.
                        commentNumberTx.setText(response.data.getComcount());
                    } else {
                        TUtils.toast(response.message);
                    }
                }, throwable -> {
                    TUtils.toast("评论失败");
                });
    }

    @Override
    public void finish() {
        super.finish();
        // Loading a blank page after finishing replaces the article, so its content is unloaded
        // once the activity is closing.
        mywebview.loadUrl("about:blank");
    }

    //点赞
    private void praiseContent() {
        Map<String, String> map = new HashMap<>();
        // The uid is added only when a user is signed in, so a signed-out user can still send a
        // praise request.
        if (spu.getUser() != null)
            map.put("uid", spu.getUser().getUid());
        map.put("nid", nb.getNid());
        Factory.provideHttpService().praiseContent(ParamUtils.getRequestParam(map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(entity -> {
                    LogUtils.i("praise-->" + entity.message);
                    // This request has no filter, so the code is checked here; any other code
                    // leaves the icon and the count unchanged.
                    if ("200".equals(entity.code)) {
                        imgPraise.setImageResource(R.drawable.tabbar_like_light);
                        praiseNumberTx.setText(entity.data.getPraisecount());
                        // Posts the new count with the article id on the default EventBus, so
                        // subscribed screens can update their copy of this article.
                        PraiseEvent praiseEvent = new PraiseEvent();
                        praiseEvent.setNid(nb.getNid());
                        praiseEvent.setPraisecount(entity.data.getPraisecount());
                        EventBus.getDefault().post(praiseEvent);
                    }
                }, throwable -> {
                    LogUtils.i("praise-->" + throwable);
                });
    }
}
