/*
 * Shows one news item in an X5 web view with a bottom bar for collecting, praising, commenting and
 * sharing. initData reads the NewsBean, link type and origin from the intent, sets bar visibility,
 * then calls getNewsDetails, which picks one of two services by LINK_TYPE. showNewsResultData
 * stores the reply in ndb, which sharing and commenting need before they act. Collect, praise and
 * comment replies refresh the counters, and collect and praise also post EventBus events. Page
 * links containing the newsflag string are caught, their nid is parsed and fetched, and that news
 * opens in place or on a new page.
 */
package com.belvaren.cloud.linfen.module.news.activity;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.belvaren.cloud.linfen.R;
import com.belvaren.cloud.linfen.app.ActMgr;
import com.belvaren.cloud.linfen.app.ToolBarActivity;
import com.belvaren.cloud.linfen.model.event.CollectCancelEvent;
import com.belvaren.cloud.linfen.model.event.PraiseEvent;
import com.belvaren.cloud.linfen.model.news.ComResultEntity;
import com.belvaren.cloud.linfen.model.news.IsCollectionEntity;
import com.belvaren.cloud.linfen.model.news.NewsBean;
import com.belvaren.cloud.linfen.model.news.NewsDetailBean;
import com.belvaren.cloud.linfen.model.news.NewsDetailEntity;
import com.belvaren.cloud.linfen.model.news.PraiseNumEntity;
import com.belvaren.cloud.linfen.module.news.MyH5Listener;
import com.belvaren.cloud.linfen.module.news.dialog.InputPop;
import com.belvaren.cloud.linfen.module.news.view.BaseWebview;
import com.belvaren.cloud.linfen.net.Factory;
import com.belvaren.cloud.linfen.utils.APPStatusUtils;
import com.belvaren.cloud.linfen.utils.LogUtils;
import com.belvaren.cloud.linfen.utils.PageCtrl;
import com.belvaren.cloud.linfen.utils.ParamUtils;
import com.belvaren.cloud.linfen.utils.StringUtils;
import com.belvaren.cloud.linfen.utils.TUtils;
import com.belvaren.cloud.linfen.wxapi.ComMonShareDialog;
import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.yanzhenjie.loading.dialog.LoadingDialog;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import pl.droidsonroids.gif.GifImageView;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class NewsHtmlActivity extends ToolBarActivity {

    /**
     * Value of the "type" intent extra that selects newsDetail2 and setPhpNewsData, and makes
     * collecting, praising and commenting refuse with a toast; any other value, including the
     * default NEWS_NORMAL_TYPE, takes the provideHttpService_Java path.
     */
    public static final int NEWS_AREA_TYPE = 1133;
    public static final int NEWS_NORMAL_TYPE = 23333;
    private String urlString = "";
    @BindView(R.id.imgCollection)
    ImageView imgCollection;
    @BindView(R.id.collectionNumberTx)
    TextView collectionNumberTx;
    @BindView(R.id.imgPraise)
    ImageView imgPraise;
    @BindView(R.id.praiseNumberTx)
    TextView praiseNumberTx;
    @BindView(R.id.commentNumberTx)
    TextView commentNumberTx;
    @BindView(R.id.mywebview)
    BaseWebview mywebview;
    @BindView(R.id.closed)
    RelativeLayout closed;
    @BindView(R.id.loading_img_id)
    pl.droidsonroids.gif.GifImageView loading_img_id;
    @BindView(R.id.flContent)
    FrameLayout flContent;
    @BindView(R.id.fl_video_container)
    FrameLayout flVideoContainer;
    @BindView(R.id.llBottomBar)
    LinearLayout llBottomBar;
    @BindView(R.id.llTopShare)
    LinearLayout llTopShare;

    /**
     * Detail reply from getNewsDetails, or from getDetailForJump when opened from newsareaitem. It
     * stays null until a reply arrives, and sharing and commenting do nothing until then.
     */
    private NewsDetailBean ndb;
    private LoadingDialog loadingDialog;
    /**
     * Runs on the main looper and is passed to the web view. 288 dismisses the dialog that an
     * earlier 282 created, and 279 steps back in web history or finishes.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            // loadingDialog is assigned only by showLoading, so this branch expects a
            // START_DOWNLOADING_STATE message to have arrived first.
            if (msg.what == MyH5Listener.SAVE_GALLERY_SUCCESS) {
                loadingDialog.dismiss();
                TUtils.toast("保存成功");
            } else if (msg.what == MyH5Listener.START_DOWNLOADING_STATE) {
                showLoading("下载中..");
            } else if (msg.what == MyH5Listener.CLOSEACTIVITY) {
                webActionGoback();
            }
        }
    };
    /**
     * Origin extra; "newsareaitem" makes jumped-to news load in this web view and makes the
     * hardware back key finish instead of stepping back in web history.
     */
    private String from;
    private NewsBean newsBean;
    /**
     * Compared only against NEWS_AREA_TYPE, so any other value behaves like NEWS_NORMAL_TYPE.
     */
    private int LINK_TYPE;
    /**
     * Kept so onDestroy can cancel a pending detail request; the collect, praise and comment
     * requests are not stored.
     */
    private Subscription detailSubscription;

    @Override
    public void initView() {
        super.initView();
        closed.setVisibility(View.VISIBLE);
        loading_img_id.setVisibility(View.VISIBLE);
        // Every clickable area goes to onViewClicked, which switches on the view id.
        closed.setOnClickListener(this::onViewClicked);
        findViewById(R.id.ll_back).setOnClickListener(this::onViewClicked);
        findViewById(R.id.ll_comment).setOnClickListener(this::onViewClicked);
        findViewById(R.id.ll_newdetail_comments).setOnClickListener(this::onViewClicked);
        findViewById(R.id.ll_newdetail_praise).setOnClickListener(this::onViewClicked);
        findViewById(R.id.ll_newdetail_share).setOnClickListener(this::onViewClicked);
        findViewById(R.id.ll_newdetail_topshare).setOnClickListener(this::onViewClicked);
        findViewById(R.id.ll_newdetail_collect_bottom).setOnClickListener(this::onViewClicked);
    }

    @Override
    public void initData() {
        super.setToolBarVisiable(true);
        // Must be present: the visibility rules below read its rtype straight away.
        newsBean = (NewsBean) getIntent().getSerializableExtra("newbean");
        LINK_TYPE = getIntent().getIntExtra("type", NEWS_NORMAL_TYPE);
        from = getIntent().getStringExtra("from");

        mywebview.setHandler(mHandler);
        mywebview.setWebChromeClient(new MyWebChromeClient());
        mywebview.setWebViewClient(new MyWebViewClient());
        // Downloads are not fetched by the web view; the URL goes to an external app through a
        // browsable ACTION_VIEW intent.
        mywebview.setDownloadListener((url, userAgent, contentDisposition, mimetype, contentLength) -> {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.addCategory(Intent.CATEGORY_BROWSABLE);
            intent.setData(Uri.parse(url));
            startActivity(intent);
        });

        if (("7".equals(newsBean.getRtype())) && newsBean.hasOriginalLink()) {
            llTopShare.setVisibility(View.GONE);
        } else if ("7".equals(newsBean.getRtype()) ||
                "6".equals(newsBean.getRtype()) ||
                ("4".equals(newsBean.getRtype()))) {
            llTopShare.setVisibility(View.VISIBLE);
        }
        if ("7".equals(newsBean.getRtype()) || "6".equals(newsBean.getRtype())) {
            llBottomBar.setVisibility(View.VISIBLE);
        } else {
            llBottomBar.setVisibility(View.GONE);
        }
        if (newsBean.getOriginal_link() != null && newsBean.getOriginal_link().startsWith("http://activity")) {
            llBottomBar.setVisibility(View.GONE);
            llTopShare.setVisibility(View.GONE);
        }

        // The request is asynchronous, so the bars set here appear before the counters or the page
        // content arrive.
        getNewsDetails();
        if (LINK_TYPE == NEWS_AREA_TYPE) {
            llBottomBar.setVisibility(View.GONE);
        }
    }

    /**
     * Used by the back button and by the handler's close message: it steps back one page if the
     * web view has history, else it leaves the screen.
     */
    private void webActionGoback() {
        if (mywebview != null && mywebview.canGoBack()) {
            mywebview.goBack();
        } else {
            finish();
        }
    }

    private void showLoading(String message) {
        // Each call builds a new dialog into loadingDialog, and the handler's save-success branch
        // dismisses whichever dialog was stored last.
        loadingDialog = new LoadingDialog(this);
        loadingDialog.setMessage(message);
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    @Override
    public int setMyContentView() {
        return R.layout.activity_newshtml;
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.closed:
                finish();
                break;
            case R.id.ll_back:
                webActionGoback();
                break;
            case R.id.ll_newdetail_collect_bottom:
                addCollection();
                break;
            case R.id.ll_newdetail_topshare:
            // The top and bottom share buttons run the same handler.
            case R.id.ll_newdetail_share:
                bottomCommentAreaToShared();
                break;
            // ll_newdetail_comments opens the comment page and ll_comment opens the inline input
            // popup; both first check ndb, the comment flag and login.
            case R.id.ll_newdetail_comments:
                commentInputArea();
                break;
            case R.id.ll_comment:
                commentInputDialog();
                break;
            case R.id.ll_newdetail_praise:
                praiseContent();
                break;
        }
    }

    private void bottomCommentAreaToShared() {
        // ndb supplies the title, outline and share URL, so nothing happens before the detail
        // reply arrives.
        if (ndb == null) return;
        String imgUrl = "";
        // Only the first image is used; with no images the share gets an empty image URL.
        if (ndb.getImgs() != null && !ndb.getImgs().isEmpty()) {
            imgUrl = ndb.getImgs().get(0);
        }
        new ComMonShareDialog.Builder(NewsHtmlActivity.this)
                .setTitle(ndb.getTitle())//设置标题
                .setText(ndb.getOutline())//设置内容
                .setLink(ndb.getShareUrl())//设置链接
                .setImgUrl(imgUrl)//设置网络图片
                .create()
                .show();
        // addShare_APP is called as soon as the dialog is shown, before the user picks anything in
        // it.
        APPStatusUtils.addShare_APP(ndb.getNid(), null);
    }

    private void commentInputArea() {
        if (ndb == null) return;
        // Only a comflag of "0" blocks commenting; null or any other value allows it.
        if ("0".equals(ndb.getComflag())) {
            TUtils.toast("此新闻暂不支持评论");
            return;
        }
        // A user who is not logged in is sent to login instead of the comment page.
        if (spu.getUser() == null) {
            PageCtrl.start2LoginActivity(activity);
            return;
        }
        // The nid comes from the intent's NewsBean, not from ndb.
        PageCtrl.startCommActivity(activity, newsBean.getNid());
    }

    private void commentInputDialog() {
        if (ndb == null) return;
        if ("0".equals(ndb.getComflag())) {
            TUtils.toast("此新闻暂不支持评论");
            return;
        }
        if (spu.getUser() == null) {
            PageCtrl.start2LoginActivity(activity);
            return;
        }
        popCommentActDialog();
    }

    private void getNewsDetails() {
        // NEWS_AREA_TYPE calls newsDetail2 on provideHttpService, and every other type calls
        // newsDetail on provideHttpService_Java. Both send nid plus uid when logged in, and both
        // only log failures, so on error the web view loads nothing.
        if (LINK_TYPE == NEWS_AREA_TYPE) {
            Map<String, String> map = new HashMap<>();
            map.put("nid", newsBean.getNid());
            if (spu.getUser() != null) {
                map.put("uid", spu.getUser().getUid());
            }

            detailSubscription = Factory.provideHttpService().newsDetail2(ParamUtils.getRequestParam(map)).onBackpressureBuffer()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(entity -> showNewsResultData(entity),
                            e -> LogUtils.i("detail-->throwable-->" + e));
        } else {
            Map<String, String> map = new HashMap<>();
            map.put("nid", newsBean.getNid());
            if (spu.getUser() != null) {
                map.put("uid", spu.getUser().getUid());
            }
            detailSubscription = Factory.provideHttpService_Java().newsDetail(ParamUtils.getRequestParam(map)).onBackpressureBuffer()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(entity -> showNewsResultData(entity),
                            e -> LogUtils.i("detail-->throwable-->" + e));
        }
    }

    /**
     * 新闻详情
     */
    private void showNewsResultData(NewsDetailEntity entity) {
        // ndb is set before anything else. Only a value of "1" lights the collect or praise icon;
        // any other value, null included, shows the plain icon.
        ndb = entity.data;
        if (newsBean == null) return;
        //已收藏
        if ("1".equals(ndb.getIsfavorite())) {
            imgCollection.setImageResource(R.drawable.tabbar_collect_light);
        } else {
            imgCollection.setImageResource(R.drawable.tabbar_collect);
        }
        //已点赞
        if ("1".equals(ndb.getIspraise())) {
            imgPraise.setImageResource(R.drawable.tabbar_like_light);
        } else {
            imgPraise.setImageResource(R.drawable.item_praise);
        }

        //详情界面展示
        if (LINK_TYPE == NEWS_AREA_TYPE) {
            setPhpNewsData();
        } else {
            setJavaNewsData();
        }
    }

    private void setPhpNewsData() {
        // The counters come from a nested count object, and the "" + prefix turns each one into
        // text before setText.
        commentNumberTx.setText("" + ndb.getCount().getCnums());
        praiseNumberTx.setText("" + ndb.getCount().getPnums());
        collectionNumberTx.setText("" + ndb.getCount().getOnums());
        mywebview.loadUrl(ndb.getUrl());
    }

    private void setJavaNewsData() {
        commentNumberTx.setText(ndb.getComcount());
        praiseNumberTx.setText(ndb.getPraisecount());
        collectionNumberTx.setText(ndb.getFavoritecount());
        // Rtype 7 prefers ndb's original link and falls back to newsurl when that link is empty;
        // every other rtype loads newsurl.
        if (newsBean.getRtype().equals("7")) {
            if (StringUtils.isEmpty(ndb.getOriginal_link())) {
                mywebview.loadUrl(ndb.getNewsurl());
            } else {
                mywebview.loadUrl(ndb.getOriginal_link());
            }
        } else {
            mywebview.loadUrl(ndb.getNewsurl());
        }
    }

    /**
     * 收藏
     */
    private void addCollection() {
        // Collecting is refused for NEWS_AREA_TYPE and needs a logged-in user; the request sends
        // the nid under the key typeid.
        if (LINK_TYPE == NEWS_AREA_TYPE) {
            TUtils.toast("此新闻暂不支持收藏");
            return;
        }
        if (spu.getUser() == null) {
            PageCtrl.start2LoginActivity(activity);
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("typeid", newsBean.getNid());
        map.put("uid", spu.getUser().getUid());
        Factory.provideHttpService().newsAddCollection(ParamUtils.getRequestParam(map)).onBackpressureBuffer()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(entity -> showCollectResultData(entity),
                        e -> LogUtils.i("detail-->throwable-->" + e));
    }

    /**
     * 收藏结果
     */
    private void showCollectResultData(IsCollectionEntity entity) {
        // On code 200 the reply's status gives the new state: "1" means the news is now collected,
        // and anything else means it was removed, so the one button toggles. The event is posted
        // in both cases, and a non-200 reply shows the server message.
        if ("200".equals(entity.code)) {
            EventBus.getDefault().post(new CollectCancelEvent());
            //已收藏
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
    }

    private InputPop inputPop;
    private void popCommentActDialog() {
        if (spu.getUser() == null) {
            PageCtrl.start2LoginActivity(activity);
            return;
        }
        if (ndb == null) return;
        // The popup is built once and reused; its callback passes the typed text to sendComment.
        if (inputPop == null) {
            inputPop = new InputPop(activity, content -> sendComment(content));
        }
        inputPop.setFocusable(true);
        // Shown at the bottom of root_ll.
        inputPop.showAtLocation((View) findViewById(R.id.root_ll), Gravity.BOTTOM, 0, 0);
    }

    private void sendComment(String content) {
        // Area news refuses comments here too. The uid is read without a null check, relying on
        // the login check made before the popup opened.
        if (LINK_TYPE == NEWS_AREA_TYPE) {
            TUtils.toast("此新闻暂不支持评论");
            return;
        }
        Map<String, String> map = new HashMap<>();

        map.put("nid", newsBean.getNid());
        map.put("uid", spu.getUser().getUid());
        map.put("content", content);

        // A failed request shows a toast; both success and server errors go to
        // showCommentResultData.
        Factory.provideHttpService().newsComment(ParamUtils.getRequestParam(map)).onBackpressureBuffer()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(entity -> showCommentResultData(entity),
                        e -> TUtils.toast("评论失败"));
    }

    /**
     * 发表评论
     */
    private void showCommentResultData(ComResultEntity entity) {
        // Both branches toast the server message, and only code 200 updates the comment count from
        // the reply.
        if ("200".equals(entity.code)) {
            TUtils.toast(entity.message);
            commentNumberTx.setText(entity.data.getComcount());
        } else {
            TUtils.toast(entity.message);
        }
    }

    private void praiseContent() {
        if (LINK_TYPE == NEWS_AREA_TYPE) {
            TUtils.toast("此新闻暂不支持点赞");
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("nid", newsBean.getNid());
        // Praise needs no login: the uid is added only when a user is present.
        if (spu.getUser() != null) {
            map.put("uid", spu.getUser().getUid());
        }
        // Errors are only logged, so a failed praise leaves the icon and count unchanged.
        Factory.provideHttpService().praiseContent(ParamUtils.getRequestParam(map)).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(entity -> showPraiseResultData(entity),
                        e -> LogUtils.i("praise-->" + e));
    }

    /**
     * 点赞
     */
    private void showPraiseResultData(PraiseNumEntity entity) {
        // Only code 200 has any effect: the icon lights, the count is replaced, and a PraiseEvent
        // with the nid and new count goes to EventBus subscribers. There is no branch that turns
        // the icon off.
        if ("200".equals(entity.code)) {
            imgPraise.setImageResource(R.drawable.tabbar_like_light);
            praiseNumberTx.setText(entity.data.getPraisecount());
            PraiseEvent event = new PraiseEvent();
            event.setNid(newsBean.getNid());
            event.setPraisecount(entity.data.getPraisecount());
            EventBus.getDefault().post(event);
        }
    }

    /**
     * Fetches details for a nid parsed from a clicked link, always from the
     * provideHttpService_Java service, and hands the result to toActionOpenNews.
     */
    private void getDetailForJump(String nid) {
        Map<String, String> map = new HashMap<>();
        map.put("nid", nid);
        if (spu.getUser() != null) {
            map.put("uid", spu.getUser().getUid());
        }
        Factory.provideHttpService_Java().newsDetail(ParamUtils.getRequestParam(map)).onBackpressureBuffer()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(entity -> toActionOpenNews(entity.data),
                        e -> LogUtils.i("detail-->throwable-->" + e));
    }

    private void toActionOpenNews(NewsDetailBean ndb) {
        // Copies the fields a news page needs into a new NewsBean, which is used only when a new
        // page is pushed.
        NewsBean bean = new NewsBean();
        bean.setNid(ndb.getNid());
        bean.setRtype(ndb.getRtype());
        bean.setNewsurl(ndb.getNewsurl());
        bean.setShareUrl(ndb.getShareUrl());
        bean.setTitle(ndb.getTitle());
        bean.setOutline(ndb.getOutline());
        // From newsareaitem the jumped-to news replaces ndb and loads here, so sharing then
        // targets it; otherwise the bean goes to ActMgr.pushActivity with "zhuanti".
        if ("newsareaitem".equals(from)) {
            this.ndb = ndb;
            mywebview.loadUrl(ndb.getNewsurl());
        } else {
            ActMgr.pushActivity(activity, bean, "zhuanti");
        }
    }


    private class MyWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            urlString = url;
            if (urlString.startsWith("http://activity")) {
                llBottomBar.setVisibility(View.GONE);
                llTopShare.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(url)) {//跳新闻内容
                // URLs containing the newsflag string are taken over by the app, and all others
                // load normally because false is returned.
                if (url.contains(getString(R.string.newsflag))) {
                    // Any parse failure, such as a final segment shorter than two characters, is
                    // caught and the URL then loads in the web view.
                    try {
                        // The nid is the last path segment cut at its first dot, minus its first
                        // two characters. Example: .../ab12345.html gives ab12345.html, then
                        // ab12345, then the nid 12345.
                        String[] segments = url.split("/");
                        String s = segments[segments.length - 1].split("\\.")[0];
                        String nid = s.substring(2, s.length());
                        getDetailForJump(nid);
                    } catch (Exception e) {
                        return false;
                    }
                    // Returning true stops the web view from loading the link; the fetched detail
                    // decides what opens.
                    return true;
                } else {
                    return false;
                }
            }
            return false;
        }

        @Override
        public void onPageFinished(com.tencent.smtt.sdk.WebView view, String url) {
            super.onPageFinished(view, url);
        }

        @Override
        public void onPageStarted(com.tencent.smtt.sdk.WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            // The field is looked up again if it is null, so the loading gif can be shown;
            // onProgressChanged hides it again.
            if (loading_img_id == null) {
                loading_img_id = findViewById(R.id.loading_img_id);
            }
            loading_img_id.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Flips between landscape with the toolbar hidden and portrait with the toolbar shown, based
     * on the current orientation, so showing and then hiding a video each flip it once.
     */
    private void fullScreen() {
        if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            setToolBarVisiable(false);
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            LogUtils.e("ToVmp:横屏");
        } else {
            setToolBarVisiable(true);
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            LogUtils.e("ToVmp:竖屏");
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Android calls this instead of recreating the activity only when the manifest declares
        // orientation changes; the window's fullscreen flags then follow the new orientation.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
        }
    }

    /**
     * 网页中视频的全屏显示
     */
    public class MyWebChromeClient extends WebChromeClient {
        IX5WebChromeClient.CustomViewCallback mCallback;

        @Override
        public void onShowCustomView(View view, IX5WebChromeClient.CustomViewCallback callback) {
            Log.i("ToVmp", "onShowCustomView");
            fullScreen();

            // The page's video view moves into flVideoContainer while the web view is hidden.
            mywebview.setVisibility(View.GONE);
            flVideoContainer.setVisibility(View.VISIBLE);
            flVideoContainer.addView(view);
            this.mCallback = callback;
            super.onShowCustomView(view, callback);
        }

        @Override
        public void onHideCustomView() {
            Log.i("ToVmp", "onHideCustomView");
            // Undoes onShowCustomView: rotates back, shows the web view again and empties the
            // video container.
            fullScreen();

            mywebview.setVisibility(View.VISIBLE);
            flVideoContainer.setVisibility(View.GONE);
            flVideoContainer.removeAllViews();
            super.onHideCustomView();
        }

        @Override
        public void onProgressChanged(WebView webView, int i) {
            super.onProgressChanged(webView, i);
            // Progress runs up to 100, and the loading gif is hidden from 95 on, unless the
            // activity is finishing or the gif view is null.
            if (i >= 95 && !activity.isFinishing() && loading_img_id != null) {
                loading_img_id.setVisibility(View.GONE);
            }
        }
    }

    //返回
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Rtype 7 with an original link returns false, which skips both the web-history step
            // and super.
            if (("7".equals(newsBean.getRtype())) && newsBean.hasOriginalLink()) {
                return false;
            }
            // Only the first press acts; auto-repeats from a held key fall through to super.
            if (event.getRepeatCount() == 0) {
                // From newsareaitem, back always finishes, because jumped-to news was loaded in
                // place rather than on a new page.
                if (mywebview != null && mywebview.canGoBack() && !"newsareaitem".equals(from)) {
                    mywebview.goBack();
                } else {
                    finish();
                }
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The web view is resumed and paused together with the activity.
        mywebview.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mywebview.onPause();
    }

    @Override
    protected void onDestroy() {
        // The web view is destroyed and nulled before super. The handler is cleared afterwards, so
        // pending messages such as CLOSEACTIVITY are dropped.
        if (detailSubscription != null) {
            // Only the detail request is cancelled; collect, praise and comment replies can still
            // arrive.
            detailSubscription.unsubscribe();
        }
        if (mywebview != null) {
            // History and cache are cleared before destroy. Nulling the field makes the null
            // checks in webActionGoback and onKeyDown skip the web view.
            mywebview.clearHistory();
            mywebview.clearCache(true);
            mywebview.destroy();
            mywebview = null;
        }
        if (flContent != null) {
            // Removes flContent's children once the web view has been destroyed.
            flContent.removeAllViews();
        }
        super.onDestroy();
        mHandler.removeCallbacksAndMessages(null);
        mHandler = null;
    }
}
