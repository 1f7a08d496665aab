/*
 * Shows one news article. An X5 web view with the article page is the first header of a
 * related-topics list, followed by a praise header and a comment header that pages through
 * comments in its own list. initData reads the article id from a deep-link URI or from a passed
 * NewsBean. loadNews fetches the details, and showNewsDetail then fills the counters, the favorite
 * icon and the praise header before loading the first comment page. Bottom-bar clicks, toolbar
 * icons and messages sent to mHandler under MyH5Listener codes drive liking, favoriting,
 * commenting, reporting, sharing, the image album and text-to-speech playback. Speech state lives
 * in isFirst and isPlay, and a Timer posts one tick per minute to mHandler to run the auto-stop
 * countdown.
 */
package com.belvaren.cloud.linfen.module.news.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.favorite.WechatFavorite;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.belvaren.cloud.linfen.R;
import com.belvaren.cloud.linfen.api.InterfaceJsonfile;
import com.belvaren.cloud.linfen.app.ActMgr;
import com.belvaren.cloud.linfen.app.ToolBarActivity;
import com.belvaren.cloud.linfen.custorm.ChangeTextFontSizeDialog;
import com.belvaren.cloud.linfen.model.event.CollectCancelEvent;
import com.belvaren.cloud.linfen.model.event.FontSizeEvent;
import com.belvaren.cloud.linfen.model.event.PraiseEvent;
import com.belvaren.cloud.linfen.model.news.ComResultEntity;
import com.belvaren.cloud.linfen.model.news.CommBean;
import com.belvaren.cloud.linfen.model.news.CommEntity;
import com.belvaren.cloud.linfen.model.news.IsCollectionEntity;
import com.belvaren.cloud.linfen.model.news.JubaoReasonBean;
import com.belvaren.cloud.linfen.model.news.NewsBean;
import com.belvaren.cloud.linfen.model.news.NewsDetailBean;
import com.belvaren.cloud.linfen.model.news.NewsDetailEntity;
import com.belvaren.cloud.linfen.model.news.PraiseNumEntity;
import com.belvaren.cloud.linfen.module.news.MyH5Listener;
import com.belvaren.cloud.linfen.module.news.adapter.NewsDetailCommentAdapter;
import com.belvaren.cloud.linfen.module.news.adapter.NewsZhuanTiAdapter;
import com.belvaren.cloud.linfen.module.news.dialog.InputPop;
import com.belvaren.cloud.linfen.module.news.dialog.NewsReportDialog;
import com.belvaren.cloud.linfen.module.news.fragment.NewsViewUtils;
import com.belvaren.cloud.linfen.module.news.view.MyWebView;
import com.belvaren.cloud.linfen.module.personal.acticity.LoginActivityNew;
import com.belvaren.cloud.linfen.net.Factory;
import com.belvaren.cloud.linfen.utils.APPStatusUtils;
import com.belvaren.cloud.linfen.utils.LogUtils;
import com.belvaren.cloud.linfen.utils.PageCtrl;
import com.belvaren.cloud.linfen.utils.ParamUtils;
import com.belvaren.cloud.linfen.utils.SPUtil;
import com.belvaren.cloud.linfen.utils.TUtils;
import com.belvaren.cloud.linfen.wxapi.ComMonShareDialog;
import com.belvaren.cloud.linfen.wxapi.SharedComMonUtil;
import com.iflytek.cloud.SpeechConstant;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SpeechSynthesizer;
import com.iflytek.cloud.SynthesizerListener;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient;
import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class NewsDetailActivity extends ToolBarActivity {

    /**
     * Taken from the "type" extra and defaulting to NEWS_NORMAL_TYPE. NEWS_AREA_TYPE switches
     * loadNews to the newsDetail2 endpoint, hides the bottom bar, praise and comment headers, and
     * makes favoriting, commenting and comment praise show a toast instead of sending a request.
     */
    private int LINK_TYPE;
    /**
     * Identifies the article; its nid keys every request this screen sends, and its newsurl feeds
     * the web view header.
     */
    private NewsBean newsBean;
    /**
     * Stays null until showNewsDetail receives data, so every click handler that reads it returns
     * early until the detail request succeeds.
     */
    private NewsDetailBean newsDetailBean;
    /**
     * Comment entry popup built in initView; the text it returns is passed straight to
     * sendComment.
     */
    private InputPop inputPop;
    //相关专题recycler
    @BindView(R.id.news_zhuanti_lv_id)
    RecyclerView rvNewsId;
    //评论列表
    private RecyclerView rcvComment;
    /**
     * Holds the page's full-screen video view while MyWebChromeClient has the web view hidden.
     */
    @BindView(R.id.video_Container)
    FrameLayout flVideoContainer;
    //加载网页使用的MyWebView
    private MyWebView myWebView;
    @BindView(R.id.ll_newdetail_comments)
    LinearLayout llNewdetailComments;
    @BindView(R.id.ll_newdetail_praise)
    LinearLayout llNewdetailPraise;
    /**
     * Bottom comment bar; hidden by the MyWebView callback and for NEWS_AREA_TYPE, and used as the
     * anchor when the input popup is shown.
     */
    @BindView(R.id.bottom_ll_id)
    LinearLayout bottomll;
    //评论区域新闻详情title
    private View newsCommentView;
    //点赞区域新闻详情title
    private View newsPraiseView;
    //相关专题适配器
    private NewsZhuanTiAdapter mAdapter;
    //评论区域的适配器
    private NewsDetailCommentAdapter mCommentAdapter;
    //评论区域的刷新控件
    private SmartRefreshLayout commentRefreshLayout;

    //评论区域的第一页的评论数据
    private boolean isfirst = true;

    //标记是第几页的评论数据
    private int pageNum = 1;

    /**
     * Minutes left in the speech auto-stop countdown; set from speedTimeVal, shown and then
     * decremented on each 333 tick, and the countdown stops speech once it drops below zero.
     */
    int countdownMinutes = 60;
    @BindView(R.id.img_play_id)
    ImageView img_play_id;
    @BindView(R.id.tv_double_id)
    TextView tvDoubleId;
    @BindView(R.id.tv_time_id)
    TextView tvTimeId;

    /**
     * Speech player bar, made visible by firstPlay and hidden again when speech stops, completes
     * or the timer runs out.
     */
    @BindView(R.id.ll_bottom_id)
    LinearLayout ll_bottom_id;

    @BindView(R.id.tv_title_id)
    TextView tvTitleId;

    @BindView(R.id.ll_font)
    LinearLayout llFont;

    /**
     * Favorite icon; showNewsDetail and showNewsCollectResult switch it between the lit and plain
     * drawables.
     */
    @BindView(R.id.img_collection)
    ImageView imgCollection;

    @BindView(R.id.praise_number)
    TextView praiseNumberTx;

    @BindView(R.id.ll_newdetail_share)
    LinearLayout shareLl;

    @BindView(R.id.ll_newdetail_report)
    LinearLayout reportLl;

    @BindView(R.id.comment_number)
    TextView commentNumberTx;
    @BindView(R.id.img_praise)
    ImageView imgPraise;

    /**
     * Countdown timer; replaced on every startTime and cancelled on "no timer", on reset and in
     * onDestroy.
     */
    private Timer timer;


    @Override
    public int setMyContentView() {
        return R.layout.activity_news_detail;
    }

    /**
     * Builds the web view wrapper and its clients, creates the praise and comment headers and the
     * input popup; initData relies on all of these, so it must run first.
     */
    @Override
    public void initView() {
        //加载网页的回调函数
        MyWebView.hidewhile404 hidewhile = () -> {
            bottomll.setVisibility(View.GONE);
        };
        reportLl.setVisibility(View.VISIBLE);
        //初始化MyWebView
        myWebView = MyWebView.instance(this, hidewhile, mHandler);
        //不要让webview获取焦点
        myWebView.getWebview().setFocusable(false);
        //设置加载网页的简易版得 客户端
        myWebView.getWebview().setWebViewClient(new MyWebViewClient());
        //设置加载网页的复杂版的客户端
        myWebView.getWebview().setWebChromeClient(new MyWebChromeClient());
        //设置下载监听
        myWebView.getWebview().setDownloadListener((url, userAgent, contentDisposition,
                                                    mimetype, contentLength) -> toActionBrowser(url));
        initCommentView();

        //弹出键盘 pop
        inputPop = new InputPop(activity, content -> sendComment(content));
        inputPop.setFocusable(true);
    }

    /**
     * The praise and comment headers are inflated against rvNewsId; the comment header carries its
     * own RecyclerView and SmartRefreshLayout. Pull-to-refresh reloads page 1, while paging is
     * left to the adapter's load-more listener, which is why the layout's own load-more is turned
     * off.
     */
    private void initCommentView() {
        newsPraiseView = NewsViewUtils.initNewsPraiseHeader(this, rvNewsId);
        // When InterfaceJsonfile.getGRAYMODE() returns "1", the praise header is hidden.
        if ("1".equals(InterfaceJsonfile.getGRAYMODE())) {
            newsPraiseView.setVisibility(View.GONE);
        }
        newsCommentView = NewsViewUtils.initNewsCommentHeader(this, rvNewsId);
        rcvComment = newsCommentView.findViewById(R.id.recycler_newslist_id);
        commentRefreshLayout = newsCommentView.findViewById(R.id.swipe_news_id);
        commentRefreshLayout.setOnRefreshListener(refreshLayout -> onRefreshCommentData());
        commentRefreshLayout.setEnableLoadmore(false);

        // The adapter is assigned inline so the next two lines can configure it; mLoadMoreListener
        // is a field initializer, so it is non-null by now.
        rcvComment.setAdapter(mCommentAdapter = new NewsDetailCommentAdapter());
        mCommentAdapter.setOnLoadMoreListener(mLoadMoreListener, rcvComment);
        mCommentAdapter.setOnItemChildClickListener((adapter, view, position) -> toCommentItemChildClick(view, position));

        // Related-topics adapter; initData adds the web, praise and comment views to it as
        // headers.
        rvNewsId.setAdapter(mAdapter = new NewsZhuanTiAdapter(this));
    }


    /**
     * The BROWSABLE category limits the VIEW intent to activities that accept links from a browser
     * context.
     */
    private void toActionBrowser(String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addCategory(Intent.CATEGORY_BROWSABLE);
        intent.setData(Uri.parse(url));
        startActivity(intent);
    }

    /**
     * Depends on myWebView, mAdapter and the header views made in initView, and on the NewsBean
     * chosen here for every later request.
     */
    @Override
    public void initData() {
        Intent intent = getIntent();
        LINK_TYPE = getIntent().getIntExtra("type", NewsHtmlActivity.NEWS_NORMAL_TYPE);
        String action = intent.getAction();
        // A VIEW intent (deep link) carries the nid as its URI path, less the "/". Other launches
        // pass a serialized NewsBean under "newbean".
        if (action != null && Intent.ACTION_VIEW.equals(action)) {
            Uri data = intent.getData();
            if (data != null) {
                // replace removes every separator in the path, so a path "/a/b" becomes nid "ab".
                String path = data.getPath().replace(File.separator, "");
                newsBean = new NewsBean();
                newsBean.setNid(path);
            }
        } else {
            newsBean = (NewsBean) intent.getSerializableExtra("newbean");
        }
        // For rtype "2" or "6", the font-size button is hidden.
        if ("2".equals(newsBean.getRtype()) || "6".equals(newsBean.getRtype())) {
            llFont.setVisibility(View.GONE);
        }
        // Header order is web page, then praise, then comment; showNewsDetail later re-inserts the
        // web view at index 0 to keep it on top.
        mAdapter.addHeaderView(myWebView.getView(newsBean.getNewsurl()));
        mAdapter.addHeaderView(newsPraiseView);
        mAdapter.addHeaderView(newsCommentView);
        // The request is asynchronous, so newsDetailBean stays null until showNewsDetail runs and
        // the guards in the click handlers stay in effect until then.
        loadNews();
        if (LINK_TYPE == NewsHtmlActivity.NEWS_AREA_TYPE) {
            bottomll.setVisibility(View.GONE);
            newsPraiseView.setVisibility(View.GONE);
            newsCommentView.setVisibility(View.GONE);
            shareLl.setVisibility(View.VISIBLE);
            // setOnClickListener replaces whatever listener the share view held before this point;
            // this one only shares once details are loaded.
            shareLl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (newsDetailBean == null) return;
                    showShare(null);
                }
            });
        }
    }


    /**
     * Steps back through the web view's history first and leaves the screen only when there is no
     * page to go back to.
     */
    void onBackClick(View v) {
        if (myWebView != null && myWebView.canGoBack()) {
            myWebView.goback();
        } else {
            onBackPressed();
        }
    }

    /**
     * A logged-out user is sent to LoginActivityNew; otherwise the report reasons are fetched for
     * this article.
     */
    void onReportClick(View v){
        if(SPUtil.getInstance().getUser() == null){
            TUtils.toast("请先登录");
            startActivity(new Intent(NewsDetailActivity.this, LoginActivityNew.class));
        }else{
            getJubaoReasons(NewsDetailActivity.this,newsBean);
        }
    }
    /**
     * Static, so it works only with the passed context and bean. The reason dialog opens only on
     * code "200" with a non-empty list; any other code is just logged, and request errors are only
     * logged.
     */
    private static void getJubaoReasons(Context con,NewsBean newsbean){
        HashMap<String, String> map = new HashMap<>();
        Factory.provideHttpService()
                .getjubaoreasons(ParamUtils.getRequestParam(map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(entity -> {
                    if ("200".equals(entity.code)) {
                        if (entity.data != null &&  entity.data.size() > 0) {
                            showJubaoReasonDialogNew(entity.data, con,newsbean);
                        }
                    }
                    LogUtils.i("notLike-->" + entity.code);
                }, e -> {
                    LogUtils.i("异常-->" + e.toString());
                });
    }
    private static void showJubaoReasonDialogNew(List<JubaoReasonBean> data, Context con, NewsBean newsBean) {
        String[] reason_jubao = new String[data.size()];
        for(int i = 0;i<data.size();i++){
            reason_jubao[i] = data.get(i).getItem();
        }
        // Passes the whole reason list and the article nid to NewsReportDialog.
        new NewsReportDialog(con, R.style.ChangeCitydialog,data,newsBean.getNid()).show();
    }
    /**
     * Builds a single-choice QMUI dialog. reason_jubao is filled in the same order as data, so the
     * checked index selects both the logged label and the reason id sent. A checked index of -1
     * means nothing was chosen, and then confirm only closes the dialog.
     */
    private static void showJubaoReasonDialog(List<JubaoReasonBean> data,Context con,NewsBean newsBean){
        String[] reason_jubao = new String[data.size()];
        for(int i = 0;i<data.size();i++){
            reason_jubao[i] = data.get(i).getItem();
        }
        final QMUIDialog.CheckableDialogBuilder builder=new QMUIDialog.CheckableDialogBuilder(con);
        builder.addItems(reason_jubao, null);
        builder.addAction("取消", new QMUIDialogAction.ActionListener() {
            @Override
            public void onClick(QMUIDialog dialog, int index) {
                dialog.dismiss();
            }
        });
        builder.addAction("确定", new QMUIDialogAction.ActionListener() {
            @Override
            public void onClick(QMUIDialog dialog, int index) {
                dialog.dismiss();
                if(builder.getCheckedIndex() != -1){
                    LogUtils.e("newsbean:"+newsBean.getTitle()+"，举报原因："+reason_jubao[builder.getCheckedIndex()]);
                    doReportNews(newsBean.getNid(), data.get(builder.getCheckedIndex()).getId());
                }
            }
        });
        builder.show();
    }

    //举报文章
    private static void doReportNews(String Nid,String iid){
        Map<String, String> map=new HashMap<>();
        map.put("tid",Nid);
        map.put("type","2");
        map.put("iid",iid);
        if(SPUtil.getInstance().getUser()!= null){
            String userId=SPUtil.getInstance().getUser().getUid();
            map.put("uid",userId);
        }
        Factory.provideHttpService().doReportNews(ParamUtils.getRequestParam(map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(entity -> {
                    LogUtils.i("jubao-->" + entity.code);
                    TUtils.toast(entity.message);
                }, e -> {
                    TUtils.toast("网络异常，请重试");
                    LogUtils.i("异常-->" + e.toString());
                });
    }

    //点击语速 -> 显示语速选择dialog
    private String[] speedName = {"0.8X", "1X", "1.5X", "2X"};
    /**
     * Parallel to speedName: the dialog index picks both the label and the engine speed, so
     * choosing index 2 shows "1.5X" and saves speed "75".
     */
    private String[] speedVal = {"40", "50", "75", "100"};

    private void showSettingSpeedTxt() {
        new AlertDialog.Builder(activity).setTitle("语速设置")
                .setCancelable(true)
                .setItems(speedName, (dialog, which) -> setSpeedResultData(which))
                .setNegativeButton("取消", (dialog, which) -> dialog.dismiss())
                .show();
    }

    /**
     * Saves the chosen speed and then calls firstPlay, which reapplies the parameters through
     * setSpeedParam, reads the saved speed and starts the article from the beginning at the new
     * rate.
     */
    private void setSpeedResultData(int which) {
        tvDoubleId.setText(speedName[which]);
        spu.setSpeed(speedVal[which]);
        firstPlay();
    }

    //点击定时 -> 显示 定时 时间选择dialog
    private String[] items_time = {"5分钟后", "15分钟后", "30分钟后", "不开启定时"};
    /**
     * speedTime and speedTimeVal are parallel to items_time: index 1 shows "15'" and counts 15
     * minutes, and index 3 ("no timer") has the value 0 and is handled apart.
     */
    private String[] speedTime = {"5'", "15'", "30'", "定时"};
    private int[] speedTimeVal = {5, 15, 30, 0};

    private void showSettingSpeedTime() {
        new AlertDialog.Builder(activity).setTitle("选择关闭时间")
                .setCancelable(true)
                .setItems(items_time, (dialog, which) -> showSpeedTimeResultData(which))
                .setNegativeButton("取消", (dialog, which) -> dialog.dismiss())
                .show();
    }

    //点击关闭 -> 停止播放
    private void stopSpeedTxt() {
        // Setting isFirst makes the next OPENSPEACH or play request go through firstPlay and
        // restart from the beginning instead of resuming.
        mTts.stopSpeaking();
        isFirst = true;
        ll_bottom_id.setVisibility(View.GONE);
        img_play_id.setImageResource(R.drawable.start);
    }

    //点击播放与暂停 -> 播放或者暂停
    private void startOrResumeSpeedTxt() {
        // mTts must already exist, which happens only after firstPlay has run setSpeedParam.
        // Pausing shows the static start icon; resuming shows the playing GIF again.
        if (isPlay) {
            img_play_id.setImageResource(R.drawable.start);
            mTts.pauseSpeaking();
            isPlay = false;
        } else {
            Glide. with(activity).
                    asGif()
                    .load(R.drawable.bof_gif)
                    .into(img_play_id);
            mTts.resumeSpeaking();
            isPlay = true;
        }
    }

    private void showSpeedTimeResultData(int which) {
        tvTimeId.setText(speedTime[which]);
        // Index 3 cancels the countdown, if one exists, and leaves speech playing; the other
        // indices start a new countdown from the chosen number of minutes.
        if (which == 3) {
            if (timer == null) return;
            timer.cancel();
        } else {
            countdownMinutes = speedTimeVal[which];
            startTime();
        }
    }

    @OnClick({R.id.ll_font, R.id.ll_play})
    public void onNewsToolbarIconClick(View view) {
        switch (view.getId()) {
            case R.id.ll_font:
                // The font dialog is created with the argument 1; cancelling it only logs.
                new ChangeTextFontSizeDialog(NewsDetailActivity.this, 1) {
                    @Override
                    public void canceled() {
                        LogUtils.e("textfont dialog canceled");
                    }
                }.show();
                break;
            case R.id.ll_play:
                // The toolbar play button goes through the OPENSPEACH message, so it shares the
                // handler's single play/pause path.
                mHandler.sendEmptyMessage(MyH5Listener.OPENSPEACH);
                break;
            default:
                break;
        }
    }

    /**
     * Dispatches the speech bar's close, speed, timer and play/pause controls.
     */
    @OnClick({R.id.img_close_id, R.id.tv_double_id, R.id.tv_time_id, R.id.img_play_id})
    public void onSpeedTxtClick(View view) {
        switch (view.getId()) {
            case R.id.img_close_id:
                stopSpeedTxt();
                break;
            case R.id.tv_double_id:
                showSettingSpeedTxt();
                break;
            case R.id.tv_time_id:
                showSettingSpeedTime();
                break;
            case R.id.img_play_id:
                startOrResumeSpeedTxt();
                break;
            default:
                break;

        }
    }

    @OnClick({R.id.ll_comment, R.id.ll_newdetail_comments, R.id.ll_newdetail_collect_bottom,
            R.id.ll_newdetail_praise, R.id.ll_newdetail_share})
    public void onCommentAreaClick(View view) {
        // Nothing on the bottom bar works until article details have loaded.
        if (newsDetailBean == null) return;
        switch (view.getId()) {
            case R.id.ll_comment:
                toCommentInput();
                break;
            case R.id.ll_newdetail_comments:
                toCommentIcon();
                break;
            case R.id.ll_newdetail_collect_bottom:
                toCollectNews();
                break;
            case R.id.ll_newdetail_praise:
                toPraiseNews();
                break;
            case R.id.ll_newdetail_share:
                showShare(null);
                break;
        }
    }

    private void toPraiseNews() {
        if(spu.getUser() != null){
            //点赞
            praiseContent();
        }else{
            PageCtrl.start2LoginActivity(activity);
        }
    }
    /**
     * CollectCancelEvent is posted right after the request is sent, before the server replies and
     * whatever its result.
     */
    private void toCollectNews() {
        if(spu.getUser() != null) {
            addCollection();
            EventBus.getDefault().post(new CollectCancelEvent());
        }else{
            PageCtrl.start2LoginActivity(activity);
        }
    }

    private void toCommentIcon() {
        if ("0".equals(newsDetailBean.getComflag())) {  //不允许评论
            TUtils.toast("此新闻暂不支持评论");
        } else {
            if (spu.getUser() != null) {
                PageCtrl.startCommActivity(activity, newsBean.getNid());
            } else {
                PageCtrl.start2LoginActivity(activity);
            }
        }
    }

    private void toCommentInput() {
        if ("0".equals(newsDetailBean.getComflag())) {  //不允许评论
            TUtils.toast("此新闻暂不支持评论");
        } else {
            if (spu.getUser() != null) {
                // The popup is shown at the bottom of the window, anchored to the bottom bar.
                inputPop.showAtLocation(bottomll, Gravity.BOTTOM, 0, 0);
            } else {
                PageCtrl.start2LoginActivity(activity);
            }
        }
    }

    //点赞
    private void praiseContent() {
        // Sends nid and uid; the caller has already checked for login. The result goes to
        // showNewsPraiseResult, and errors are only logged.
        Map<String, String> map = new HashMap<>();
        map.put("nid", newsBean.getNid());
        map.put("uid", spu.getUser().getUid());
        Factory.provideHttpService().praiseContent(ParamUtils.getRequestParam(map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(entity -> {
                    showNewsPraiseResult(entity);
                }, e -> {
                    LogUtils.i("praise-->" + e);
                });
    }

    /**
     * On "200" the bottom praise icon is always lit, the count updated, and a PraiseEvent with nid
     * and new count is posted to EventBus; any other code shows the server message.
     */
    private void showNewsPraiseResult(PraiseNumEntity entitiy) {
        if ("200".equals(entitiy.code)) {
            imgPraise.setImageResource(R.drawable.tabbar_like_light);
            praiseNumberTx.setText(entitiy.data.getPraisecount());
            PraiseEvent praiseEvent = new PraiseEvent();
            praiseEvent.setNid(newsBean.getNid());
            praiseEvent.setPraisecount(entitiy.data.getPraisecount());
            EventBus.getDefault().post(praiseEvent);
        } else {
            TUtils.toast(entitiy.message);
        }


    }

    /**
     * One endpoint serves both adding and removing a favorite: showNewsCollectResult reads
     * data.status, where "1" means favorited and anything else means removed.
     */
    private void addCollection() {
        if (LINK_TYPE == NewsHtmlActivity.NEWS_AREA_TYPE) {
            TUtils.toast("此新闻暂不支持收藏");
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("typeid", newsBean.getNid());
        map.put("uid", spu.getUser().getUid());
        Factory.provideHttpService().newsAddCollection(ParamUtils.getRequestParam(map))
                .onBackpressureBuffer()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(entity -> showNewsCollectResult(entity), e -> {
                    LogUtils.e(e.toString());
                });

    }

    private void showNewsCollectResult(IsCollectionEntity entiy){
        if ("200".equals(entiy.code)) {
            if ("1".equals(entiy.data.getStatus())) {
                TUtils.toast("收藏成功");
                imgCollection.setImageResource(R.drawable.tabbar_collect_light);
            } else {
                imgCollection.setImageResource(R.drawable.tabbar_collect);
                TUtils.toast("收藏取消");
            }
        } else {
            TUtils.toast(entiy.message);
        }
    }

    /**
     * Requires a logged-in user, since uid is read directly; NEWS_AREA_TYPE returns with a toast
     * before any request is sent.
     */
    private void sendComment(String content) {
        if (LINK_TYPE == NewsHtmlActivity.NEWS_AREA_TYPE) {
            TUtils.toast("此新闻暂不支持评论");
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("nid", newsBean.getNid());
        map.put("uid", spu.getUser().getUid());
        map.put("content", content);
        Factory.provideHttpService().newsComment(ParamUtils.getRequestParam(map))
                .onBackpressureBuffer()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(entity -> showNewsCommentResult(entity), e -> {
                    TUtils.toast("评论失败");
                });

    }

    /**
     * On "200" the bottom comment count is updated and the comment list reloads from page 1
     * through onRefreshCommentData, which also re-enables load-more.
     */
    private void showNewsCommentResult(ComResultEntity entity){
        if ("200".equals(entity.code)) {
            TUtils.toast(entity.message);
            commentNumberTx.setText(entity.data.getComcount());
            onRefreshCommentData();
        } else {
            TUtils.toast(entity.message);
        }
    }


    //加载新闻网页
    private void loadNews() {
        // NEWS_AREA_TYPE uses newsDetail2 on provideHttpService, and other types use newsDetail on
        // provideHttpService_Java. Both send nid, plus uid when logged in, and both deliver to
        // showNewsDetail. Errors are only logged, so the screen keeps newsDetailBean null.
        if (LINK_TYPE == NewsHtmlActivity.NEWS_AREA_TYPE) {
            Map<String, String> map = new HashMap<>();
            map.put("nid", newsBean.getNid());
            if (spu.getUser() != null) {
                map.put("uid", spu.getUser().getUid());
            }
            Factory.provideHttpService().newsDetail2(ParamUtils.getRequestParam(map))
                    .onBackpressureBuffer()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(entity -> showNewsDetail(entity),
                            throwable -> {
                                LogUtils.e("detail-->throwable-->" + throwable);
                            });
        } else {
            Map<String, String> map = new HashMap<>();
            map.put("nid", newsBean.getNid());
            if (spu.getUser() != null) {
                map.put("uid", spu.getUser().getUid());
            }
            Factory.provideHttpService_Java().newsDetail(ParamUtils.getRequestParam(map))
                    .onBackpressureBuffer()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(entity -> showNewsDetail(entity),
                            throwable -> {
                                LogUtils.e("detail-->throwable-->" + throwable);
                            });
        }
    }

    //加载新闻完成
    private void showNewsDetail(NewsDetailEntity entity) {
        // A response without data leaves newsDetailBean null, so no counts, praise header or
        // comments are loaded.
        if (entity.data == null) return;
        newsDetailBean = entity.data;
        //增加文章浏览量
        APPStatusUtils.addView_APP(newsDetailBean.getNid());
        //设置评论与点赞文本显示状态
        commentNumberTx.setText(newsDetailBean.getComcount());
        praiseNumberTx.setText(newsDetailBean.getPraisecount());
        if ("1".equals(newsDetailBean.getIsfavorite())) {
            imgCollection.setImageResource(R.drawable.tabbar_collect_light);
        } else {
            imgCollection.setImageResource(R.drawable.tabbar_collect);
        }

        //说完这些东西之后，再将网页放置进去
        mAdapter.removeHeaderView(myWebView.getView(newsDetailBean.getNewsurl()));
        mAdapter.addHeaderView(myWebView.getView(newsBean.getNewsurl()), 0);
        showNewsPraiseData();
        //加载评论
        loadNewsCommentData(true);
    }

    //显示点赞内容
    private void showNewsPraiseData() {
        // Redraws the praise header from newsDetailBean: an ispraise value of "0" gives a black
        // icon, the no-praise background and gray text, and any other value gives the lit icon and
        // red text.
        TextView tvThanks = newsPraiseView.findViewById(R.id.thanks_tv);
        TextView tvPraiseNum = newsPraiseView.findViewById(R.id.detail_praise_num);
        ImageView ivPraise = newsPraiseView.findViewById(R.id.detail_praise_iv);
        if ("0".equals(newsDetailBean.getIspraise())) {
            ivPraise.setImageResource(R.drawable.praise_black);
            tvPraiseNum.setBackgroundResource(R.drawable.bg_detail_nopraise_num);
            tvThanks.setTextColor(Color.parseColor("#AAAAAA"));
        } else {
            tvPraiseNum.setBackgroundResource(R.drawable.bg_detail_praise_num);
            ivPraise.setImageResource(R.drawable.tabbar_like_light);
            tvThanks.setTextColor(Color.parseColor("#CF1010"));
        }
        tvPraiseNum.setText(newsDetailBean.getPraisecount());
        // The listener is set again on every redraw and replaces the previous one; it still checks
        // for loaded details and login before praising.
        newsPraiseView.findViewById(R.id.detail_praise_root).setOnClickListener(v -> {
            if (newsDetailBean == null) return;
            if (spu.getUser() == null) {
                PageCtrl.start2LoginActivity(activity);
            } else {
                praiseCount();
            }
        });
    }

    // 对文章进行点赞
    private void praiseCount() {
        // Uses the same praise endpoint as the bottom bar, but the result goes to
        // showNewsPraiseCount, which flips the local praise state.
        Map<String, String> map = new HashMap<>();
        map.put("nid", newsBean.getNid());
        if (spu.getUser() != null) {
            map.put("uid", spu.getUser().getUid());
        }
        Factory.provideHttpService().praiseContent(ParamUtils.getRequestParam(map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(entity -> showNewsPraiseCount(entity), e -> LogUtils.e("praise-->" + e));
    }

    //显示点赞之后的显示
    private void showNewsPraiseCount(PraiseNumEntity entity){
        // Code "209" changes nothing and shows no toast. On "200" the count is stored, ispraise
        // flips ("0" becomes "1", any other value becomes "0"), the bottom counter is updated and
        // the header redrawn.
        if ("209".equals(entity.code)) {
        } else if ("200".equals(entity.code)) {
            newsDetailBean.setPraisecount(entity.data.getPraisecount());
            newsDetailBean.setIspraise("0".equals(newsDetailBean.getIspraise()) ? "1" : "0");
            praiseNumberTx.setText(entity.data.getPraisecount());
            showNewsPraiseData();
        } else {
            TUtils.toast(entity.message);
        }
    }

    /*************************************************************评论**************************************************************/
    private BaseQuickAdapter.RequestLoadMoreListener mLoadMoreListener = this::onLoadMoreCommentData;

    // 评论时下拉刷新
    private void onRefreshCommentData() {
        // Resets to page 1 and turns load-more back on, since a "209" reply may have turned it
        // off.
        pageNum = 1;
        mCommentAdapter.setEnableLoadMore(true);
        loadNewsCommentData(true);
    }

    private void onLoadMoreCommentData() {
        // The page number goes up before the request, so after page 1 has loaded the next request
        // asks for page 2.
        pageNum++;
        loadNewsCommentData(false);
    }

    /**
     * The position comes from the adapter's child-click callback. A praise click only sends a
     * request when the comment's ispraise is "0"; a comment body click opens CommentDetailActivity
     * with the nid and the clicked CommBean.
     */
    private void toCommentItemChildClick(View view, int position) {
        CommBean data = mCommentAdapter.getItem(position);
        if (view.getId() == R.id.ll_dianzan) {   //点赞事件
            //点赞
            if ("0".equals(data.getIspraise())) {
                commentPraise(data.getCid(), position);
            } else {
                TUtils.toast("已点赞");
            }
        } else if (view.getId() == R.id.item_comm) {    //评论跳转事件
            //评论列表
            Intent intent = new Intent(NewsDetailActivity.this, CommentDetailActivity.class);
            intent.putExtra("nid", newsBean.getNid());
            intent.putExtra("bean", data);
            startActivity(intent);
        }
    }

    //加载新闻评论
    private void loadNewsCommentData(boolean refresh) {
        // Requests the page in pageNum for this article, adding uid when logged in; the refresh
        // flag only decides later whether results replace or extend the list.
        Map<String, String> map = new HashMap<>();
        map.put("nid", newsBean.getNid());
        map.put("page", String.valueOf(pageNum));
        if (spu.getUser() != null) {
            map.put("uid", spu.getUser().getUid());
        }
        Factory.provideHttpService().AllNewsComment(ParamUtils.getRequestParam(map))
                .onBackpressureBuffer()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(entity -> showNewsCommentResultData(refresh, entity),
                        e -> LogUtils.e("" + e, toString()));
    }

    //新闻评论result
    private void showNewsCommentResultData(boolean refresh, CommEntity entity) {
        // The refresh spinner is stopped on every response. "209" means no more data and turns
        // load-more off without touching the list. Otherwise a refresh replaces the list, and
        // load-more either appends or, when the page is empty, calls loadMoreEnd. loadMoreComplete
        // runs last in every case.
        commentRefreshLayout.finishRefresh();
        if ("209".equals(entity.code)) {  //数据加载完毕
            mCommentAdapter.setEnableLoadMore(false);
        } else {
            if (refresh) { //刷新
                mCommentAdapter.setNewData(entity.data);
            } else { //加载更多
                if (entity.data == null || entity.data.isEmpty()) {
                    mCommentAdapter.loadMoreEnd(true);
                } else {
                    mCommentAdapter.addData(entity.data);
                }
            }
        }
        mCommentAdapter.loadMoreComplete();
    }

    //给评论点赞
    private void commentPraise(final String cid, final int position) {
        // 若新闻链接类型为1133则屏蔽部分功能
        if (LINK_TYPE == NewsHtmlActivity.NEWS_AREA_TYPE) {
            TUtils.toast("此新闻暂不支持点赞");
            return;
        }
        // Needs a logged-in user, since uid is read directly; the position is kept so the reply
        // can update that row.
        Map<String, String> map = new HashMap<>();
        map.put("cid", cid);
        map.put("uid", spu.getUser().getUid());
        Factory.provideHttpService().PraiseOnComment(ParamUtils.getRequestParam(map))
                .onBackpressureBuffer()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(entity -> showCommentPraiseResult(entity, position),
                        throwable -> LogUtils.e("throwable:" + throwable.toString()));
    }

    /**
     * On "200" the comment at the saved position is marked praised, its count set from the reply
     * and only that row redrawn; otherwise the server message is shown.
     */
    private void showCommentPraiseResult(ComResultEntity entity, final int position){
        if ("200".equals(entity.code)) {

            CommBean comment = mCommentAdapter.getItem(position);
            comment.setIspraise("1");
            comment.setPraise(entity.data.getPraisenum());

            mCommentAdapter.notifyItemChanged(position);

        } else {
            TUtils.toast(entity.message);
        }
    }

    /*********************************************************************************************************************/

    //字体大小变化的监听
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(FontSizeEvent event) {
        LogUtils.e("fontsize changed:" + event.getFontSize());
        spu.setNewsDetailTextSize(event.getFontSize());
        myWebView.getWebview().setWebViewTextSize(event.getFontSize());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Forwards the activity lifecycle to the X5 web view; onPause does the same below.
        myWebView.getWebview().onResume();

    }

    @Override
    protected void onPause() {
        super.onPause();
        myWebView.getWebview().onPause();
    }

    @Override
    protected void onDestroy() {
        // The web view is cleared and destroyed before super.onDestroy. After that, pending
        // handler messages are dropped, the countdown is cancelled and speech stopped.
        if (myWebView != null && myWebView.getWebview() != null) {
            myWebView.getWebview().clearHistory();
            myWebView.getWebview().clearFormData();
            myWebView.getWebview().clearCache(true);
            myWebView.getWebview().destroy();
            myWebView = null;
        }
        super.onDestroy();
        mHandler.removeCallbacksAndMessages(null);
        mHandler = null;
        if (timer != null) {
            timer.cancel();
        }
        if (mTts != null) {
            mTts.stopSpeaking();
            mTts = null;
        }
    }

    /******************************************************与语音合成有关的****************************************************/
    private boolean isPlay = false;
    /**
     * True means the next OPENSPEACH message starts from the beginning through firstPlay.
     * firstPlay clears it; stopping, completing or the timer reset set it again.
     */
    private boolean isFirst = true;
    /**
     * Created on first use in setSpeedParam and reused afterwards; set to null in onDestroy.
     */
    private SpeechSynthesizer mTts;

    /**
     * Shows the speech bar, marks speech as playing and started, reapplies engine parameters and
     * starts speaking.
     */
    public void firstPlay() {
        LogUtils.i("play-->2");
        ll_bottom_id.setVisibility(View.VISIBLE);
        isPlay = true;
        isFirst = false;
        setSpeedParam();
        playMusic();
    }

    public void playMusic() {
        // Reads newsDetailBean, so details must be loaded. Empty content returns without speaking
        // or changing the play icon.
        String content = newsDetailBean.getContent();
        if (TextUtils.isEmpty(content)) {
            return;
        }
        tvTitleId.setText(newsDetailBean.getTitle());
        mTts.startSpeaking(content, mTtsSpeedListener);
        Glide. with(NewsDetailActivity.this).
                asGif()
                .load(R.drawable.bof_gif)
                .into(img_play_id);
    }

    /**
     * Only onCompleted acts: when speech finishes without an error, the bar is hidden and isFirst
     * set, so the next play starts over. An error leaves the bar visible.
     */
    private SynthesizerListener mTtsSpeedListener = new SynthesizerListener() {
        @Override
        public void onSpeakBegin() {
        }

        @Override
        public void onSpeakPaused() {
        }

        @Override
        public void onSpeakResumed() {
        }

        @Override
        public void onBufferProgress(int progress, int beginPos, int endPos, String info) {
        }

        @Override
        public void onSpeakProgress(int progress, int beginPos, int endPos) {
        }

        @Override
        public void onCompleted(SpeechError error) {
            if (error == null) {
                mTts.stopSpeaking();
                ll_bottom_id.setVisibility(View.GONE);
                isFirst = true;
            }
        }

        @Override
        public void onEvent(int eventType, int arg1, int arg2, Bundle obj) {
        }
    };


    private void startTime() {
        // A cancelled Timer cannot be scheduled again, so a fresh Timer replaces the old one. The
        // task runs on the timer's thread and therefore only posts 333 to mHandler, which updates
        // the views on the main thread.
        if (timer != null) timer.cancel();
        timer = new Timer();
        TimerTask timerTask = new TimerTask() {
            @Override
            public void run() {
                mHandler.sendEmptyMessage(333);
            }
        };
        // The first tick fires at once (delay 0), and later ticks follow every minute.
        timer.schedule(timerTask, 0, 1000 * 60);
    }

    /**
     * Runs when the countdown drops below zero: cancels the timer, puts back the "定时" label, stops
     * speech and hides the bar, and sets isFirst so the next play starts over.
     */
    private void resetTimer() {
        if (timer == null) return;
        timer.cancel();
        tvTimeId.setText("定时");
        mTts.stopSpeaking();
        ll_bottom_id.setVisibility(View.GONE);
        isFirst = true;
    }

    /*****************************************************************************************************************/
    public class MyWebChromeClient extends WebChromeClient {
        IX5WebChromeClient.CustomViewCallback mCallback;

        @Override
        public void onShowCustomView(View view, IX5WebChromeClient.CustomViewCallback customViewCallback) {
            fullScreen();
            myWebView.getWebview().setVisibility(View.GONE);
            flVideoContainer.setVisibility(View.VISIBLE);
            flVideoContainer.addView(view);
            mCallback = customViewCallback;
            super.onShowCustomView(view, customViewCallback);
        }

        @Override
        public void onHideCustomView() {
            fullScreen();
            myWebView.getWebview().setVisibility(View.VISIBLE);
            flVideoContainer.setVisibility(View.GONE);
            flVideoContainer.removeAllViews();
            super.onHideCustomView();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Pairs window flags with the new orientation: portrait forces a non-full-screen window,
        // landscape sets full screen.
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

    private class MyWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, String url) {
            // Links containing the R.string.newsflag text open as app screens: the nid is the last
            // path segment up to its first ".", minus its first two characters, so a segment
            // "ab123.html" gives "123". Any exception during parsing falls through to return
            // false, and the web view loads the link itself.
            if (!TextUtils.isEmpty(url) && url.contains(getString(R.string.newsflag))) {
                try {
                    String[] segments = url.split("/");
                    String nid = segments[segments.length - 1].split("\\.")[0].substring(2);
                    getDetailForJump(nid);
                    return true;
                } catch (Exception e) {
                }
            }
            return false;
        }

        @Override
        public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
            // Any SSL error cancels the load instead of proceeding.
            sslErrorHandler.cancel();
        }

        @Override
        public void onPageFinished(WebView webView, String s) {
            super.onPageFinished(webView, s);
            ((View) webView.getParent()).findViewById(R.id.loading_img_id).setVisibility(View.GONE);
            // Once progress reaches 100, waits 200 ms and calls resize, on the script object named
            // by R.string.weblistener, with the page's full scroll height; the handler's
            // RESIZEWEBVIEWHEIGHT case applies a "height" value to the web view.
            if (webView.getProgress() == 100) {
                webView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        webView.loadUrl("javascript:" + getString(R.string.weblistener) + ".resize(document.body.scrollHeight)");
                    }
                }, 200);
            }
        }
    }

    //点击全屏显示
    private void fullScreen() {
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            //竖屏 设置toolbar不可见 屏幕设置横向模式
            setToolBarVisiable(false);
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            LogUtils.e("ToVmp:" + "横屏");
        } else {
            // 横屏 设置toolbar可见，屏幕设置竖向模式
            setToolBarVisiable(true);
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            LogUtils.e("ToVmp:" + "竖屏");
        }
    }

    //点击网页中的新闻链接时，获取详情后跳转
    private void getDetailForJump(final String nid) {
        // Fetches the linked article's detail, copies its nid, rtype and newsurl into a new
        // NewsBean and opens it through ActMgr.pushActivity with the "zhuanti" tag. Errors are
        // only logged.
        Map<String, String> map = new HashMap<>();
        if (spu.getUser() != null) {
            map.put("uid", spu.getUser().getUid());
        }
        map.put("nid", nid);
        Factory.provideHttpService_Java().newsDetail(ParamUtils.getRequestParam(map))
                .onBackpressureBuffer()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(entity -> {
                    NewsDetailBean detailBean = entity.data;
                    NewsBean bean = new NewsBean();
                    bean.setNid(detailBean.getNid());
                    bean.setRtype(detailBean.getRtype());
                    bean.setNewsurl(detailBean.getNewsurl());
                    ActMgr.pushActivity(activity, bean, "zhuanti");
                }, throwable -> LogUtils.i("detail-->throwable-->" + throwable));
    }

    //点击分享的图标
    private ComMonShareDialog shareDialog;

    private void showH5Share(String platform) {
        String platformName = "";
        // Matches the platform name without regard to case. An unknown name leaves platformName
        // empty, and showShare then opens the general share dialog.
        if (platform.equalsIgnoreCase(WechatMoments.NAME)) {
            // The key is replaced by the exact constant, so a key such as a lower-case spelling of
            // Wechat.NAME is passed on as Wechat.NAME.
            platformName = WechatMoments.NAME;
        } else if (platform.equalsIgnoreCase(Wechat.NAME)) {
            platformName = Wechat.NAME;
        } else if (platform.equalsIgnoreCase(SinaWeibo.NAME)) {
            platformName = SinaWeibo.NAME;
        } else if (platform.equalsIgnoreCase(QQ.NAME)) {
            platformName = QQ.NAME;
        } else if (platform.equalsIgnoreCase(WechatFavorite.NAME)) {
            platformName = WechatFavorite.NAME;
        }
        showShare(platformName);
    }

    private void showShare(String platformName) {
        // Uses the first article image and falls back to a fixed logo URL when there are no images
        // or the first one is empty.
        String img = null;
        if (newsDetailBean.getImgs() != null && newsDetailBean.getImgs().size() > 0) {
            img = newsDetailBean.getImgs().get(0);
        }
        if (TextUtils.isEmpty(img)) {
            img = "http://static.news.example/files/download/applogo.png";
        }
        String urlstr;
        // For rtype "4" the link is the web view's current URL; for other types it is the detail's
        // share URL.
        if (newsDetailBean.getRtype().equals("4")) { //如果新闻为外链索要分享的新闻的url为网页的url
            urlstr = myWebView.getWebviewUrl();
        } else {
            urlstr = newsDetailBean.getShareUrl();
        }
        // An empty or null platform opens the general share dialog with title, outline, link and
        // image. A named platform shares straight to it, with the app name as text. Every call
        // records a share.
        if (TextUtils.isEmpty(platformName)) {
            shareDialog = new ComMonShareDialog.Builder(NewsDetailActivity.this)
                    .setTitle(newsDetailBean.getTitle())
                    .setText(newsDetailBean.getOutline())
                    .setLink(urlstr)
                    .setImgUrl(img)
                    .create();
            if (!shareDialog.isShowing()) {
                shareDialog.show();
            }
        } else {
            SharedComMonUtil.showComMonShare(this, platformName, newsDetailBean.getTitle(), getString(R.string.app_name), urlstr, img);
        }
        APPStatusUtils.addShare_APP(newsDetailBean.getNid(), null);
    }

    /*****************************************************与H5交互有关************************************************************************/
    private Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            // Runs on the main looper. 777 opens login only when no user is stored, and 333 is the
            // countdown tick posted by startTime.
            Bundle data = msg.getData();
            switch (msg.what) {
                case 777://未登录时跳转登录页面
                    if (spu.getUser() == null) {
                        PageCtrl.start2LoginActivity((Activity) mContext);
                    }
                    break;
                case MyH5Listener.RESIZEWEBVIEWHEIGHT:
                    if (data != null && myWebView != null) {
                        // This message resizes the web view to the reported height, with the
                        // toolbar height passed in as well.
                        myWebView.resize(data.getFloat("height"), toolbar.getHeight());
                    }
                    break;
                case MyH5Listener.OPENSHARE://external click of share
                    // The "share" string is mapped to a platform by showH5Share.
                    if (data != null) {
                        String key = data.getString("share");
                        showH5Share(key);
                    }
                    break;
                case MyH5Listener.OPENALBUM://album
                    // The "curentImg" and comma-separated "allImg" strings are handed to
                    // openImages.
                    if (data != null && myWebView != null) {
                        String curentImg = data.getString("curentImg");
                        String allImgs = data.getString("allImg");
                        openImages(curentImg, allImgs);
                    }
                    break;
                case MyH5Listener.OPENSPEACH:
                    try {
                        // A first request starts playback through firstPlay; later requests toggle
                        // between pause and resume. Any exception is printed and swallowed.
                        if (isFirst) {
                            firstPlay();
                        } else if (isPlay) {
                            img_play_id.setImageResource(R.drawable.start);
                            mTts.pauseSpeaking();
                            isPlay = false;
                        } else {
                            Glide. with(activity).
                                    asGif()
                                    .load(R.drawable.bof_gif)
                                    .into(img_play_id);
                            mTts.resumeSpeaking();
                            isPlay = true;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case 333:
                    try {
                        // The value is shown before it is decremented. Starting from 5 the label
                        // runs 5' to 0' over five minutes, and the tick after 0' takes the count
                        // to -1 and calls resetTimer.
                        tvTimeId.setText(countdownMinutes + "'");
                        countdownMinutes--;
                        if (countdownMinutes < 0) {
                            resetTimer();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                default:
                    break;
            }
        }
    };

    @JavascriptInterface
    public void openImages(String currentImg, String allImgs) {

        // Splits the comma list in order. position is the index of the last entry equal to
        // currentImg, or 0 when none matches: "a,b,c" with "b" gives 1. The album opens with that
        // list and index.
        List<String> imgList = new ArrayList<>();
        int position = 0;

        String[] imgs = allImgs.split(",");
        for (int i = 0; i < imgs.length; i++) {
            String img = imgs[i];
            imgList.add(img);
            if (img.equals(currentImg)) {
                position = i;
            }
        }
        Intent toIntennt = new Intent();
        toIntennt.putExtra("from", "news");
        toIntennt.putExtra("position", position);
        toIntennt.putStringArrayListExtra("imags", (ArrayList<String>) imgList);
        toIntennt.setClass(activity, Album_Activity.class);
        startActivity(toIntennt);
    }

    /*************************************************************************************************************/
    private void setSpeedParam() {
        // An existing engine has its earlier parameters cleared by setting PARAMS to null;
        // otherwise the engine is created. Then the cloud engine and "xiaoyan" voice are chosen,
        // along with the saved speed, pitch and volume 50, audio focus, and a WAV copy written to
        // external storage.
        if (mTts != null) {
            mTts.setParameter(SpeechConstant.PARAMS, null);
        } else {
            mTts = SpeechSynthesizer.createSynthesizer(activity, null);
        }

        mTts.setParameter(SpeechConstant.ENGINE_TYPE, SpeechConstant.TYPE_CLOUD);
        mTts.setParameter(SpeechConstant.VOICE_NAME, "xiaoyan");

        mTts.setParameter(SpeechConstant.SPEED, spu.getSpeed());
        mTts.setParameter(SpeechConstant.PITCH, "50");
        mTts.setParameter(SpeechConstant.VOLUME, "50");
        mTts.setParameter(SpeechConstant.STREAM_TYPE, "3");
        mTts.setParameter(SpeechConstant.KEY_REQUEST_FOCUS, "true");
        mTts.setParameter(SpeechConstant.AUDIO_FORMAT, "wav");
        // 设置音频保存路径，保存音频格式支持pcm、wav，设置路径为sd卡请注意WRITE_EXTERNAL_STORAGE权限
        mTts.setParameter(SpeechConstant.TTS_AUDIO_PATH, Environment.getExternalStorageDirectory() + "/msc/tts.wav");

    }

}
