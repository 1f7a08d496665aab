/*
 * Shows one news article's detail page and lets the user comment, collect, praise, share and hear
 * it read aloud. initData takes the news id from a VIEW intent's URI path or from a serialized
 * NewsBean extra, then getNewsDetails fetches the detail over HTTP. The first response builds a
 * RecyclerView with a web view header and a comment-list footer; later responses only refresh the
 * comment count. One main-thread Handler receives the web page's callbacks, the sleep-timer ticks
 * and the read-aloud requests, and it drives the shared isFirst and isPlay flags that track the
 * speech synthesizer. Bottom-bar actions report to JHXTStatusUtils with content type "4", and web
 * video goes fullscreen through MyWebChromeClient.
 */
package com.belvaren.cloud.linfen.module.news.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.bumptech.glide.Glide;
import com.belvaren.cloud.linfen.R;
import com.belvaren.cloud.linfen.app.ToolBarActivity;
import com.belvaren.cloud.linfen.custorm.ChangeTextFontSizeDialog;
import com.belvaren.cloud.linfen.model.event.CollectCancelEvent;
import com.belvaren.cloud.linfen.model.event.CommentFabuEvent;
import com.belvaren.cloud.linfen.model.event.CommentPraiseEvent;
import com.belvaren.cloud.linfen.model.event.FontSizeEvent;
import com.belvaren.cloud.linfen.model.event.PraiseEvent;
import com.belvaren.cloud.linfen.model.news.NewsBean;
import com.belvaren.cloud.linfen.module.jhxt.JHXTStatusUtils;
import com.belvaren.cloud.linfen.module.jhxt.activity.CommentActivity_JHXT;
import com.belvaren.cloud.linfen.module.jhxt.view.CommentListView_JHXT;
import com.belvaren.cloud.linfen.module.news.MyH5Listener;
import com.belvaren.cloud.linfen.module.news.adapter.NewsItemListViewAdapterNew;
import com.belvaren.cloud.linfen.module.news.dialog.InputPop;
import com.belvaren.cloud.linfen.module.news.view.DetailPraiseView;
import com.belvaren.cloud.linfen.module.news.view.MyWebView_DYH;
import com.belvaren.cloud.linfen.module.zhoukouhao.model.DYHNewsDetailBean;
import com.belvaren.cloud.linfen.net.Factory;
import com.belvaren.cloud.linfen.utils.DeviceUtils;
import com.belvaren.cloud.linfen.utils.LogUtils;
import com.belvaren.cloud.linfen.utils.PageCtrl;
import com.belvaren.cloud.linfen.utils.ParamUtils;
import com.belvaren.cloud.linfen.utils.StringUtils;
import com.belvaren.cloud.linfen.utils.TUtils;
import com.belvaren.cloud.linfen.wxapi.ComMonShareDialog;
import com.belvaren.cloud.linfen.wxapi.SharedComMonUtil;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SpeechSynthesizer;
import com.iflytek.cloud.SynthesizerListener;
import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient;
import com.tencent.smtt.sdk.WebChromeClient;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * spu, activity and mContext are not declared in this class and come from ToolBarActivity; views
 * annotated with BindView are filled in before initView and initData use them.
 */
public class NewsDetailActivity_DYH extends ToolBarActivity {
    private static final String TAG = "NewsDetailActivity_DYH";
    /**
     * Guards the one-time page build in getNewsDetails: it starts true and becomes false on the
     * first non-null response. Comment posts and CommentFabuEvent call getNewsDetails again, and
     * those later calls then only update the comment count. It is a separate flag from isFirst,
     * which tracks speech.
     */
    private boolean isfirst = true;

    @BindView(R.id.lv_newdetaillist)
    RecyclerView rvNewsId;
    @BindView(R.id.img_collect_bottom)
    ImageView img_collect_bottom;
    @BindView(R.id.center_logo)
    ImageView center_logo;
    @BindView(R.id.tv_time_id)
    TextView tvTimeId;
    @BindView(R.id.ll_newsdetail_bobao)
    LinearLayout ll_newsdetail_bobao;
    @BindView(R.id.ll_newsdetail_textfont)
    LinearLayout ll_newsdetail_textfont;
    @BindView(R.id.tv_double_id)
    TextView tvDoubleId;
    @BindView(R.id.tv_toolbar_title)
    TextView title_toolbar;
    @BindView(R.id.tv_newdetail_commentnumber)
    TextView commentNumberTx;
    @BindView(R.id.tv_newdetail_sharenumber)
    TextView shareNumberTx;
    @BindView(R.id.tv_newdetail_praisenumber)
    TextView praiseNumberTx;
    @BindView(R.id.img_newdetail_commentnumber)
    ImageView imgCollection;
    @BindView(R.id.img_newdetail_praisenumber)
    ImageView imgPraise;
    @BindView(R.id.ll_newdetail_comments)
    LinearLayout llNewdetailComments;
    @BindView(R.id.ll_newdetail_collection)
    LinearLayout llNewdetailShare;
    @BindView(R.id.ll_newdetail_praise)
    LinearLayout llNewdetailPraise;
    @BindView(R.id.flVideoContainer)
    FrameLayout flVideoContainer;
    @BindView(R.id.ll_bottom_id)
    LinearLayout ll_bottom_id;
    @BindView(R.id.tv_title_id_bottom)
    TextView tvTitleId;
    @BindView(R.id.ll_goback)
    LinearLayout img_back;
    @BindView(R.id.img_play_id)
    ImageView img_play_id;
    LinearLayout bottomll;
    /**
     * Every listed id is routed here. Several cases return early while ndb is still null, because
     * the buttons can be tapped before the detail request has answered.
     */
    @OnClick({
            R.id.ll_goback,
            R.id.ll_newdetail_share,
            R.id.ll_newdetail_collection,
            R.id.ll_newdetail_collect_bottom,
            R.id.ll_newdetail_comments,
            R.id.ll_newdetail_praise,
            R.id.ll_newsdetail_bobao,
            R.id.ll_newsdetail_textfont,
            R.id.tv_double_id,
            R.id.tv_time_id,
            R.id.img_play_id,
            R.id.img_close_id,
            R.id.ll_comment
    })
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Opens the inline comment input only when comments are allowed ("0" blocks them with
            // a toast) and a user is stored; otherwise the login screen opens instead.
            case R.id.ll_comment:
                if(ndb==null){
                    return;
                }
                if ("0".equals(ndb.getAllow_comment())) {
                    TUtils.toast("此新闻暂不支持评论");
                    return;
                }
                if (spu.getUser() != null) {
                    popCommentActivity();
                } else {
                    PageCtrl.start2LoginActivity(activity);
                }
                break;
            // Setting isFirst back to true makes the next read-aloud request call firstPlay, which
            // starts again from the beginning instead of resuming.
            case R.id.img_close_id:
                mTts.stopSpeaking();
                isFirst=true;
                ll_bottom_id.setVisibility(View.GONE);
                img_play_id.setImageResource(R.drawable.start);
                break;
            // isPlay tells which way to toggle: the animated GIF marks playing and the static
            // start image marks paused.
            case R.id.img_play_id:
                if (!isPlay) {
                    Glide.with(this).asGif().load(R.drawable.bof_gif).into(img_play_id);
                    mTts.resumeSpeaking();
                    isPlay=true;
                } else {
                    img_play_id.setImageResource(R.drawable.start);
                    mTts.pauseSpeaking();
                    isPlay=false;
                }
                break;
            case R.id.tv_time_id:
                // The chosen value is stored in countdownMinutes and shown, then counted down by
                // message 333. In case 0, startTime runs before countdownMinutes is set. This still
                // works because the first tick is handled on the main thread only after this
                // callback returns.
                new AlertDialog.Builder(activity).setTitle("选择关闭时间").setItems(items_time, (dialogInterface, which) -> {
                    switch (which) {
                        case 0:
                            tvTimeId.setText("5'");
                            startTime();
                            countdownMinutes = 5 * 1;
                            break;
                        case 1:
                            tvTimeId.setText("15'");
                            countdownMinutes = 15 * 1;
                            startTime();
                            break;
                        case 2:
                            tvTimeId.setText("30'");
                            countdownMinutes = 30 * 1;
                            startTime();
                            break;
                        // Turns the sleep timer off without touching countdownMinutes; each of the
                        // other choices overwrites that value before the next tick reads it. When
                        // no timer was ever started, the lambda returns and nothing is cancelled.
                        case 3:
                            tvTimeId.setText("定时");
                            if (timer == null) {
                                return;
                            }
                            timer.cancel();
                            break;
                    }
                }).setNegativeButton("取消", (dialogInterface, i) -> {
                }).setCancelable(true).show();
                LogUtils.i("5秒倒计时");
                break;
            // Labels map to synthesizer speeds in proportion to the 1.0X value of 50, for example
            // 0.8 × 50 = 40 and 2.0 × 50 = 100. The value is saved in spu, and firstPlay re-reads
            // it through setParam and starts speaking the content again.
            case R.id.tv_double_id:
                new AlertDialog.Builder(activity).setTitle("语速设置").setItems(items_double, (dialogInterface, which) -> {
                    switch (which) {
                        case 0:
                            tvDoubleId.setText("0.8X");
                            spu.setSpeed("40");
                            firstPlay();
                            break;
                        case 1:
                            tvDoubleId.setText("1.0X");
                            spu.setSpeed("50");
                            firstPlay();
                            break;
                        case 2:
                            tvDoubleId.setText("1.5X");
                            spu.setSpeed("75");
                            firstPlay();
                            break;
                        case 3:
                            tvDoubleId.setText("2.0X");
                            spu.setSpeed("100");
                            firstPlay();
                            break;
                    }
                }).setNegativeButton("取消", (dialogInterface, i) -> {
                }).setCancelable(true).show();
                break;
            // Both collect buttons run the same toggle. A result of "1" lights both icons and any
            // other result clears both. CollectCancelEvent is posted whatever the result, and
            // nothing changes if the activity is already finishing when the answer arrives.
            case R.id.ll_newdetail_collect_bottom:
            case R.id.ll_newdetail_collection:
                if (ndb == null) {
                    return;
                }
                if (spu.getUser() != null) {
                    JHXTStatusUtils.addCollect_JHXT(ndb.getNid(), "4", result -> {
                        if (!activity.isFinishing()) {
                            CollectCancelEvent event = new CollectCancelEvent();
                            EventBus.getDefault().post(event);
                            if ("1".equals(result)) {
                                imgCollection.setImageResource(R.drawable.tabbar_collect_light);
                                img_collect_bottom.setImageResource(R.drawable.tabbar_collect_light);
                            } else {
                                imgCollection.setImageResource(R.drawable.tabbar_collect);
                                img_collect_bottom.setImageResource(R.drawable.tabbar_collect);
                            }
                        }
                    });
                } else {
                    PageCtrl.start2LoginActivity(activity);
                }
                break;
            case R.id.ll_newsdetail_bobao:
                // Goes through the same handler path as the OPENSPEACH message, so the first tap
                // starts speech and later taps toggle pause and resume.
                handler.sendEmptyMessage(MyH5Listener.OPENSPEACH);
                break;
            case R.id.ll_newsdetail_textfont:
                new ChangeTextFontSizeDialog(this, 1) {
                    @Override
                    public void canceled() {
                        LogUtils.e("textfont dialog canceled");
                    }
                }.show();
                break;
            // The comment screen gets the id from nb, which this activity was opened with, and not
            // from ndb; the ndb check here only delays the action until the detail has loaded.
            case R.id.ll_newdetail_comments:
                if(ndb==null){
                    return;
                }
                if ("0".equals(ndb.getAllow_comment())) {
                    TUtils.toast("此新闻暂不支持评论");
                    return;
                }
                if (spu.getUser() != null) {
                    Intent CommentIntent = new Intent(activity, CommentActivity_JHXT.class);
                    CommentIntent.putExtra("nid", nb.getNid());
                    startActivity(CommentIntent);
                } else {
                    PageCtrl.start2LoginActivity(activity);
                }
                break;
            // The callback lights the praise icon without checking code, shows the returned count,
            // and posts a PraiseEvent carrying nid and count so that subscribers elsewhere see the
            // new number.
            case R.id.ll_newdetail_praise:
                if (ndb == null) {
                    return;
                }
                if (spu.getUser() != null) {
                    JHXTStatusUtils.addPraise_JHXT(ndb.getNid(), "4", (code, count) -> {
                        imgPraise.setImageResource(R.drawable.tabbar_like_light);
                        praiseNumberTx.setText(count);
                        PraiseEvent event = new PraiseEvent();
                        event.setNid(ndb.getNid());
                        event.setPraisecount(count);
                        EventBus.getDefault().post(event);
                    });
                } else {
                    PageCtrl.start2LoginActivity(activity);
                }
                break;
            // Uses the article's first image, or a fixed logo image when there is none. The share
            // is recorded with addShare_JHXT as soon as the dialog opens, not when sharing
            // finishes.
            case R.id.ll_newdetail_share:
                if (ndb == null) {
                    return;
                }
                String img = null;
                if (ndb.getImgs() != null && ndb.getImgs().size() > 0) {
                    img = ndb.getImgs().get(0);
                }
                if (StringUtils.isEmpty(img)) {
                    img = "http://static.news-site.example/files/download/logo.png";
                }
                String url = ndb.getUrl();
                ComMonShareDialog dialog = new ComMonShareDialog.Builder(mContext)
                        .setTitle(ndb.getTitle())
                        .setText("")
                        .setLink(url)
                        .setImgUrl(img).create();
                if (!dialog.isShowing()) {
                    dialog.show();
                }
                JHXTStatusUtils.addShare_JHXT(ndb.getNid(), "4", null);
                break;
            // Steps back through the web view's history first and finishes only when there is
            // nothing left to go back to.
            case R.id.ll_goback:
                if (mywebview != null && mywebview.canGoBack()) {
                    mywebview.goback();
                } else {
                    finish();
                }
                break;
        }
    }

    private InputPop inputPop;

    /**
     * The InputPop is created once and reused, so its callback always sends through sendComment.
     * It is shown at the bottom of the root layout.
     */
    private void popCommentActivity() {
        if (ndb == null) {
            return;
        }
        if (inputPop == null) {
            inputPop = new InputPop(activity,(comment)-> {
                sendComment(comment);
            });
        }
        inputPop.setFocusable(true);
        inputPop.showAtLocation((View) findViewById(R.id.root_ll), Gravity.BOTTOM, 0, 0);
    }

    /**
     * After the server accepts the comment, the list reloads and the detail is fetched again;
     * because isfirst is already false by then, the refetch only refreshes the comment count.
     */
    private void sendComment(String comment) {
        JHXTStatusUtils.addComment_JHXT(ndb.getNid(), "4", "0", comment, count -> {
            commentListView.refreshData();
            getNewsDetails();
        });
    }

    /**
     * Sleep timer. TimerTask runs on the Timer's own thread, so it only posts message 333, and all
     * UI work happens in the handler.
     */
    private Timer timer;
    /**
     * Minutes left before speech stops, shown on tvTimeId and decreased once per tick.
     */
    int countdownMinutes = 60;
    /**
     * True while speech is audible and false while it is paused or has not started; the play
     * button and OPENSPEACH both flip it.
     */
    private boolean isPlay = false;

    /**
     * While a page other than about:blank is shown, Back walks the web history and finishes at its
     * start. Before the detail arrives mywebview is null, so the call throws and the catch falls
     * back to the default key handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        try {
            if ((keyCode == KeyEvent.KEYCODE_BACK)
                    && !(mywebview.getWebviewUrl().equals("about:blank"))) {
                if (mywebview.canGoBack()) {
                    mywebview.goback();
                } else {
                    finish();
                }
                return false;
            } else {
                return super.onKeyDown(keyCode, event);
            }
        } catch (Exception e) {
            return super.onKeyDown(keyCode, event);
        }
    }

    /**
     * Stops speech and replaces the page with about:blank before closing, so that media playing in
     * the page stops too; any error while blanking is only printed so that finishing still goes
     * ahead.
     */
    @Override
    public void finish() {
        if (mTts != null) {
            mTts.stopSpeaking();
        }
        try{
            if(mywebview!=null && mywebview.getWebview()!=null){
                mywebview.getWebview().loadUrl("about:blank");
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        super.finish();
    }

    /**
     * A cancelled Timer cannot be scheduled again, so each start cancels the old one and creates a
     * new one. The first tick fires at once and the next ones follow at 60-second intervals, so
     * the label updates immediately.
     */
    private void startTime() {
        if (timer != null)
            timer.cancel();
        timer = new Timer();
        final TimerTask timerTask = new TimerTask() {//创建一个TimerTask类
            @Override
            public void run() {
                handler.sendEmptyMessage(333);
            }
        };
        timer.schedule(timerTask, 0, 60000); // 每隔60000ms发送Message
    }

    /**
     * True while no speech session is active. firstPlay clears it, and the close button,
     * resetTimer and a completed utterance set it again so that the next request starts over.
     */
    private boolean isFirst = true;

    /**
     * Created during field initialization on the main thread, so every message, including those
     * sent from the Timer thread, runs on the UI thread. Messages 112, 113 and 114 from the share
     * listener fall to default and are ignored.
     */
    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            Bundle data = msg.getData();
            switch (msg.what) {
                // The page reports its content height in the "height" float, and the web view
                // header is resized to it so that the RecyclerView shows the whole article.
                case MyH5Listener.RESIZEWEBVIEWHEIGHT:
                    if (data != null && mywebview != null) {
                        float height = data.getFloat("height");
                        LogUtils.e("height:" + height);
                        mywebview.resize(height);
                    }
                    break;
                // The page sends the tapped image and a comma-separated list of all images;
                // openImages turns these into an album position.
                case MyH5Listener.OPENALBUM:
                    if (data != null && mywebview != null) {
                        String curentImg = data.getString("curentImg");
                        String allImg = data.getString("allImg");
                        openImages(curentImg, allImg);
                    }
                    break;
                case MyH5Listener.OPENSHARE:
                    if (data != null) {
                        String share = data.getString("share");
                        showH5Share(share);
                    }
                    break;
                // The first request starts a full session through firstPlay, and later ones toggle
                // pause and resume. Exceptions, such as views or the synthesizer not being ready,
                // are only printed.
                case MyH5Listener.OPENSPEACH:
                    try {
                        if (isFirst) {
                            firstPlay();
                        } else {
                            if (isPlay) {
                                img_play_id.setImageResource(R.drawable.start);
                                mTts.pauseSpeaking();
                                isPlay = false;
                            } else {
                                Glide.with(activity).asGif().load(R.drawable.bof_gif).into(img_play_id);
                                mTts.resumeSpeaking();
                                isPlay = true;
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case 333:
                    try {
                        tvTimeId.setText(countdownMinutes + "'");
                        countdownMinutes--;
                        // With countdownMinutes = 5, ticks at 0, 1, ... 5 min show 5 down to 0.
                        // The sixth tick leaves countdownMinutes at -1 and resets.
                        if (countdownMinutes < 0) {
                            resetTimer();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                // Opens the login screen only when no user is stored; otherwise the message does
                // nothing.
                case 777:
                    if (spu.getUser() == null) {
                        PageCtrl.start2LoginActivity((Activity) mContext);
                    }
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Ends a sleep-timer session: the timer, speech and player bar all stop, and isFirst makes the
     * next read start from the beginning. If no timer exists it does nothing, including not
     * stopping speech.
     */
    private void resetTimer() {
        if (timer == null) {
            return;
        }
        timer.cancel();
        tvTimeId.setText("定时");
        mTts.stopSpeaking();
        ll_bottom_id.setVisibility(View.GONE);
        isFirst = true;
    }

    private NewsItemListViewAdapterNew adapter;
    /**
     * Null until a detail response with data arrives; the click handlers, showShare and playMusic
     * read it.
     */
    private DYHNewsDetailBean ndb;
    private MyWebView_DYH mywebview;
    private DetailPraiseView detailPraiseView;
    private CommentListView_JHXT commentListView;
    /**
     * Carries the news id used for every request, whether it came from a deep-link URI or from the
     * "newbean" extra.
     */
    private NewsBean nb;
    // 语音合成对象
    private SpeechSynthesizer mTts;

    /**
     * Order must match the dialog case indexes 0 to 3 in onViewClicked, which set their own
     * labels.
     */
    private String[] items_double = {"0.8X", "1X", "1.5X", "2X"};
    private String[] items_time = {"5分钟后", "15分钟后", "30分钟后", "不开启定时"};

    /**
     * The read-aloud and font buttons start hidden, and the adapter starts with no items;
     * setNewsData adds the header and footer once the detail is known.
     */
    @Override
    public void initView() {
        setToolBarVisiable(false);
        center_logo.setVisibility(View.VISIBLE);
        center_logo.setColorFilter(Color.parseColor("#FD2A3C"));
        ll_newsdetail_textfont.setVisibility(View.GONE);
        ll_newsdetail_bobao.setVisibility(View.GONE);
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvNewsId.setLayoutManager(layoutManager);
        adapter = new NewsItemListViewAdapterNew(activity, null, false);
        rvNewsId.setAdapter(adapter);
    }

    /**
     * The synthesizer is created before anything can request speech. The saved speed picks the
     * label, and any value other than 40, 50, 75 or 100 shows 1.0X.
     */
    @Override
    public void initData() {
        mTts = SpeechSynthesizer.createSynthesizer(activity, null);
        switch (spu.getSpeed()) {
            case "40":
                tvDoubleId.setText("0.8X");
                break;
            case "50":
                tvDoubleId.setText("1.0X");
                break;
            case "75":
                tvDoubleId.setText("1.5X");
                break;
            case "100":
                tvDoubleId.setText("2.0X");
                break;
            default:
                tvDoubleId.setText("1.0X");
                break;
        }
        Intent intent = getIntent();
        String action = intent.getAction();
        if (action != null && Intent.ACTION_VIEW.equals(action)) {
            Uri uri = intent.getData();
            if (uri != null) {
                nb = new NewsBean();
                // Removes every path separator from the URI path, so "/12345" gives "12345" and
                // "/a/b" gives "ab".
                String nid = uri.getPath().replace(File.separator, "");
                LogUtils.i("scheme-->" + nid);
                nb.setNid(nid);
                getNewsDetails();
            }
        } else {
            // In this branch the id comes from the serialized "newbean" extra, and getNewsDetails
            // reads it at once.
            nb = (NewsBean) intent.getSerializableExtra("newbean");
            getNewsDetails();
        }
    }

    /**
     * Sends uid only when a user is stored, plus nid, a fixed siteId of "1" and the device id. The
     * request runs on the IO scheduler and the result is handled on the main thread, where its
     * views can be updated; errors are only logged.
     */
    private void getNewsDetails() {
        LogUtils.i("nid-->" + nb.getNid());
        Map<String, String> map = new HashMap<>();
        if (spu.getUser() != null) {
            map.put("uid", spu.getUser().getUid());
        }
        map.put("nid", nb.getNid());
        map.put("siteId", "1");
        map.put("device", DeviceUtils.getMyUUID(this));
        Factory.provideHttpService().getNewsDetailDYH(ParamUtils.getRequestParam(map))
                .onBackpressureBuffer()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(entity -> {
                    ndb = entity.data;
                    if (ndb == null) {
                        return;
                    }
                    // The comment count is refreshed on every response, including the refetches
                    // that follow a new comment.
                    if (ndb.getCount() != null) {
                        commentNumberTx.setText(ndb.getCount().getCnums());
                    }
                    // Only the first response builds the page, records a view and sets the collect
                    // icons from isFavorite ("1" means collected).
                    if (isfirst) {
                        isfirst = false;
                        setNewsData();
                        JHXTStatusUtils.addView_JHXT(ndb.getNid(), "4");
                        Log.e("entity.data:", entity.data.toString());
                        if ("1".equals(entity.data.getIsFavorite())) {
                            imgCollection.setImageResource(R.drawable.tabbar_collect_light);
                            img_collect_bottom.setImageResource(R.drawable.tabbar_collect_light);
                        } else {
                            imgCollection.setImageResource(R.drawable.tabbar_collect);
                            img_collect_bottom.setImageResource(R.drawable.tabbar_collect);
                        }
                    }
                }, (throwable) -> {
                    LogUtils.i("detail-->throwable-->" + throwable);
                });
    }

    /**
     * Requires a non-null ndb. The web view becomes the list header and the comment list becomes
     * the footer. The chrome client is installed after the web view exists so that page video can
     * go fullscreen.
     */
    private void setNewsData() {
        String url = ndb.getUrl();
        // The handler is passed in so the page's resize, share and image requests arrive as
        // the RESIZEWEBVIEWHEIGHT, OPENSHARE and OPENALBUM messages.
        mywebview = MyWebView_DYH.instance(this, () -> {
            bottomll.setVisibility(View.GONE);
        }, handler);
        detailPraiseView = new DetailPraiseView(activity, true, "4");
        adapter.addHeaderView(mywebview.getView(url));
        commentListView = new CommentListView_JHXT(activity, nb.getNid(), "4");
        adapter.addFooterView(commentListView.getView());
        mywebview.getWebview().setWebChromeClient(new MyWebChromeClient());//短视频全屏
    }

    /**
     * Splits allImg on commas and picks the index whose entry equals curentImg. For "a,b,c" with
     * current "b", position is 1; with no match it stays 0, and with duplicates the last match
     * wins.
     */
    private void openImages(String curentImg, String allImg) {
        LogUtils.i("img--1>" + curentImg);
        LogUtils.i("img--2>" + allImg);
        int position = 0;
        ArrayList<String> images = new ArrayList<>();
        String[] s = allImg.split(",");
        for (int i = 0; i < s.length; i++) {
            images.add(s[i]);
            LogUtils.e("img----" + s[i]);
            if (s[i].equals(curentImg)) {
                position = i;
            }
        }
        Intent intent = new Intent();
        intent.putExtra("from", "news");//用于判断回退标示
        intent.putExtra("position", position);
        intent.putStringArrayListExtra("imags", images);
        intent.setClass(activity, Album_Activity.class);
        startActivity(intent);
    }


    /**
     * Maps the page's share target to a platform name; any other string does nothing.
     */
    private void showH5Share(String share) {
        switch (share) {
            case "Moment":
                showShare(WechatMoments.NAME);
                break;
            case "Wechat":
                showShare(Wechat.NAME);
                break;
            case "Weibo":
                showShare(SinaWeibo.NAME);
                break;
            case "QQ":
                showShare(QQ.NAME);
                break;
        }
    }

    /**
     * For rtype "4" the web view's current address is shared, and for any other type ndb's url.
     * The share is recorded right away, and the listener only posts 112, 113 or 114 to the
     * handler.
     */
    public void showShare(String platform) {
        String picUrl1 = null;
        if (ndb.getImgs() != null && ndb.getImgs().size() > 0) {
            picUrl1 = ndb.getImgs().get(0);
        }
        if (StringUtils.isEmpty(picUrl1)) {
            picUrl1 = "http://static.news-site.example/files/download/logo.png";
        }
        String shareUrl = ndb.getRtype().equals("4") ? mywebview.getWebviewUrl() : ndb.getUrl();
        SharedComMonUtil.showComMonShare(this, platform, ndb.getTitle(), getString(R.string.app_name), shareUrl, picUrl1, new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                handler.sendEmptyMessage(113);
            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                handler.sendEmptyMessage(112);
            }

            @Override
            public void onCancel(Platform platform, int i) {
                handler.sendEmptyMessage(114);
            }
        });
        JHXTStatusUtils.addShare_JHXT(ndb.getNid(), "4", null);
    }

    /**
     * Saves the new size and applies it to the web view, then calls the page's JavaScript
     * interface, named by R.string.weblistener, with the body height. The page answers with
     * RESIZEWEBVIEWHEIGHT, so the header height follows the new text size.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(FontSizeEvent event) {
        LogUtils.e("fontsize changed:" + event.getFontSize());
        spu.setNewsDetailTextSize(event.getFontSize());
        mywebview.getWebview().setWebViewTextSize(event.getFontSize());
        mywebview.getWebview().loadUrl("javascript:" + activity.getString(R.string.weblistener) + ".resize(document.body.getBoundingClientRect().height)");
    }

    @Override
    public int setMyContentView() {
        return R.layout.activity_news_detail;
    }

    /**
     * 播放语音
     */
    public void playMusic() {
        // Needs ndb to be loaded. Empty content returns before startSpeaking, but firstPlay has
        // already shown the player bar by then.
        LogUtils.i("cotent-->" + ndb.getContent());
        String cotent = ndb.getContent();
        if (StringUtils.isEmpty(cotent)) {
            return;
        }
        LogUtils.i("title-->" + ndb.getTitle());
        tvTitleId.setText(ndb.getTitle());
        mTts.startSpeaking(cotent, mTtsListener);
        Glide.with(this).asGif().load(R.drawable.bof_gif).into(img_play_id);
    }

    /**
     * setParam must run before playMusic so that startSpeaking uses the current speed and voice.
     * Showing the bar and setting isPlay and isFirst first keeps the play and close buttons
     * consistent with the session.
     */
    public void firstPlay() {
        LogUtils.i("play-->2");
        ll_bottom_id.setVisibility(View.VISIBLE);
        isPlay = true;
        isFirst = false;
        setParam();
        playMusic();
    }

    /**
     * Only onCompleted changes state: a normal finish hides the player and sets isFirst so the
     * next request starts over, while a finish with an error leaves the flags as they are.
     */
    private SynthesizerListener mTtsListener = new SynthesizerListener() {
        @Override
        public void onSpeakBegin() {
            Log.e(TAG, "onSpeakBegin:开始播放 ", null);
        }

        @Override
        public void onSpeakPaused() {
            Log.e(TAG, "onSpeakBegin:暂停播放 ", null);
        }

        @Override
        public void onSpeakResumed() {
            Log.e(TAG, "onSpeakBegin:继续播放 ", null);
        }

        @Override
        public void onBufferProgress(int percent, int beginPos, int endPos,
                                     String info) {
        }

        @Override
        public void onSpeakProgress(int percent, int beginPos, int endPos) {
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

    /**
     * Clearing "params" drops parameters set by an earlier session before new ones are applied;
     * the synthesizer is created here if it is missing. Speed comes from spu as one of the strings
     * "40" to "100".
     */
    private void setParam() {
        if(mTts!=null){
            mTts.setParameter("params", null);
        }else{
            mTts = SpeechSynthesizer.createSynthesizer(activity, null);
        }
        // 根据合成引擎设置相应参数
        mTts.setParameter("engine_type", "cloud");
        // 设置在线合成发音人
        mTts.setParameter("voice_name", "xiaoyan");
        // 设置合成语速
        mTts.setParameter("speed", spu.getSpeed());
        // 设置合成音调
        mTts.setParameter("pitch", "50");
        // 设置合成音量
        mTts.setParameter("volume", "50");
        // 设置播放器音频流类型
        mTts.setParameter("stream_type", "3");
        // 设置播放合成音频打断音乐播放
        mTts.setParameter("request_audio_focus", "true");

        // 设置音频保存路径，保存音频格式支持pcm、wav，设置路径为sd卡请注意WRITE_EXTERNAL_STORAGE权限
        mTts.setParameter("audio_format", "wav");
        mTts.setParameter("tts_audio_path", Environment.getExternalStorageDirectory() + "/msc/tts.wav");
    }

    /*
     * 全屏实现
     */
    private void fullScreen() {
        int oritation = getResources().getConfiguration().orientation;
        if (oritation == Configuration.ORIENTATION_PORTRAIT) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            LogUtils.e("ToVmp:横屏");
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            LogUtils.e("ToVmp:竖屏");
        }
    }


    /**
     * Landscape swaps in the fullscreen window flag and portrait swaps it back out, so the status
     * bar follows the orientation that fullScreen requested.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        switch (newConfig.orientation) {
            case Configuration.ORIENTATION_LANDSCAPE: // 当前为横屏
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                break;
            case Configuration.ORIENTATION_PORTRAIT: // 当前为竖屏
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
                break;
        }
    }

    /**
     * The web view is destroyed only if it was created, which happens once the first detail
     * response has arrived.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mywebview != null && mywebview.getWebview() != null) {
            mywebview.getWebview().destroy();
        }
    }

    /**
     * Moves the page's fullscreen video view into flVideoContainer and hides the web view;
     * onHideCustomView reverses each step and clears the container.
     */
    public class MyWebChromeClient extends WebChromeClient {

        IX5WebChromeClient.CustomViewCallback mCallback;

        @Override
        public void onShowCustomView(View view, IX5WebChromeClient.CustomViewCallback customViewCallback) {
            Log.i("ToVmp", "onShowCustomView");
            //横屏
            fullScreen();
            //隐藏控件
            setToolBarVisiable(false);
            //隐藏网页
            mywebview.getWebview().setVisibility(View.GONE);
            //显示自定义
            flVideoContainer.setVisibility(View.VISIBLE);
            flVideoContainer.addView(view);
            mCallback = customViewCallback;
            super.onShowCustomView(view, customViewCallback);
        }

        @Override
        public void onHideCustomView() {
            Log.i("ToVmp", "onHideCustomView");
            //竖屏
            fullScreen();
            //显示控件
            setToolBarVisiable(true);
            //显示网页
            mywebview.getWebview().setVisibility(View.VISIBLE);
            //隐藏自定义
            flVideoContainer.setVisibility(View.GONE);
            flVideoContainer.removeAllViews();

            super.onHideCustomView();
        }
    }

    /**
     * Before the first detail response commentListView is null, and the event is dropped.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(CommentPraiseEvent event) {
        LogUtils.e("event comment praise:" + event.getCid());
        if (commentListView != null) {
            commentListView.refreshDataWithEvent(event);
        }
    }

    /**
     * Reloads the comment list and fetches the detail again; because isfirst is false by then,
     * only the comment count changes.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(CommentFabuEvent event) {
        if (commentListView != null) {
            commentListView.refreshData();
            getNewsDetails();
        }
    }
}
