/*
 * Shows a live news item in a web view with bottom-bar actions for commenting, praising,
 * collecting and sharing. initData reads the NewsBean extra and requests the detail; a 200
 * response fills ndb, sets the collect icon and loads the live page, or the plain news URL, into
 * the web view. Most actions return early until ndb has arrived, and several also need a logged-in
 * user. The page calls back through the Handler given to the web view, which opens comment popups
 * whose text is posted as live comments. MyWebChromeClient swaps the web view for a video
 * container and rotates the screen while the page plays full-screen video.
 */
package com.belvaren.cloud.linfen.module.news.activity;

import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.belvaren.cloud.linfen.R;
import com.belvaren.cloud.linfen.app.ToolBarActivity;
import com.belvaren.cloud.linfen.model.event.CollectCancelEvent;
import com.belvaren.cloud.linfen.model.event.LoginEventForH5;
import com.belvaren.cloud.linfen.model.event.PraiseEvent;
import com.belvaren.cloud.linfen.model.news.NewsBean;
import com.belvaren.cloud.linfen.model.news.NewsDetailBean;
import com.belvaren.cloud.linfen.module.news.MyH5Listener;
import com.belvaren.cloud.linfen.module.news.dialog.InputPop;
import com.belvaren.cloud.linfen.module.news.view.BaseWebview;
import com.belvaren.cloud.linfen.net.Factory;
import com.belvaren.cloud.linfen.utils.APPStatusUtils;
import com.belvaren.cloud.linfen.utils.DeviceUtils;
import com.belvaren.cloud.linfen.utils.LogUtils;
import com.belvaren.cloud.linfen.utils.PageCtrl;
import com.belvaren.cloud.linfen.utils.ParamUtils;
import com.belvaren.cloud.linfen.utils.TUtils;
import com.belvaren.cloud.linfen.utils.ViewPaddingTopUtil;
import com.belvaren.cloud.linfen.wxapi.ComMonShareDialog;
import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient;
import com.tencent.smtt.sdk.WebChromeClient;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 直播新闻详情页
 * */
public class NewsHtmlActivityForLive  extends ToolBarActivity {

    BaseWebview mywebview;
    /**
     * Created on the first bottom-bar comment and reused afterwards.
     */
    private InputPop inputPop;
    /**
     * Taken from the intent extra "newbean"; every request reads its nid without a null check.
     */
    private NewsBean nb;
    /**
     * Stays null until a 200 detail response arrives; the comment, share and popup paths return
     * early while it is null.
     */
    private NewsDetailBean ndb;
    @BindView(R.id.ll_newdetail_collect)
    LinearLayout ll_newdetail_collect;
    @BindView(R.id.img_collect)
    ImageView img_collect;
    @BindView(R.id.llNewdetailCollection)
    LinearLayout llNewdetailCollection;
    @BindView(R.id.flVideoContainer)
    FrameLayout flVideoContainer;
    @BindView(R.id.back_live)
    LinearLayout back_root;

    @Override
    public int setMyContentView() {
        return R.layout.activity_newshtml_forlive;
    }

    @Override
    public void initView() {
        super.initView();
        ViewPaddingTopUtil.setViewPaddingTop(activity, back_root);
        llNewdetailCollection.setVisibility(View.GONE);
        mImmersionBar.statusBarDarkFont(false).init();
        //注册通道
        mywebview.setHandler(handler);
        // Installs MyWebChromeClient so that the page's full-screen video requests are handled by
        // the view swap further down.
        mywebview.setWebChromeClient(new MyWebChromeClient());
    }


    @Override
    public void initData() {
        setToolBarVisiable(false);
        // The intent must carry a NewsBean under "newbean", since getNewsDetails reads nb.getNid()
        // straight away.
        nb = (NewsBean) getIntent().getSerializableExtra("newbean");
        getNewsDetails();
    }

    /**
     * One handler for all bottom-bar and back views, told apart by id.
     */
    @OnClick({R.id.ll_newdetail_comments, R.id.ll_newdetail_praise, R.id.ll_newdetail_collection, R.id.ll_newdetail_share, R.id.ll_comment, R.id.ll_newdetail_collect, R.id.ll_back, R.id.back_live})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Collecting needs a logged-in user; otherwise the login page opens instead.
            case R.id.ll_newdetail_collect:
                if (spu.getUser() != null)
                    addCollection();
                else
                    PageCtrl.start2LoginActivity(activity);
                break;
            case R.id.ll_back:
            // Both back views first step back through the web view's history, and close the page
            // only when there is nothing left to go back to.
            case R.id.back_live:
                if (mywebview != null && mywebview.canGoBack()) {
                    mywebview.goBack();
                } else {
                    finish();
                }
                break;
            case R.id.ll_newdetail_comments:
                if (ndb == null) {
                    return;
                }
                // A comflag of "0" means comments are closed for this item: a toast says so and
                // nothing opens. The same check guards the ll_comment case below.
                if ("0".equals(ndb.getComflag())) {
                    TUtils.toast("此新闻暂不支持评论");
                    return;
                }
                if (spu.getUser() != null)
                    PageCtrl.startCommActivity(activity, nb.getNid());
                else
                    PageCtrl.start2LoginActivity(activity);
                break;
            // Praise is sent whether or not a user is logged in; praiseContent adds the uid only
            // when there is one.
            case R.id.ll_newdetail_praise:
                praiseContent();
                break;
            case R.id.ll_newdetail_share:
                if (ndb == null) {
                    return;
                }
                // The share image is the first detail image, or an empty string when the detail
                // has no images.
                String share_img = "";
                if (ndb.getImgs() != null && ndb.getImgs().size() > 0) {
                    share_img = ndb.getImgs().get(0);
                }
                new ComMonShareDialog.Builder(this)
                        .setTitle(ndb.getTitle())
                        .setText(ndb.getOutline())
                        .setLink(ndb.getShareUrl())
                        .setImgUrl(share_img)
                        .create().show();
                // The share is recorded as soon as the dialog is shown, not when the user
                // completes a share.
                APPStatusUtils.addShare_APP(ndb.getNid(), null);
                break;
            case R.id.ll_comment:
                if (ndb == null) {
                    return;
                }
                if ("0".equals(ndb.getComflag())) {
                    TUtils.toast("此新闻暂不支持评论");
                    return;
                }
                if (spu.getUser() != null)
                    popCommentActivity();
                else
                    PageCtrl.start2LoginActivity(activity);
                break;
        }
    }

    /**
     * Requests the detail on an IO thread and lets through only responses with code "200". On the
     * main thread it then stores ndb, fills the page and records a visit. Any other code, and any
     * error, is only logged, so ndb stays null and the actions that need it do nothing.
     */
    private void getNewsDetails() {
        LogUtils.i("nid-->" + nb.getNid());
        Map<String, Object> map = new HashMap<>();
        // uid is added only for a logged-in user; siteId is fixed at "1".
        if (spu.getUser() != null)
            map.put("uid", spu.getUser().getUid());
        map.put("nid", nb.getNid());
        map.put("siteId", "1");
        map.put("device", DeviceUtils.getMyUUID(this));
        Factory.provideHttpService_Java()
                .newsDetail(ParamUtils.getRequestParam(map))
                .onBackpressureBuffer()
                .subscribeOn(Schedulers.io())
                .filter(entity -> {
                    LogUtils.i("detail-->" + entity.code);
                    if ("200".equals(entity.code)) {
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
                    addVisits();
                    Log.e("entity.data:",entity.data.toString());
                }, e -> {
                    LogUtils.i("detail-->throwable-->" + e);
                });
    }

    /**
     * Picks the live detail's htmllink when it is non-empty and otherwise the news URL; for
     * example, a live_detail whose htmllink is "" loads newsurl.
     */
    private void setNewsData() {
        if (ndb == null)
            return;

        // isfavorite "1" shows the highlighted collect icon; any other value, null included, shows
        // the plain one.
        if ("1".equals(ndb.getIsfavorite())) {
            img_collect.setImageResource(R.drawable.tabbar_collect_light);
        } else {
            img_collect.setImageResource(R.drawable.tabbar_collect);
        }
        String newsurl = ndb.getNewsurl();
        String urlLive = "";
        if (ndb.getLive_detail() != null && !TextUtils.isEmpty(ndb.getLive_detail().getHtmllink())) {
            urlLive = ndb.getLive_detail().getHtmllink();
        } else {
            urlLive = newsurl;
        }
        mywebview.loadUrl(urlLive);
    }

    public void addVisits() {
        if (nb != null)
            APPStatusUtils.addView_APP(nb.getNid());
    }

    /**
     * Sends a collect request for nb and sets the icon from the returned status, so the same
     * button toggles: "1" means collected, and any other value means the collection was removed.
     * Errors show nothing. The uid is read without a null check, so the caller checks login first.
     */
    private void addCollection() {
        Map<String, Object> map = new HashMap<>();
        map.put("typeid", nb.getNid());
        map.put("uid", spu.getUser().getUid());
        Factory.provideHttpService().newsAddCollection(ParamUtils.getRequestParam(map))
                .onBackpressureBuffer()
                .subscribeOn(Schedulers.io())
                .filter(entity -> {
                    LogUtils.i("200-->" + entity.code);
                    return "200".equals(entity.code);
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(entity -> {
                    if ("200".equals(entity.code)) {
                        // Posts CollectCancelEvent after every 200 response, whether the item was
                        // added or removed.
                        CollectCancelEvent event = new CollectCancelEvent();
                        EventBus.getDefault().post(event);
                        if ("1".equals(entity.data.getStatus())) {
                            TUtils.toast("收藏成功");
                            img_collect.setImageResource(R.drawable.tabbar_collect_light);
                        } else {
                            img_collect.setImageResource(R.drawable.tabbar_collect);
                            TUtils.toast("收藏取消");
                        }
                    } else {
                        TUtils.toast(entity.message);
                    }
                }, e -> {

                });
    }

    /**
     * Opens the bottom comment popup over root_ll; the text sent from it goes to sendComment as a
     * comment on the news item.
     */
    private void popCommentActivity() {
        if (ndb == null) {
            return;
        }
        // The popup is created once and reused, so its send callback is whichever one was set at
        // creation. sendcomment() builds its own popup for each request from the page.
        if (inputPop == null) {
            inputPop = new InputPop(activity, content -> {
                sendComment(content);
            });
        }
        inputPop.setFocusable(true);
        inputPop.showAtLocation((View) findViewById(R.id.root_ll), Gravity.BOTTOM, 0, 0);
    }

    /**
     * Posts a news comment for nb as the logged-in user; callers check login first because uid is
     * read with no null check. Only 200 responses pass the filter and show the server's message,
     * while a failed request shows a generic failure toast.
     */
    private void sendComment(String content) {
        Map<String, Object> map = new HashMap<>();
        map.put("nid", nb.getNid());
        map.put("uid", spu.getUser().getUid());
        map.put("content", content);
        Factory.provideHttpService().newsComment(ParamUtils.getRequestParam(map))
                .onBackpressureBuffer()
                .subscribeOn(Schedulers.io())
                .filter(entity -> {
                    LogUtils.i("200-->" + entity.code);
                    if ("200".equals(entity.code)) {
                        LogUtils.i("200-->成功");
                        return true;
                    } else {
                        LogUtils.i("200失败");
                        return false;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(entity -> {
                    if ("200".equals(entity.code)) {
                        TUtils.toast(entity.message);
                    } else {
                        TUtils.toast(entity.message);
                    }
                }, e -> {
                    TUtils.toast("评论失败");
                });
    }

    /**
     * Unlike the other requests, this one has no code filter; subscribe checks for 200 itself and
     * then posts a PraiseEvent with nb's nid and the returned count instead of updating any view
     * here. Errors are only logged.
     */
    private void praiseContent() {
        Map<String, Object> map = new HashMap<>();
        if(spu.getUser()!=null){
            map.put("uid",spu.getUser().getUid());
        }
        map.put("nid", nb.getNid());
        Factory.provideHttpService().praiseContent(ParamUtils.getRequestParam(map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(entity -> {
                    LogUtils.i("praise-->" + entity.message);
                    if ("200".equals(entity.code)) {
                        PraiseEvent event = new PraiseEvent();
                        event.setNid(nb.getNid());
                        event.setPraisecount(entity.data.getPraisecount());
                        EventBus.getDefault().post(event);
                    }
                }, e -> {
                    LogUtils.i("praise-->" + e);
                });
    }


    @Override
    public void finish() {
        super.finish();
        // Swaps in a blank page right after finishing starts, so the page's media and scripts stop
        // before onDestroy destroys the web view.
        mywebview.loadUrl("about:blank");
    }

    // Messages posted from the page's JS bridge: SENDCOMMENTFORLIVE sends a comment,
    // OPENRELATELIVE opens a related live
    private Handler handler = new Handler(){
        // The Handler is created with no looper argument while the activity is being constructed,
        // so handleMessage runs on that thread, the main thread, where showing popups is allowed.
        @Override
        public void handleMessage(Message msg) {
            Bundle b;
            switch (msg.what) {
                // Keys for SENDCOMMENTFORLIVE are "lid", "cid", "mid" and "hint". Keys for
                // OPENRELATELIVE are "id" and "url".
                case MyH5Listener.SENDCOMMENTFORLIVE:
                    b = msg.getData();
                    sendcomment(b.getString("lid"), b.getString("cid"), b.getString("mid"), b.getString("hint"));
                    break;
                // This case has no break, but it is the last one, so nothing falls through.
                case MyH5Listener.OPENRELATELIVE:
                    b = msg.getData();
                    openRelateLive(b.getString("id"), b.getString("url"));
            }
        }
    };

    /**
     * Builds a new popup for each request from the page, and its callback captures this request's
     * lid, cid and mid, so each comment goes where the page asked. Nothing opens until the detail
     * has loaded.
     */
    public void sendcomment(String lid, String cid, String mid, String hint) {
        LogUtils.e("lid:" + lid + ",cid:" + cid + ",mid:" + mid + ",hint:" + hint);
        if (ndb == null) {
            return;
        }
        if (!TextUtils.isEmpty(hint)) {
        } else {
        }
        InputPop h5InputPop = new InputPop(activity, content -> {
            sendCommentForH5(content, lid, cid, mid);
        });
        h5InputPop.setFocusable(true);
        h5InputPop.showAtLocation((View) findViewById(R.id.root_ll), Gravity.BOTTOM, 0, 0);
    }

    public void openRelateLive(String id, String url) {
        LogUtils.e("id：" + id + ",url：" + url);
        if (!TextUtils.isEmpty(id)) {
            if (TextUtils.isEmpty(url)) {
            }
        }
    }

    /**
     * Without a lid, the comment is refused with a retry toast before any request goes out. mid is
     * sent only when non-empty, and siteid is fixed at "1". ndb is non-null here because
     * sendcomment returns before creating the popup when it is null; uid is read without a null
     * check.
     */
    private void sendCommentForH5(String content, String lid, String cid, String mid) {
        if (TextUtils.isEmpty(lid)) {
            TUtils.toast("评论失败，请重试");
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("lid", lid);
        map.put("uid", spu.getUser().getUid());
        map.put("cid", cid);
        if (!TextUtils.isEmpty(mid)) {
            map.put("mid", mid);
        }
        map.put("title",ndb.getTitle());
        map.put("content", content);
        map.put("siteid", "1");
        Factory.provideHttpService().liveComment(ParamUtils.getRequestParam(map))
                .onBackpressureBuffer()
                .subscribeOn(Schedulers.io())
                .filter(entity -> {
                    LogUtils.i("200-->" + entity.code);
                    if ("200".equals(entity.code)) {
                        LogUtils.i("200-->成功");
                        return true;
                    } else {
                        LogUtils.i("200失败");
                        return true;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(entity -> {
                    // Code "200" shows a fixed success toast; any other code shows the server's
                    // message, and a failed request shows a generic failure toast.
                    if ("200".equals(entity.code)) {
                        TUtils.toast("评论成功");
                    } else {
                        TUtils.toast(entity.message);
                    }
                }, e -> {
                    TUtils.toast("评论失败");
                });
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Landscape makes the window full screen and portrait brings the status bar back; each
        // branch clears the opposite flag first so the two flags never apply together.
        switch (newConfig.orientation) {
            case Configuration.ORIENTATION_PORTRAIT:
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
                break;
            case Configuration.ORIENTATION_LANDSCAPE:
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                break;
        }
    }

    /**
     * Requests the opposite of the current orientation, so a call on video show and another on
     * hide return to the starting orientation: portrait goes to landscape and back.
     */
    private void fullScreen() {
        // 横竖屏切换
        if (this.getResources().getConfiguration().orientation == Configuration
                .ORIENTATION_PORTRAIT) {
            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            LogUtils.e("ToVmp:横屏");
        } else {
            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            LogUtils.e("ToVmp:竖屏");
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mywebview != null) {
            mywebview.destroy();
        }
    }

    /**
     * Reloads the page when a LoginEventForH5 with status 1 arrives, unless the activity is
     * already finishing; any other status is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LoginEventForH5 event) {
        if (1 == event.getStatus()) {
            if(!activity.isFinishing()) {
                if (mywebview != null) {
                    mywebview.reload();
                }
            }
        }
    }
    /**
     * Moves the page's full-screen video into flVideoContainer and back, rotating the screen each
     * time.
     */
    public class MyWebChromeClient extends WebChromeClient {
        IX5WebChromeClient.CustomViewCallback mCallback;

        @Override
        public void onShowCustomView(View view, IX5WebChromeClient.CustomViewCallback callback) {

            Log.i("ToVmp", "onShowCustomView");
            // Rotates first, then hides the web view and puts the page's video view into the
            // container, which the layout must provide.
            fullScreen();
            mywebview.setVisibility(View.GONE);
            flVideoContainer.setVisibility(View.VISIBLE);
            flVideoContainer.addView(view);
            mCallback = callback;

            super.onShowCustomView(view, callback);

        }

        @Override
        public void onHideCustomView() {
            Log.i("ToVmp", "onHideCustomView");
            fullScreen();
            mywebview.setVisibility(View.VISIBLE);
            flVideoContainer.setVisibility(View.GONE);
            // Removing all children drops the video view added on show, so the next show starts
            // with an empty container.
            flVideoContainer.removeAllViews();

            super.onHideCustomView();
        }


    }

}
