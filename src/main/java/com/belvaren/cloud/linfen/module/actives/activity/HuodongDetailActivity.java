/*
 * Shows an activity's detail page: the item passed in the launching intent under "bean" is loaded
 * into a WebView, and a bottom bar offers comment, praise, favorite and share actions on that
 * item. initView reads the bean, configures the WebView and its clients, then calls
 * getNewsDetails, which fetches the counts and the user's favorite and praise flags and paints
 * them. initData loads the page URL, so it relies on initView having set bean first. Each network
 * action builds a parameter map from the bean and the cached user in spu, runs the request on the
 * io scheduler and touches views only on the main thread. Web file-chooser requests park their
 * callback in mUploadMessage or uploadMessage until onActivityResult hands back the picked file.
 */
package com.belvaren.cloud.linfen.module.actives.activity;

import android.annotation.TargetApi;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belvaren.cloud.linfen.R;
import com.belvaren.cloud.linfen.app.ToolBarActivity;
import com.belvaren.cloud.linfen.model.active.ActiveDetailBean;
import com.belvaren.cloud.linfen.model.active.ActiveDetailEntity;
import com.belvaren.cloud.linfen.model.active.ActiveListBean;
import com.belvaren.cloud.linfen.model.event.PraiseEvent;
import com.belvaren.cloud.linfen.model.news.IsCollectionEntity;
import com.belvaren.cloud.linfen.model.news.NewsDetailBean;
import com.belvaren.cloud.linfen.model.news.PraiseNumEntity;
import com.belvaren.cloud.linfen.model.usercenter.LevelEntity;
import com.belvaren.cloud.linfen.net.Factory;
import com.belvaren.cloud.linfen.utils.DeviceUtils;
import com.belvaren.cloud.linfen.utils.LogUtils;
import com.belvaren.cloud.linfen.utils.PageCtrl;
import com.belvaren.cloud.linfen.utils.ParamUtils;
import com.belvaren.cloud.linfen.utils.StringUtils;
import com.belvaren.cloud.linfen.utils.TUtils;
import com.belvaren.cloud.linfen.webview.SonicJavaScriptInterface;
import com.belvaren.cloud.linfen.webview.SonicSessionClientImpl;
import com.belvaren.cloud.linfen.wxapi.ComMonShareDialog;
import com.tencent.sonic.sdk.SonicSession;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import butterknife.BindView;
import butterknife.OnClick;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

//活动详情
public class HuodongDetailActivity extends ToolBarActivity {
    /**
     * Bound views are filled from the layout by HuodongDetailActivity_ViewBinding and set back to
     * null by its unbind.
     */
    @BindView(R.id.webview_id)
    WebView webviewId;
    @BindView(R.id.title_toolbar)
    TextView tv_title;

    @BindView(R.id.ll_back)
    LinearLayout ll_back;
    /**
     * Item read from the intent extra "bean" in initView. Its nid, rtype, title, url, share URL
     * and images feed every request and the share dialog, and none of the methods checks it for
     * null.
     */
    private ActiveListBean bean;
    @BindView(R.id.img_comment)
    ImageView imgComment;
    @BindView(R.id.img_praise)
    ImageView imgPraise;
    @BindView(R.id.img_collection)
    ImageView imgCollection;
    @BindView(R.id.img_share)
    ImageView imgShare;
    @BindView(R.id.praise_number_tx)
    TextView praiseNumberTx;
    @BindView(R.id.collection_number_tx)
    TextView collectionNumberTx;
    @BindView(R.id.comment_number_tx)
    TextView commentNumberTx;
    /**
     * Handles the bottom-bar clicks that the view binding routes here. Comment and favorite need a
     * logged-in user and otherwise open the login page. Praise is sent even without a user,
     * identified then only by the device id.
     */
    @OnClick({R.id.ll_newdetail_comments, R.id.ll_newdetail_praise, R.id.ll_newdetail_collection, R.id.ll_newdetail_share})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_newdetail_comments:
                // Logged-in users go to the comment page for this item's nid; others are sent to
                // login.
                if (spu.getUser() != null) {
                    NewsDetailBean bean = new NewsDetailBean();
                    bean.setTitle(this.bean.getTitle());
                    bean.setNid(this.bean.getNid());
                    bean.setNewsurl(this.bean.getUrl());
                    PageCtrl.startCommActivity(activity, this.bean.getNid());

                } else {
                    PageCtrl.start2LoginActivity(activity);
                }
                break;
            case R.id.ll_newdetail_praise:
                praiseContent();
                break;
            case R.id.ll_back:
            case R.id.ll_newdetail_collection:
                if (spu.getUser() != null) {
                    addCollection();
                } else {
                    PageCtrl.start2LoginActivity(activity);
                }
                break;
            case R.id.ll_newdetail_share:
                // The share thumbnail is the item's first image, falling back to a fixed logo URL
                // when the list is null, empty, or its first entry is empty.
                String footImg = "";
                if (bean.getImgs() != null && bean.getImgs().size() > 0) {
                    footImg = bean.getImgs().get(0);
                }
                if (StringUtils.isEmpty(footImg)) {
                    footImg = "http://static.news-site.example/files/download/logo.png";
                }
                // The share URL is also kept in sharelink before the dialog opens.
                sharelink = bean.getShareUrl();
                ComMonShareDialog.Builder builder = new ComMonShareDialog.Builder(activity)
                        .setTitle(bean.getTitle())
                        .setText("")
                        .setLink(sharelink)
                        .setImgUrl(footImg);
                builder.create().show();
                break;
        }
    }
    /**
     * Fetches the detail record for this nid, sending uid only when logged in and the device id in
     * every case. Responses whose code is not "200" are dropped by the filter, so the bar keeps
     * its layout defaults; network errors are only logged.
     */
    private void getNewsDetails() {
        Map<String, String> map = new HashMap<String, String>();
        if (spu.getUser() != null) {
            map.put("uid", spu.getUser().getUid());
        }
        map.put("id", bean.getNid());
        map.put("device", DeviceUtils.getMyUUID(this));
        Factory.provideHttpService()
                .huodongDetail(ParamUtils.getRequestParam(map))
                .onBackpressureBuffer()
                .subscribeOn(Schedulers.io())
                .filter(new Func1<ActiveDetailEntity, Boolean>() {
                    @Override
                    public Boolean call(ActiveDetailEntity entity) {
                        LogUtils.i("detail-->" + entity.code);
                        if ("200".equals(entity.code)) {
                            LogUtils.i("200-->成功");
                            return true;
                        } else {
                            LogUtils.i("200失败");
                            return false;
                        }
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        new Action1<ActiveDetailEntity>() {
                            @Override
                            public void call(ActiveDetailEntity entity) {
                                ndb = entity.data;

                                Log.e("entity.data:", entity.data.toString());
                                // Counts are shown as the strings the server sends; praiseContent
                                // later parses praiseNumberTx back into an int.
                                commentNumberTx.setText(ndb.getComcount());
                                LogUtils.e("praisecount:" + ndb.getPraisecount());
                                praiseNumberTx.setText(ndb.getPraisecount());
                                collectionNumberTx.setText(ndb.getFavcount());
                                //是否收藏
                                if ("1".equals(entity.data.getIsfavorite()))//1已收藏
                                    imgCollection.setImageResource(R.drawable.tabbar_collect_light);
                                else
                                    imgCollection.setImageResource(R.drawable.tabbar_collect);
                                //是否点赞
                                if ("1".equals(entity.data.getIspraise())) {//1已点赞
                                    imgPraise.setImageResource(R.drawable.tabbar_like_light);
                                } else {
                                    imgPraise.setImageResource(R.drawable.tabbar_like);
                                }
                            }
                        },
                        new Action1<Throwable>() {
                            @Override
                            public void call(Throwable e) {
                                LogUtils.i("detail-->throwable-->" + e);
                            }
                        }
                );
    }

    /**
     * Toggles the favorite on the server for this item. uid is read without a null check, so
     * callers must first confirm a user exists, as onViewClicked does. A returned status of "1"
     * means the item is now a favorite; any other status means it was removed. In both cases the
     * count comes from the server rather than being adjusted here.
     */
    private void addCollection() {
        Map<String, String> map = new HashMap<String, String>();
        map.put("typeid", bean.getNid());
        map.put("uid", spu.getUser().getUid());
        map.put("type", this.bean.getRtype());
        map.put("siteid", "1");
        Factory.provideHttpService()
                .newsAloneAddCollection(ParamUtils.getRequestParam(map))
                .onBackpressureBuffer()
                .subscribeOn(Schedulers.io())
                .filter(new Func1<IsCollectionEntity, Boolean>() {
                    @Override
                    public Boolean call(IsCollectionEntity entity) {
                        LogUtils.i("200-->" + entity.code);
                        return "200".equals(entity.code)
                                ? true : false;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        new Action1<IsCollectionEntity>() {
                            @Override
                            public void call(IsCollectionEntity entity) {
                                if ("200".equals(entity.code))
                                    if ("1".equals(entity.data.getStatus())) {
                                        TUtils.toast("收藏成功");
                                        // Earning a favorite can change the user's level, so it is
                                        // reloaded only on the adding branch.
                                        initlevel();//收藏成功后刷新用户等级
                                        imgCollection.setImageResource(R.drawable.tabbar_collect_light);
                                        collectionNumberTx.setText(entity.data.getFavcount());
                                    } else {
                                        imgCollection.setImageResource(R.drawable.tabbar_collect);
                                        collectionNumberTx.setText(entity.data.getFavcount());
                                        TUtils.toast("收藏取消");
                                    }
                                else
                                    TUtils.toast(entity.message);
                            }
                        },
                        new Action1<Throwable>() {
                            @Override
                            public void call(Throwable e) {
                            }
                        }
                );
    }
    /**
     * Sends a praise for this nid with tid "0", site "1" and the item's rtype; uid is added only
     * when logged in. On code "200" the praise icon lights, the visible count is bumped locally,
     * and a PraiseEvent is posted. Other codes leave the screen unchanged, and errors are only
     * logged.
     */
    private void praiseContent() {
        Map<String, String> map = new HashMap<String, String>();
        if (spu.getUser() != null) {
            map.put("uid", spu.getUser().getUid());
        }
        map.put("device", DeviceUtils.getMyUUID(activity));
        map.put("nid", bean.getNid());
        map.put("tid", "0");
        map.put("type", bean.getRtype());
        map.put("siteid", "1");
        LogUtils.i("type-->" + bean.getRtype());
        Factory.provideHttpService()
                .praiseAlone(ParamUtils.getRequestParam(map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        new Action1<PraiseNumEntity>() {
                            @Override
                            public void call(PraiseNumEntity entity) {
                                LogUtils.i("praise-->" + entity.message);
                                if ("200".equals(entity.code)) {
                                    imgPraise.setImageResource(R.drawable.tabbar_like_light);
                                    String mPraiseNumber = praiseNumberTx.getText().toString();
                                    try {
                                        // Text "12" becomes 13. Empty or non-numeric text throws
                                        // NumberFormatException, which is caught so the event
                                        // below is still posted.
                                        int mPraiseNumberadd = Integer.parseInt(mPraiseNumber)+1;
                                        praiseNumberTx.setText(mPraiseNumberadd+"");
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    // The event carries the nid and the server's praise count on
                                    // the default EventBus, so other subscribed screens can update
                                    // the same item.
                                    PraiseEvent event = new PraiseEvent();
                                    event.setNid(HuodongDetailActivity.this.bean.getNid());
                                    event.setPraisecount(entity.data.getPraisecount());
                                    EventBus.getDefault().post(event);
                                }

                            }
                        },
                        new Action1<Throwable>() {
                            @Override
                            public void call(Throwable e) {
                                LogUtils.i("praise-->" + e);
                            }
                        }
                );
    }
    /**
     * Reloads the user's level after a successful favorite. uid is read without a null check, so
     * this must only run while a user is logged in.
     */
    private void initlevel() {
        String uid = spu.getUser().getUid();
        Map<String, String> map = new HashMap<String, String>();
        map.put("uid", uid);
        map.put("siteid", "1");
        Factory.provideHttpService()
            .MyLevel(ParamUtils.getRequestParam(map))
            .onBackpressureBuffer()
            .subscribeOn(Schedulers.io())
            .filter(new Func1<LevelEntity, Boolean>() {
                @Override
                public Boolean call(LevelEntity entity) {
                    // Every response passes; the code check happens in the subscriber so that a
                    // failure can toast the server's message.
                    return true;
                }
            })
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new Action1<LevelEntity>() {
                @Override
                public void call(LevelEntity entity) {
                    LogUtils.e("code--" + entity.code);
                    if ("200".equals(entity.code)) {
                        // The cached user gets the level as a label, for example level 3 becomes
                        // "Lv3". The broadcast with action "com.belvaren.cms.user" lets listeners
                        // redraw from that cached user.
                        spu.getUser().setUlevel("Lv" + entity.data.getUserinfo().getLevel());
                        Intent intent = new Intent();
                        intent.setAction("com.belvaren.cms.user");
                        activity.sendBroadcast(intent);
                    } else
                        TUtils.toast(entity.message);
                }
            }, new Action1<Throwable>() {
                @Override
                public void call(Throwable throwable) {
                    LogUtils.e("throwable------" + throwable.getMessage());
                }
            });
    }

    /**
     * Last detail record received by getNewsDetails; null until that request succeeds.
     */
    private ActiveDetailBean ndb;

    @Override
    public void initData() {
        // Loads the item's page URL; bean must already be set by initView.
        webviewId.loadUrl(bean.getUrl());
    }

    /**
     * Share URL last handed to the share dialog; empty until the first share.
     */
    private String sharelink = "";

    /**
     * Stays null here and is passed as-is to SonicJavaScriptInterface.
     */
    SonicSessionClientImpl sonicSessionClient = null;

    /**
     * Not assigned in this class. While it is null, the WebView client skips the page-finish hook
     * and lets every resource load from the network.
     */
    private SonicSession sonicSession;
    /**
     * Sets the toolbar, wires the back row to onBackPressed, configures JavaScript, zoom and
     * wide-viewport single-column layout, and installs the page, key and chrome clients plus the
     * "sonic" interface before any page loads. The details request runs last because it reads
     * bean.
     */
    @Override
    public void initView() {
        setToolBarVisiable(true);
        tv_title.setText("活动");
        ll_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // Must come before getNewsDetails at the end, which reads the nid from this bean.
        bean = (ActiveListBean) getIntent().getSerializableExtra("bean");
        WebSettings ws = webviewId.getSettings();
        ws.setSavePassword(false);
        // JavaScript is needed for the script calls made in onPageFinished and for the "sonic"
        // bridge.
        ws.setJavaScriptEnabled(true);
        ws.setSupportZoom(true);
        ws.setBuiltInZoomControls(true);
        ws.setUseWideViewPort(true);
        ws.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        ws.setLoadWithOverviewMode(true);
        webviewId.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                LogUtils.i("long--开始时间-新闻" + System.currentTimeMillis());
            }
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                if (null != sonicSession) {
                    sonicSession.getSessionClient().pageFinish(url);
                }
                LogUtils.i("long--结束时间-新闻" + System.currentTimeMillis());
                // After each load the page functions getimg and setImageEvent are called and
                // MyApp.resize receives the body height. These names must be defined by the loaded
                // page, since the only interface registered in this class is "sonic".
                webviewId.loadUrl("javascript:getimg()");
                webviewId.loadUrl("javascript:setImageEvent()");
                webviewId.loadUrl(
                        "javascript:MyApp.resize(document.body.getBoundingClientRect().height)");
                view.loadUrl("javascript:setImageEvent()");
            }
            // From Lollipop on, the request is reduced to its URL and handled by the string
            // overload below, so both API levels follow one rule.
            @TargetApi(Build.VERSION_CODES.LOLLIPOP)
            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view,
                                                              WebResourceRequest request) {
                return shouldInterceptRequest(view, request.getUrl().toString());
            }
            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
                if (null != sonicSession) {
                    return (WebResourceResponse)
                            sonicSession.getSessionClient().requestResource(url);
                }
                // Null lets the WebView fetch the resource itself.
                return null;
            }
        });
        webviewId.addJavascriptInterface(
                new SonicJavaScriptInterface(sonicSessionClient, getIntent()), "sonic");
        // On key down, Back first walks the WebView history. Only when there is no page to go back
        // to is false returned, so the activity's usual back handling runs.
        webviewId.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    if (keyCode == KeyEvent.KEYCODE_BACK && webviewId.canGoBack()) {
                        webviewId.goBack();
                        return true;
                    }
                }
                return false;
            }
        });
        // The three openFileChooser overloads are not overrides. They match the hidden callbacks
        // that older WebViews look up, while onShowFileChooser serves Lollipop and later.
        webviewId.setWebChromeClient(
                new WebChromeClient() {
                    // 扩展浏览器上传文件
                    public void openFileChooser(ValueCallback<Uri> uploadMsg) {
                        // The callback is held until onActivityResult answers request
                        // FILECHOOSER_RESULTCODE.
                        mUploadMessage = uploadMsg;
                        Intent i = new Intent(Intent.ACTION_GET_CONTENT);
                        i.addCategory(Intent.CATEGORY_OPENABLE);
                        i.setType("image/*");
                        activity.startActivityForResult(Intent.createChooser(i, "File Chooser"), FILECHOOSER_RESULTCODE);
                    }
                    public void openFileChooser(ValueCallback uploadMsg, String acceptType) {
                        mUploadMessage = uploadMsg;
                        Intent i = new Intent(Intent.ACTION_GET_CONTENT);
                        i.addCategory(Intent.CATEGORY_OPENABLE);
                        // This variant opens the chooser for any file type and ignores acceptType;
                        // the other two limit it to images.
                        i.setType("*/*");
                        activity.startActivityForResult(Intent.createChooser(
                                i, "File Browser"),
                                FILECHOOSER_RESULTCODE);
                    }
                    public void openFileChooser(
                            ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
                        mUploadMessage = uploadMsg;
                        Intent i = new Intent(Intent.ACTION_GET_CONTENT);
                        i.addCategory(Intent.CATEGORY_OPENABLE);
                        i.setType("image/*");
                        activity.startActivityForResult(Intent.createChooser(i, "File Chooser"), FILECHOOSER_RESULTCODE);
                    }
                    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
                    @Override
                    public boolean onShowFileChooser(
                            WebView webView,
                            ValueCallback<Uri[]> filePathCallback,
                            FileChooserParams fileChooserParams) {
                        LogUtils.e("选择图片");
                        // A callback still pending from an earlier chooser is answered with null
                        // first, because WebView expects each callback to be called once before it
                        // offers another chooser.
                        if (uploadMessage != null) {
                            uploadMessage.onReceiveValue(null);
                            uploadMessage = null;
                        }

                        uploadMessage = filePathCallback;

                        Intent intent = fileChooserParams.createIntent();
                        try {
                            activity.startActivityForResult(intent, REQUEST_SELECT_FILE);
                        } catch (ActivityNotFoundException e) {
                            uploadMessage = null;
                            return false;
                        }
                        return true;
                    }
                });
        getNewsDetails();
    }



    @Override
    public int setMyContentView() {
        return R.layout.activity_huodong_detail;
    }
    /**
     * Request codes for the two chooser paths; onActivityResult uses them to pick which pending
     * callback to answer.
     */
    public static final int REQUEST_SELECT_FILE = 100;
    public static final int FILECHOOSER_RESULTCODE = 1;
    public ValueCallback<Uri> mUploadMessage;
    public ValueCallback<Uri[]> uploadMessage;

    /**
     * Answers the pending upload callback and clears it so the next chooser starts fresh. On the
     * older path a cancelled pick or a missing intent yields null. On the newer path
     * FileChooserParams.parseResult turns the result code and intent into a Uri array or null.
     * Other request codes are ignored here.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {

        if (requestCode == FILECHOOSER_RESULTCODE) {
            if (null == mUploadMessage) return;
            Uri result = intent == null || resultCode != RESULT_OK ? null : intent.getData();
            mUploadMessage.onReceiveValue(result);
            mUploadMessage = null;

        } else if (requestCode == REQUEST_SELECT_FILE) {
            if (uploadMessage == null) return;
            uploadMessage.onReceiveValue(
                    WebChromeClient.FileChooserParams.parseResult(resultCode, intent));
            uploadMessage = null;
        }
    }

}
