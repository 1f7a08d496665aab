/*
 * Shows one live item: it reads the list item passed in the intent, asks the server for its detail
 * and, once the detail arrives, fills the bottom bar's comment, praise and collection counts and
 * loads the item's page into the embedded WebView, then records a visit. The bottom bar's click
 * handler sends comments, praises, collections and shares. Every action first checks the detail
 * field `ndb`, so clicks made before the detail response arrives do nothing. Comment, collection
 * and share require a logged-in user, while praise does not. Closing the screen blanks the WebView
 * before finishing.
 */
package com.belvaren.cloud.linfen.module.live.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belvaren.cloud.linfen.R;
import com.belvaren.cloud.linfen.app.ToolBarActivity;
import com.belvaren.cloud.linfen.model.live.LiveItemBean;
import com.belvaren.cloud.linfen.model.news.CommentBean;
import com.belvaren.cloud.linfen.module.news.dialog.ReplyDialog;
import com.belvaren.cloud.linfen.net.Factory;
import com.belvaren.cloud.linfen.utils.DeviceUtils;
import com.belvaren.cloud.linfen.utils.LogUtils;
import com.belvaren.cloud.linfen.utils.PageCtrl;
import com.belvaren.cloud.linfen.utils.ParamUtils;
import com.belvaren.cloud.linfen.utils.TUtils;
import com.belvaren.cloud.linfen.wxapi.ComMonShareDialog;
import com.tencent.smtt.sdk.DownloadListener;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class LiveDetailActivity extends ToolBarActivity {

    @BindView(R.id.webview_id)
    WebView webview;
    @BindView(R.id.ll_comment)
    LinearLayout imgBack;
    @BindView(R.id.img_comment)
    ImageView imgComment;
    @BindView(R.id.comment_number_tx)
    TextView commentNumberTx;
    @BindView(R.id.ll_newdetail_comments)
    LinearLayout llNewdetailComments;
    @BindView(R.id.img_praise)
    ImageView imgPraise;
    @BindView(R.id.praise_number_tx)
    TextView praiseNumberTx;
    @BindView(R.id.ll_newdetail_praise)
    LinearLayout llNewdetailPraise;
    @BindView(R.id.img_collection)
    ImageView imgCollection;
    @BindView(R.id.collection_number_tx)
    TextView collectionNumberTx;
    @BindView(R.id.ll_newdetail_collection)
    LinearLayout llNewdetailCollection;
    @BindView(R.id.img_share)
    ImageView imgShare;
    @BindView(R.id.share_number_tx)
    TextView shareNumberTx;
    @BindView(R.id.ll_newdetail_share)
    LinearLayout llNewdetailShare;
    @BindView(R.id.news_detail_ll_bottom1)
    LinearLayout newsDetailLlBottom1;
    /**
     * Item passed as the "bean" intent extra. Its video id keys the detail request and the comment
     * "lid", and its id keys the visit count.
     */
    private  LiveItemBean bean;

    @Override
    public int setMyContentView() {
        return R.layout.activity_livedetail;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated fields and the click method through the generated
        // `LiveDetailActivity_ViewBinding`.
        ButterKnife.bind(this);
    }

    @Override
    public void initView() {
        setToolBarVisiable(true);
        llNewdetailCollection.setVisibility(View.VISIBLE);
        // A missing extra yields null here, and the next line then throws when it reads the video
        // id.
        bean = (LiveItemBean) getIntent().getSerializableExtra("bean");
        // The response is delivered on the main thread, so it is handled only after `initView`
        // returns and the WebView setup below is finished.
        getLiveDetailData(bean.getVideoid());
        // A download link is not saved by the WebView; it is handed to another app as a view
        // intent.
        webview.setDownloadListener(new OnDownloadListener());
        WebSettings webSettings = webview.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);//允许JS自动打开窗口
        webSettings.setAllowFileAccess(true);//设置可以访问文件
        webSettings.setUseWideViewPort(true);//支持宽视口
        webSettings.setLoadWithOverviewMode(true);//设置是否加载为网页的大小
        webSettings.setAppCacheEnabled(true);//开启应用程序缓存
        // Cache lives in a "webView" folder under the external cache directory, or under the
        // internal one when external storage is unusable.
        webSettings.setAppCachePath(getAllDiskCacheDir() + File.separator + "webView");
        webSettings.setDatabaseEnabled(true);
        webSettings.setDomStorageEnabled(true);//打开离线存储
        webSettings.setSavePassword(false);//设置不保存密码
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        // 低版本系统上移除系统自带的JS接口
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1) {
            // A failure to remove an interface is only printed, so the screen still opens.
            try {
                webview.removeJavascriptInterface("searchBoxJavaBridge_");
                webview.removeJavascriptInterface("accessibility");
                webview.removeJavascriptInterface("accessibilityTraversal");
            } catch (Throwable tr) {
                tr.printStackTrace();
            }
        }
        // The override only delegates to the base client, so links follow the default loading
        // behaviour.
        webview.setWebViewClient(new
                                         WebViewClient() {
                                             @Override
                                             public boolean shouldOverrideUrlLoading(WebView view, String url) {
                                                 return super.shouldOverrideUrlLoading(view, url);
                                             }
                                         }
        );
    }



    /**
     * The two comment containers behave the same. Praise is the only action open to logged-out
     * users.
     */
    @OnClick({R.id.ll_comment, R.id.ll_newdetail_comments, R.id.ll_newdetail_praise, R.id.ll_newdetail_collection, R.id.ll_newdetail_share})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_comment://
                //点击评论
                if (spu.getUser()==null) {
                    PageCtrl.start2LoginActivity(activity);
                    return;
                } else {
                    popCommentActivity(null);
                }
                break;
            case R.id.ll_newdetail_comments://评论
                if (spu.getUser() == null) {
                    PageCtrl.start2LoginActivity(activity);
                } else {
                    popCommentActivity(null);
                }
                break;
            case R.id.ll_newdetail_praise://点赞
                praiseContent();
                break;
            case R.id.ll_newdetail_collection://点击收藏
                if (spu.getUser() == null) {
                    PageCtrl.start2LoginActivity(activity);
                } else {
                    addCollection();
                }
                break;
            case R.id.ll_newdetail_share://点击分享
                if (null == spu.getUser()) {
                    PageCtrl.start2LoginActivity(activity);
                } else {
                    // No share is possible until the detail response has set `ndb`.
                    if (ndb == null) {
                        break;
                    }
                    String imgurl = null;//分享时的配图
                    if (ndb.getPic() != null) {
                        imgurl = ndb.getPic();
                    }
                    ComMonShareDialog dialog = new ComMonShareDialog.Builder(this)
                            .setTitle(ndb.getTitle())
                            .setLink(ndb.getNewsurl()+"/uid/"+spu.getUser().getUid())
                            .setImgUrl(imgurl)
                            .create();
                    dialog.show();
                }
                break;
        }
    }

    /**
     * Detail returned by the server, assigned in `setData`. It stays null until the detail request
     * succeeds, and every action method returns early while it is null.
     */
    private LiveItemBean ndb;


    /**
     * Opens the reply dialog. All callers here pass null, which sends a top-level comment; a
     * non-null comment would make its cid the reply target.
     */
    private void popCommentActivity(final CommentBean comment) {
        if (ndb == null) {
            return;
        }

        new ReplyDialog(activity, R.style.ChangeNamedialog, new ReplyDialog.EdtorListener() {
            @Override
            public void onEditorSendClick(String text) {
                if (comment != null) {
                    sendComment(text, comment.getCid());
                } else {
                    sendComment(text, null);
                }
            }
        }).show();
    }
    /**
     * Posts a comment for the intent item's video id, titled with the loaded detail's title. A
     * null `toCid` means the comment replies to no one. On success the comment count shown is the
     * one the server returns.
     */
    private void sendComment(String txt, String toCid) {

        Map<String, String> map = new HashMap<>();
        map.put("lid", bean.getVideoid());
        map.put("uid", spu.getUser().getUid());
        map.put("cid", toCid);
        map.put("title", ndb.getTitle());//文章标题
        map.put("content", txt);//内容
        map.put("siteid", "1");
        Map<String, String> urlParams = ParamUtils.getRequestParam(map);
        Factory.provideHttpService().liveComment(urlParams)
                .onBackpressureBuffer()
                .subscribeOn(Schedulers.io())//网络请求异步
                .filter(entity -> {
                    LogUtils.i("200-->" + entity.code);
                    if ("200".equals(entity.code)) {
                        LogUtils.i("200-->" + "成功");
                        return true;
                    } else {
                        LogUtils.i("200" + "失败");
                        return false;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(entity -> {
                            if ("200".equals(entity.code)) {
                                TUtils.toast("评论成功");
                                commentNumberTx.setText(entity.data.getComcount());
                            } else {
                                TUtils.toast(entity.message);
                            }
                        }, e -> TUtils.toast("评论失败")
                );


    }
    /**
     * Toggles the collection state on the server. The reply's status decides the icon: "1" means
     * collected, and any other value means removed. Both cases show the server's favourite count,
     * and errors are silently ignored.
     */
    private void addCollection() {
        if (ndb == null) {
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("uid", spu.getUser().getUid());
        map.put("lid", ndb.getId());
        map.put("siteid", "1");
        Map<String, String> urlParams = ParamUtils.getRequestParam(map);
        Factory.provideHttpService().liveCollection(urlParams)
                .onBackpressureBuffer()
                .subscribeOn(Schedulers.io())//网络请求异步
                .filter(entity -> {
                    LogUtils.i("200-->" + entity.code);
                    if ("200".equals(entity.code)) {
                        return true;
                    } else {
                        return false;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        entity -> {
                            if ("200".equals(entity.code)) {
                                if ("1".equals(entity.data.getStatus())) {
                                    TUtils.toast("收藏成功");
                                    imgCollection.setImageResource(R.drawable.tabbar_collect_light);
                                    collectionNumberTx.setText(entity.data.getFavcount());
                                } else {
                                    imgCollection.setImageResource(R.drawable.tabbar_collect);
                                     TUtils.toast("收藏取消");
                                    collectionNumberTx.setText(entity.data.getFavcount());
                                }
                            } else {
                                TUtils.toast(entity.message);
                            }
                        }, e -> {
                        }
                );

    }
    /**
     * Sends a praise keyed by the device UUID plus the uid when logged in, so anonymous users can
     * praise too. Only a "200" reply changes the UI: the icon turns highlighted and the server's
     * count is shown. Nothing here switches the icon back.
     */
    private void praiseContent() {
        if (ndb == null) {
            return;
        }
        Map<String, String> map = new HashMap<>();
        if (spu.getUser() != null)
            map.put("uid", spu.getUser().getUid());
        map.put("device", DeviceUtils.getMyUUID(activity));
        map.put("lid", ndb.getId());
        map.put("siteid", "1");

        LogUtils.i("device-->" + DeviceUtils.getMyUUID(activity));
        LogUtils.i("id-->" + bean.getId());
        LogUtils.i("siteid-->1");
        Factory.provideHttpService().livePraise(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        entity -> {
                            if ("200".equals(entity.code)) {
                                imgPraise.setImageResource(R.drawable.tabbar_like_light);
                                praiseNumberTx.setText(entity.data.getPraisecount());
                            }
                        }, e -> {
                        }
                );
    }

    private class OnDownloadListener implements DownloadListener {
        public OnDownloadListener() {
            super();
        }

        @Override
        public void onDownloadStart(String url, String userAgent,
                                    String contentDisposition, String mimetype, long contentLength) {
            // Any app that can view the URL receives it.
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(url));
            activity.startActivity(intent);
        }
    }

    @Override
    public void finish() {
        // Replaces the loaded page, along with anything it is playing, before the activity goes
        // away.
        webview.loadUrl("about:blank");
        super.finish();
    }

    /**
     * Prefers the app's external cache directory when external storage is mounted and that
     * directory exists or can be created. Otherwise it returns the internal cache directory,
     * creating it if missing.
     */
    public String getAllDiskCacheDir() {
        String cachePath = "";
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            File extCacheDir = getApplicationContext().getExternalCacheDir();
            if (extCacheDir != null) {
                // 目录不存在时尝试创建
                if (extCacheDir.exists() || extCacheDir.mkdir()) {
                    cachePath = extCacheDir.getPath();
                }
            }
        }
        // Also covers a mounted storage whose external cache directory is null or could not be
        // created.
        if (TextUtils.isEmpty(cachePath)) {
            File extCacheFile = getApplicationContext().getCacheDir();
            if (!extCacheFile.exists()) {
                extCacheFile.mkdir();
            }
            cachePath = extCacheFile.getPath();
        }
        return cachePath;
    }

    /**
     * Requests the detail by live id, adding the uid when logged in and always sending the device
     * UUID. On success it fills the screen and then counts a visit; failures are only logged.
     */
    private void getLiveDetailData(String id) {
        Map<String, String> map = new HashMap<>();
        map.put("siteid", "1");
        map.put("liveId", id);
        if (spu.getUser() != null) {
            map.put("uid", spu.getUser().getUid());
        }
        map.put("device", DeviceUtils.getMyUUID(activity));

        Factory.provideHttpService().livedetail(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(entity -> {
                    setData(entity.data);
                    addVisits();
                }, e -> LogUtils.i("异常-->" + e.toString()));
    }
    /**
     * Stores the detail first, so the click handlers work even if a view update below throws.
     * Flags equal to "1" highlight the icons, and any other value shows the plain icon.
     */
    private void setData(LiveItemBean bean){
        this.ndb=bean;
        try {


            if("1".equals(bean.getIsfavorite())){
                imgCollection.setImageResource(R.drawable.tabbar_collect_light);
            }else {
                imgCollection.setImageResource(R.drawable.tabbar_collect);

            }
            if("1".equals(bean.getIspraise())){
                imgPraise.setImageResource(R.drawable.tabbar_like_light);
            }else {
                imgPraise.setImageResource(R.drawable.tabbar_like);

            }

            commentNumberTx.setText(bean.getComcount());
            praiseNumberTx.setText(bean.getPraisecount());
            collectionNumberTx.setText(bean.getFavoritecount());
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Outside the try, so the page still loads when a count or icon update fails.
        webview.loadUrl(bean.getNewsurl());
    }

    /**
     * Reports one visit ("num" = 1) for the intent item's id, adding the uid when logged in. The
     * reply is only logged and errors are ignored.
     */
    public void addVisits() {
        Map<String, String> map = new HashMap<>();
        map.put("nid", bean.getId());
        map.put("num", "1");
        if (spu.getUser() != null)
            map.put("uid", spu.getUser().getUid());
        Map<String, String> para = ParamUtils.getRequestParam(map);
        Factory.provideHttpService()
                .addvisit(para)
                .onBackpressureBuffer()
                .subscribeOn(Schedulers.io())//网络请求异步
                .filter(entity -> true)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(entity -> {
                    LogUtils.i("emptyEntityList----" + entity.code);
                }, e -> {
                });
    }
}
