/*
 * Shows a video detail page: it reads the video id ("rvalue"), news id and tid from the launching
 * Intent, fetches the video info, and then builds the list header, the comment and praise counts,
 * and the collect and praise icons from it. setData then chains into getRelateNews, so the
 * related-news list always loads after the video header has been added. The bottom bar handles
 * collecting, praising, commenting and sharing, and most of these actions send the user to login
 * when no user is stored. Share targets can also arrive as Handler messages 800–803, which
 * showShare turns into platform shares using the fields cached in ndb.
 */
package com.belvaren.cloud.linfen.module.news.activity;

import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.belvaren.cloud.linfen.R;
import com.belvaren.cloud.linfen.app.ActMgr;
import com.belvaren.cloud.linfen.app.ToolBarActivity;
import com.belvaren.cloud.linfen.model.event.PraiseEvent;
import com.belvaren.cloud.linfen.model.news.CommentBean;
import com.belvaren.cloud.linfen.model.news.NewsBean;
import com.belvaren.cloud.linfen.model.news.NewsDetailBean;
import com.belvaren.cloud.linfen.model.video.VideoItemBean;
import com.belvaren.cloud.linfen.module.news.adapter.NewsItemListViewAdapterNew;
import com.belvaren.cloud.linfen.module.news.dialog.ReplyDialog;
import com.belvaren.cloud.linfen.module.news.view.VideoHeadView_H5;
import com.belvaren.cloud.linfen.net.Factory;
import com.belvaren.cloud.linfen.utils.APPStatusUtils;
import com.belvaren.cloud.linfen.utils.ActionbarUtils;
import com.belvaren.cloud.linfen.utils.DeviceUtils;
import com.belvaren.cloud.linfen.utils.LogUtils;
import com.belvaren.cloud.linfen.utils.PageCtrl;
import com.belvaren.cloud.linfen.utils.ParamUtils;
import com.belvaren.cloud.linfen.utils.StringUtils;
import com.belvaren.cloud.linfen.utils.TUtils;
import com.belvaren.cloud.linfen.wxapi.ComMonShareDialog;
import com.belvaren.cloud.linfen.wxapi.SharedComMonUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class NewsVideoActivity_H5 extends ToolBarActivity implements BaseQuickAdapter.OnItemChildClickListener {

    @BindView(R.id.app_bar)
    AppBarLayout top_view;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.ll_back_2)
    LinearLayout imgBack;
    @BindView(R.id.title_toolbar)
    TextView title_toolbar;
    @BindView(R.id.rv_NewsId)
    RecyclerView rvNewsId;
    private NewsItemListViewAdapterNew adapter;
    private VideoItemBean videoItemBean;

    private VideoHeadView_H5 headView;

    /**
     * Filled in setData from the loaded video; showShare and addShare read title, share URL and
     * nid from here rather than from videoItemBean.
     */
    private NewsDetailBean ndb;//分享使用参数
    /**
     * Video id from the "rvalue" extra; used as vid, typeid, the praise "nid" and the
     * visit/comment target, unlike the nid field below.
     */
    private String rvaue;
    /**
     * News id from the "nid" extra; sent for related news and comments, and carried in share
     * reports and PraiseEvent.
     */
    private String nid;
    private String tid;
    @BindView(R.id.img_comment)
    ImageView imgComment;

    @BindView(R.id.ll_newdetail_comments)
    LinearLayout llNewdetailComments;
    @BindView(R.id.comment_number_tx)
    TextView commentNumberTx;
    @BindView(R.id.ll_newdetail_praise)
    LinearLayout llNewdetailPraise;
    @BindView(R.id.praise_number_tx)
    TextView praiseNumberTx;
    @BindView(R.id.ll_newdetail_share)
    LinearLayout llNewdetailShare;
    @BindView(R.id.share_number_tx)
    TextView shareNumberTx;
    @BindView(R.id.img_collection)
    ImageView imgCollection;

    @BindView(R.id.news_detail_ll_bottom_1)
    LinearLayout newsDetailLlBottom1;
    @BindView(R.id.title_tv)
    TextView jifentv;
    @BindView(R.id.title_rl)
    RelativeLayout jifenrl;
    @BindView(R.id.img_praise)
    ImageView imgPraise;//点赞按钮


    /**
     * Bound to the main looper, so showShare always runs on the UI thread whoever sends the
     * message; this handler is passed to VideoHeadView_H5 in setData.
     */
    private Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            // Codes 800–803 each pick one share platform; any other code, including 112–114 posted
            // by showShare's listener, matches no branch and is ignored here.
            if (800 == msg.what) {
                showShare(WechatMoments.NAME);
            }//微信朋友圈
            if (801 == msg.what) {
                showShare(Wechat.NAME);
            }//微信朋友
            if (802 == msg.what) {
                showShare(SinaWeibo.NAME);
            }//新浪微博
            if (803 == msg.what) {
                showShare(QQ.NAME);
            }//QQ好友
        }
    };

    @Override
    public int setMyContentView() {
        return R.layout.activity_video_detail;
    }

    @Override
    public void initView() {
        ActionbarUtils.setMeizuStatusBarDarkIcon(activity, true);
        ActionbarUtils.setMiuiStatusBarDarkMode(activity, true);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        rvNewsId.setLayoutManager(linearLayoutManager);

        // Starts with no items; the video header and related news are added later, once the
        // requests answer.
        adapter = new NewsItemListViewAdapterNew(activity, null, false);
        adapter.setOnItemChildClickListener(this);

        rvNewsId.setAdapter(adapter);
    }

    @Override
    public void initData() {
        ndb = new NewsDetailBean();
        LogUtils.e("--" + spu.getWifiStatus());
        LogUtils.e("--" + spu.getWifi());
        LogUtils.e("--" + spu.getIsNeedNotity());
        // All three extras may be absent, and then the fields stay null and are sent as null
        // parameter values.
        Intent intent = getIntent();
        rvaue = intent.getStringExtra("rvalue");
        nid = intent.getStringExtra("nid");
        tid = intent.getStringExtra("tid");
        LogUtils.e("rvalue--" + rvaue + "--nid--" + nid + "--tid--" + tid);
        // Everything else on the page is driven from this request's result.
        getDetialVideo();
    }

    private void getDetialVideo() {
        Map<String, String> params = new HashMap<String, String>();
        params.put("vid", rvaue);
        // The device UUID is sent even for anonymous users, so the server can still report praise
        // and favourite state without a uid.
        params.put("device", DeviceUtils.getMyUUID(this));
        if (null != spu.getUser()) {
            params.put("uid", spu.getUser().getUid());
        }
        params.put("siteid", "1");

        // Network work runs on the io scheduler and results are delivered on the main thread,
        // because the subscriber touches views.
        Factory.provideHttpService()
                .getvideoinfo(ParamUtils.getRequestParam(params))
                .onBackpressureBuffer()
                .subscribeOn(Schedulers.io())
                .filter(entity -> {
                    // Responses whose code is not "200" are dropped here, so the subscriber only
                    // ever sees successful entities and nothing happens on screen for a failed
                    // load.
                    LogUtils.i("200-->" + entity.code);
                    if ("200".equals(entity.code)) {
                        return true;
                    } else {
                        return false;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(entity -> {
                            if ("200".equals(entity.code)) {
                                videoItemBean = entity.data;
                            } else {
                                TUtils.toast(entity.message);
                            }
                            // setData must come first because it fills ndb and
                            // videoItemBean-dependent views; the visit count is reported only
                            // after a successful load.
                            setData(videoItemBean);
                            addVisits();
                        },
                        e -> {
                            LogUtils.e("throwable----" + e);
                        });
    }


    /**
     * Expects a non-null bean; every getter result is used directly, so a response with null data
     * would throw here.
     */
    private void setData(VideoItemBean videoItemBean) {
        ndb.setNid(nid);
        ndb.setNewsurl(videoItemBean.getNewsurl());
        ndb.setTitle(videoItemBean.getTitle());
        ndb.setShareUrl(videoItemBean.getShareurl());

        // The head view gets the notify preference and the handler, which lets it trigger
        // showShare through codes 800–803.
        headView = VideoHeadView_H5.instance(activity, videoItemBean, tid, spu.getIsNeedNotity(), handler);
        // Added before getRelateNews runs, so this header sits above the "related" header that
        // setListData adds later.
        adapter.addHeaderView(headView.getView());
        commentNumberTx.setText(videoItemBean.getComcount());

        //设置点赞数
        praiseNumberTx.setText(videoItemBean.getPraisecount());

        // The server marks state with the string "1"; any other value, including null, shows the
        // unselected icon.
        if ("1".equals(videoItemBean.getIsfavorite())) {
            imgCollection.setImageResource(R.drawable.tabbar_collect_light);
        } else {
            imgCollection.setImageResource(R.drawable.collection_white);
        }
        if ("1".equals(videoItemBean.getIspraise())) {
            imgPraise.setImageResource(R.drawable.tabbar_like_light);
        } else {
            imgPraise.setImageResource(R.drawable.tabbar_like);
        }
        // Chained here so the related list is requested only after the video header exists.
        getRelateNews();
    }

    /**
     * 每次进入页面视图数加1
     */
    public void addVisits() {
        APPStatusUtils.addView_APP(rvaue);
    }

    /**
     * 初始化等级
     */
    private void initlevel() {
        // Calls spu.getUser() without a null check, so callers must only invoke this when a user
        // is logged in, as sendComment and addCollection do.
        final String uid = spu.getUser().getUid();
        final Map<String, String> params = new HashMap<String, String>();
        params.put("uid", uid);
        params.put("siteid", "1");
        Factory.provideHttpService()
                .MyLevel(ParamUtils.getRequestParam(params))
                .onBackpressureBuffer()
                .subscribeOn(Schedulers.io())
                .filter(entity -> {
                    return true;
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        (entity) -> {
                            LogUtils.e("code--" + entity.code);
                            if ("200".equals(entity.code)) {
                                // Stores the level as a display string, for example level 3
                                // becomes "Lv3", on the cached user object.
                                spu.getUser().setUlevel("Lv" + entity.data.getUserinfo().getLevel());
                                Intent intent = new Intent();
                                // Other screens that listen for this action can refresh their user
                                // info after the level changes.
                                intent.setAction("com.belvaren.cms.user");
                                activity.sendBroadcast(intent);
                            } else {
                                TUtils.toast(entity.message);
                            }

                        },
                        e -> {
                            LogUtils.e("throwable------" + e.getMessage());

                        });
    }


    /**
     * Does nothing until the video has loaded; a null itemInfo means a top-level comment,
     * otherwise the reply targets that comment's cid.
     */
    private void popCommentActivity(CommentBean itemInfo) {
        if (videoItemBean == null) {
            return;
        }
        ReplyDialog replyDialog = new ReplyDialog(activity, R.style.ChangeNamedialog, (text) -> {
            if (itemInfo != null) {
                sendComment(text, itemInfo.getCid());
            } else {
                sendComment(text, null);
            }
        });

        replyDialog.show();
    }

    /**
     * Requires a logged-in user, because the uid is read without a check.
     */
    private void sendComment(String content, String cid) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("nid", nid);
        params.put("uid", spu.getUser().getUid());
        params.put("content", content);

        Factory.provideHttpService()
                .newsComment(ParamUtils.getRequestParam(params))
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
                    // Because the filter passes only "200", this branch is the one that runs for
                    // every delivered entity.
                    if ("200".equals(entity.code)) {
                        TUtils.toast(entity.message);
                        commentNumberTx.setText(entity.data.getComcount());
                        // A non-zero flag is the growth value earned; for example a flag of 5
                        // shows "+5\n成长值" for about one second.
                        if (entity.data.getFlag() != 0) {
                            jifenrl.setVisibility(View.VISIBLE);
                            jifentv.setText("+" + entity.data.getFlag() + "\n成长值");
                            // TimerTask runs on the Timer's own thread, so hiding the view is
                            // posted back to the UI thread via jifenrl.post.
                            TimerTask task = new TimerTask() {
                                public void run() {
                                    jifenrl.post(() -> jifenrl.setVisibility(View.GONE));
                                }
                            };
                            Timer timer = new Timer();
                            timer.schedule(task, 1000);
                        } else {
                            jifenrl.setVisibility(View.GONE);
                        }

                        // Refreshes the user level because a comment may have raised the growth
                        // value.
                        initlevel();
                    } else {
                        TUtils.toast(entity.message);
                    }

                }, e -> {
                    TUtils.toast("评论失败");
                });
    }

    /**
     * Acts as a toggle: the server's status says whether the item is now collected ("1") or the
     * collection was removed.
     */
    private void addCollection() {
        Map<String, String> params = new HashMap<>();
        params.put("typeid", rvaue);
        params.put("uid", spu.getUser().getUid());
        // Type "3" is the same code praiseContent sends for this content.
        params.put("type", "3");
        params.put("siteid", "1");
        Factory.provideHttpService()
                .newsAloneAddCollection(ParamUtils.getRequestParam(params))
                .onBackpressureBuffer()
                .subscribeOn(Schedulers.io())
                .filter(entity -> {
                    LogUtils.i("200-->" + entity.code);
                    if ("200".equals(entity.code)) {
                        return true;
                    } else {
                        return false;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(entity -> {
                    if ("200".equals(entity.code)) {
                        if ("1".equals(entity.data.getStatus())) {
                            TUtils.toast("收藏成功");
                            // The level is refreshed only when an item is added, not when a
                            // collection is cancelled.
                            initlevel();
                            imgCollection.setImageResource(R.drawable.tabbar_collect_light);
                        } else {
                            imgCollection.setImageResource(R.drawable.tabbar_collect);
                            TUtils.toast("收藏取消");
                        }
                    } else {
                        TUtils.toast(entity.message);
                    }
                }, e -> {
                });
    }

    /**
     * 获取相关新闻列表
     */
    private void getRelateNews() {
        LogUtils.i("init", "getNewslist");

        Map<String, String> params = new HashMap<>();
        params.put("nid", nid);
        params.put("siteId", "1");
        params.put("device", DeviceUtils.getMyUUID(activity));

        // Uses a different service factory than the other requests on this page.
        Factory.provideHttpService_Java()
                .newsRelageList(ParamUtils.getRequestParam(params))
                .subscribeOn(Schedulers.io())
                .filter(newsRelateEntity -> {
                    // Both branches return true, so every response reaches the subscriber; the
                    // branch only changes what gets logged.
                    if ("200".equals(newsRelateEntity.code) && newsRelateEntity.data != null) {
                        LogUtils.i("200--list>成功");
                        return true;
                    } else {
                        LogUtils.i("200--list>失败");
                        return true;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(newsRelateEntity -> {
                    // A "200" response with null data would throw on getList() inside the
                    // subscriber instead of showing a toast.
                    if ("200".equals(newsRelateEntity.code)) {
                        setListData(newsRelateEntity.data.getList());
                    } else {
                        TUtils.toast(newsRelateEntity.message);
                    }
                }, e -> {
                    LogUtils.i("异常-->" + e.toString());
                    // On error the adapter's load-more state is set to failed, so the list footer
                    // can reflect it.
                    adapter.loadMoreFail();
                });

    }


    /**
     * 设置相关新闻列表数据
     *
     * @param list
     */
    public void setListData(List<NewsBean> list) {
        // Each call adds another "related" header, so this expects to be called once per page
        // load.
        adapter.addHeaderView(getLayoutInflater().inflate(R.layout.view_relate, null));
        adapter.addData(list);
        adapter.notifyDataSetChanged();
        // Ends any pending load-more state after the rows are added.
        adapter.loadMoreComplete();
        LogUtils.i("size-->" + adapter.getData().size());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Called after super.onCreate, which is where ToolBarActivity is expected to set the
        // layout from setMyContentView.
        getWindow().setFormat(PixelFormat.TRANSLUCENT);
        // ButterKnife binds against the window's views, so binding must follow content-view setup;
        // the toolbar hides below depend on it.
        ButterKnife.bind(this);
        // The title, toolbar and app bar are all hidden, so the page shows only the list and the
        // bottom bar, and ll_back_2 handles going back.
        title_toolbar.setVisibility(View.GONE);
        toolbar.setVisibility(View.GONE);
        setToolBarVisiable(false);
        top_view.setVisibility(View.GONE);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // The cast assumes every adapter item is a NewsBean; header views are not items, so
        // positions refer to the data rows.
        NewsBean nb = (NewsBean) adapter.getItem(position);
        switch (view.getId()) {
            case R.id.newsItem_root:
                ActMgr.pushActivity(activity, nb, "newsitem");
                break;
            default:
                break;
        }
    }


    @Override
    public void finish() {
        super.finish();
    }

    @OnClick({R.id.ll_back_2,
            R.id.ll_newdetail_comments,
            R.id.ll_newdetail_praise,
            R.id.ll_newdetail_share,
            R.id.saysomething,
            R.id.video_collect_ll})
    public void onViewClicked(View view) {
        // Collect, comment and share require a stored user and otherwise open login; praise works
        // anonymously using the device id.
        switch (view.getId()) {
            case R.id.video_collect_ll:
                if (null != spu.getUser()) {
                    addCollection();
                } else {
                    PageCtrl.start2LoginActivity(activity);
                }
                break;
            case R.id.ll_newdetail_praise:
                praiseContent();
                break;
            case R.id.ll_back_2:
                finish();
                break;
            case R.id.saysomething:
            case R.id.ll_newdetail_comments:
                if (null != spu.getUser()) {
                    PageCtrl.startCommActivity(activity, rvaue);
                } else {
                    PageCtrl.start2LoginActivity(activity);
                }
                break;
            case R.id.ll_newdetail_share:
                if (null != spu.getUser()) {
                    // Taps before the video has loaded are ignored, because the dialog needs the
                    // title and share URL.
                    if (videoItemBean == null) {
                        break;
                    }
                    String imgUrl;
                    if (videoItemBean.getMainpic() != null) {
                        imgUrl = videoItemBean.getMainpic();
                    } else {
                        imgUrl = null;
                    }
                    String shareUrl;
                    // The uid is appended as a path segment; for example a share URL ending
                    // "/v/12" and uid "34" gives "/v/12/uid/34".
                    shareUrl = videoItemBean.getShareurl() + "/uid/" + spu.getUser().getUid();
                    new ComMonShareDialog.Builder(this)
                            .setTitle(videoItemBean.getTitle())
                            .setLink(shareUrl)
                            .setImgUrl(imgUrl)
                            .create().show();
                    // The share is reported as soon as the dialog opens, not when the share
                    // finishes.
                    APPStatusUtils.addShare_APP(ndb.getNid(), null);
                } else {
                    PageCtrl.start2LoginActivity(activity);
                }
                break;
            default:
                break;

        }
    }

    /**
     * The uid is optional here; the server gets the device id and the video id (as "nid") with
     * type "3".
     */
    private void praiseContent() {
        Map<String, String> params = new HashMap<>();
        if (null != spu.getUser()) {
            params.put("uid", spu.getUser().getUid());
        }
        params.put("device", DeviceUtils.getMyUUID(activity));
        params.put("nid", rvaue);
        params.put("type", "3");
        params.put("siteid", "1");
        Factory.provideHttpService()
                .praiseAlone(ParamUtils.getRequestParam(params))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(praiseNumEntity -> {
                            LogUtils.i("praise-->" + praiseNumEntity.message);
                            // Only success is handled: the icon is lit and the count replaced, and
                            // nothing toggles back, whatever count the server returns.
                            if ("200".equals(praiseNumEntity.code)) {
                                imgPraise.setImageResource(R.drawable.tabbar_like_light);
                                praiseNumberTx.setText(praiseNumEntity.data.getPraisecount());
                                PraiseEvent praiseEvent = new PraiseEvent();
                                praiseEvent.setNid(nid);
                                praiseEvent.setPraisecount(praiseNumEntity.data.getPraisecount());
                                // Posts the page's news nid with the new count, so other screens
                                // holding the same item can update their praise number.
                                EventBus.getDefault().post(praiseEvent);

                            }
                        }
                        , throwable -> {
                            LogUtils.i("praise-->" + throwable);
                        });
    }

    /**
     * 公用分享
     *
     * @param name 分享平台名称
     */
    public void showShare(String name) {

        String imgUrl;
        // Only the first image is used; an empty or null list falls through to the default logo
        // below.
        if (ndb.getImgs() != null && ndb.getImgs().size() > 0) {
            imgUrl = ndb.getImgs().get(0);
        } else {
            imgUrl = null;
        }
        // Also covers a present but empty first URL, so the share always carries an image.
        if (StringUtils.isEmpty(imgUrl)) {
            imgUrl = "http://static.example/files/download/logo.png";
        }
        String shareUrl;
        // Logged-in users get the same "/uid/<uid>" suffix as the share dialog; anonymous shares
        // use the bare URL.
        if (spu.getUser() != null) {
            shareUrl = ndb.getShareUrl() + "/uid/" + spu.getUser().getUid();
        } else {
            shareUrl = ndb.getShareUrl();
        }
        SharedComMonUtil.showComMonShare(activity, name, ndb.getTitle(), getString(R.string.app_name)
                , shareUrl,
                imgUrl, new PlatformActionListener() {
                    @Override
                    public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                        // These result codes go to the same handler, where they match none of the
                        // 800–803 cases.
                        handler.sendEmptyMessage(113);//分享成功的回调
                    }

                    @Override
                    public void onError(Platform platform, int i, Throwable throwable) {
                        handler.sendEmptyMessage(112);//分享失败的回调
                    }

                    @Override
                    public void onCancel(Platform platform, int i) {
                        handler.sendEmptyMessage(114);//点击关闭的回调
                    }
                });
        // Reporting happens right after the share is launched, independent of whether the listener
        // later reports success, error or cancel.
        addShare();
    }

    /**
     * 上报分享
     */
    private void addShare() {
        // ndb is created in initData, so this guard only matters if a share runs before that.
        if (ndb != null) {
            APPStatusUtils.addShare_APP(ndb.getNid(), null);
        }
    }

}
