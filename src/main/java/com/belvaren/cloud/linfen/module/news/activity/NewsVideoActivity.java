/*
 * Shows a video's detail page: it reads the "rvalue", "nid" and "tid" extras and requests the
 * video's info. On a "200" reply it builds a header view with the video, fills the bottom bar's
 * comment, praise and collection counts and icons, records a view, and then loads a related-news
 * list below the header. The bottom bar's clicks open the comment screen, a share dialog, a praise
 * request or a collection toggle, and the server's reply updates the matching count. The rvaue
 * field is the id sent to most requests, while nid goes into the comment request and the praise
 * event. Playback is released in onPause and onStop, and the header video is stopped in finish.
 */
package com.belvaren.cloud.linfen.module.news.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.belvaren.cloud.linfen.R;
import com.belvaren.cloud.linfen.app.ActMgr;
import com.belvaren.cloud.linfen.app.ToolBarActivity;
import com.belvaren.cloud.linfen.model.event.PraiseEvent;
import com.belvaren.cloud.linfen.model.news.ComResultEntity;
import com.belvaren.cloud.linfen.model.news.CommentBean;
import com.belvaren.cloud.linfen.model.news.IsCollectionEntity;
import com.belvaren.cloud.linfen.model.news.NewsBean;
import com.belvaren.cloud.linfen.model.news.NewsDetailBean;
import com.belvaren.cloud.linfen.model.news.PraiseNumEntity;
import com.belvaren.cloud.linfen.model.usercenter.LevelEntity;
import com.belvaren.cloud.linfen.model.video.VideoDetialEntity;
import com.belvaren.cloud.linfen.model.video.VideoItemBean;
import com.belvaren.cloud.linfen.module.news.adapter.NewsItemListViewAdapterNew;
import com.belvaren.cloud.linfen.module.news.dialog.ReplyDialog;
import com.belvaren.cloud.linfen.module.news.view.VideoHeadView;
import com.belvaren.cloud.linfen.module.video.utils.VideoPlayState;
import com.belvaren.cloud.linfen.module.video.utils.VideoPlayerHelper;
import com.belvaren.cloud.linfen.net.Factory;
import com.belvaren.cloud.linfen.utils.APPStatusUtils;
import com.belvaren.cloud.linfen.utils.ActionbarUtils;
import com.belvaren.cloud.linfen.utils.DeviceUtils;
import com.belvaren.cloud.linfen.utils.LogUtils;
import com.belvaren.cloud.linfen.utils.PageCtrl;
import com.belvaren.cloud.linfen.utils.ParamUtils;
import com.belvaren.cloud.linfen.utils.TUtils;
import com.belvaren.cloud.linfen.wxapi.ComMonShareDialog;
import com.xiao.nicevideoplayer.NiceVideoPlayerManager;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**视频详情页
 */
public class NewsVideoActivity extends ToolBarActivity implements BaseQuickAdapter.OnItemChildClickListener{

    /**
     * Vertical list whose adapter holds the video header, a related-news header and the related
     * news items.
     */
    @BindView(R.id.rv_news_id)
    RecyclerView rvNewsId;
    @BindView(R.id.ll_back)
    LinearLayout imgBack;
    @BindView(R.id.saysomething)
    TextView commentNumberTx;
    @BindView(R.id.ll_newdetail_comments)
    LinearLayout llNewdetailComments;
    @BindView(R.id.img_comment)
    ImageView imgComment;
    /**
     * Despite the view id, this shows the praise count: setData and praiseContent write
     * getPraisecount() into it.
     */
    @BindView(R.id.tv_newdetail_comments)
    TextView praiseNumberTx;
    @BindView(R.id.ll_newdetail_praise)
    LinearLayout llNewdetailPraise;
    @BindView(R.id.tv_newdetail_collection)
    TextView collectionNumberTx;
    @BindView(R.id.img_collection)
    ImageView imgCollection;
    @BindView(R.id.tv_newdetail_share)
    TextView shareNumberTx;
    @BindView(R.id.ll_newdetail_collection)
    LinearLayout llNewdetailCollection;
    @BindView(R.id.ll_newdetail_share)
    LinearLayout llNewdetailShare;
    @BindView(R.id.news_detail_ll_bottom1)
    LinearLayout newsDetailLlBottom1;
    @BindView(R.id.img_zan)
    ImageView imgPraise;
    /**
     * Growth-value badge, shown for about one second after a comment that earns points.
     */
    @BindView(R.id.jifen_rl)
    RelativeLayout jifenrl;
    @BindView(R.id.jifen_tv)
    TextView jifentv;
    ImageView imgShare;
    private NewsItemListViewAdapterNew adapter;

    /**
     * The "nid" extra; used for the detail bean, the comment request and the posted PraiseEvent,
     * but not for the video, collection, praise or related-news requests.
     */
    private String nid;

    private String tid;
    /**
     * The "rvalue" extra; sent as "vid" for video info, "typeid" for collection, and "nid" for
     * praise and related news, and passed to the visit counter and the comment screen. A missing
     * extra leaves it null, and it is still put into these maps.
     */
    private String rvaue;
    /**
     * Created in initData and filled with nid, the news URL and the title once video info arrives.
     */
    private NewsDetailBean ndb;
    /**
     * Null until a "200" video-info reply arrives; the share click and popCommentActivity return
     * early while it is null.
     */
    private VideoItemBean videoItemBean;
    /**
     * Created in setData, so it stays null if video info never loads; finish checks for that
     * before stopping the video.
     */
    private VideoHeadView headView;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick handler to this activity's views; the view
        // fields are null before this runs.
        ButterKnife.bind(this);
    }

    @Override
    public void initView() {
        // Sets up the list with an adapter that starts with no data and sends item child clicks to
        // onItemChildClick; it also asks for dark status-bar icons on Meizu and MIUI.
        setToolBarVisiable(true);
        ActionbarUtils.setMeizuStatusBarDarkIcon(activity, true);
        ActionbarUtils.setMiuiStatusBarDarkMode(activity, true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvNewsId.setLayoutManager(linearLayoutManager);
        adapter = new NewsItemListViewAdapterNew(activity,null,false);
        adapter.setOnItemChildClickListener(this);
        rvNewsId.setAdapter(adapter);
        llNewdetailCollection.setVisibility(View.VISIBLE);
        llNewdetailShare.setVisibility(View.VISIBLE);
    }

    @Override
    public void initData() {
        ndb = new NewsDetailBean();
        // Logs the stored Wi-Fi and notification settings; the notification flag is later passed
        // to VideoHeadView.
        LogUtils.e("--" + spu.getWifiStatus());
        LogUtils.e("--" + spu.getWifi());
        LogUtils.e("--" + spu.getIsNeedNotity());
        Intent intent = getIntent();
        rvaue = intent.getStringExtra("rvalue");
        nid = intent.getStringExtra("nid");
        tid = intent.getStringExtra("tid");
        LogUtils.e("rvalue--" + rvaue + "--nid--" + nid + "--tid--" + tid);
        // The video-info request starts here, and the rest of the page's content waits on its
        // reply.
        getDetialVideo();
    }

    private void getDetialVideo() {
        Map<String, String> map = new HashMap<>();
        map.put("vid", rvaue);
        map.put("device", DeviceUtils.getMyUUID(this));
        // uid is added only for a logged-in user; guests are identified by the device UUID alone.
        if (spu.getUser() != null)
            map.put("uid", spu.getUser().getUid());
        map.put("siteid", "1");
        Factory.provideHttpService().getvideoinfo(map).onBackpressureBuffer()
                .subscribeOn(Schedulers.io())
                .filter(new Func1<VideoDetialEntity, Boolean>() {
                    @Override
                    public Boolean call(VideoDetialEntity entity) {
                        LogUtils.i("200-->" + entity.code);
                        // Replies with a code other than "200" are dropped here, so they never
                        // reach the subscriber and the page stays unfilled.
                        if ("200".equals(entity.code)) {
                            return true;
                        } else {
                            return false;
                        }
                    }
                }).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<VideoDetialEntity>() {
                    @Override
                    public void call(VideoDetialEntity entity) {
                        if ("200".equals(entity.code)) {
                            videoItemBean = entity.data;
                        } else {
                            TUtils.toast(entity.message);
                        }
                        // setData runs before addVisits, so a view is recorded only after the page
                        // has been filled.
                        setData(videoItemBean);
                        addVisits();
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // Network or parsing errors are only logged; no message is shown and
                        // nothing is retried.
                        LogUtils.e("throwable----" + throwable);
                    }
                });
    }

    private void setData(VideoItemBean videoItemBean) {
        ndb.setNid(nid);
        ndb.setNewsurl(videoItemBean.getNewsurl());
        ndb.setTitle(videoItemBean.getTitle());
        // The header is built from the video data, tid and the stored notification flag, then
        // added to the adapter's header area.
        headView = VideoHeadView.instance(this, videoItemBean, tid, spu.getIsNeedNotity());
        adapter.addHeaderView(headView.getView());
        // Counts are shown exactly as the server's strings, with no formatting.
        commentNumberTx.setText(videoItemBean.getComcount());
        praiseNumberTx.setText(videoItemBean.getPraisecount());
        collectionNumberTx.setText(videoItemBean.getFavoritecount());
        // A value of "1" marks the video as favorited (and below, as praised); any other value,
        // including null, shows the plain icon.
        if("1".equals(videoItemBean.getIsfavorite())){
            imgCollection.setImageResource(R.drawable.tabbar_collect_light);
        }else{
            imgCollection.setImageResource(R.drawable.tabbar_collect);
        }
        if("1".equals(videoItemBean.getIspraise())){
            imgPraise.setImageResource(R.drawable.tabbar_like_light);
        }else{
            imgPraise.setImageResource(R.drawable.tabbar_like);
        }
        // The related list is requested only after the video header is added, so its "view_relate"
        // header comes after the video header.
        getRelateNews();
    }

    /**
     * 添加阅读次数
     */
    public void addVisits() {
        // Reports a view for the video id held in rvaue.
        APPStatusUtils.addView_APP(rvaue);
    }

    /**
     * Requires a logged-in user, since getUser() is dereferenced; callers run it only after a
     * successful comment or a new collection. The level is stored as "Lv" plus the number, e.g.
     * level 3 gives "Lv3", and the "com.belvaren.cms.user" broadcast lets listeners refresh the user
     * display.
     */
    private void initlevel() {
        String uid = spu.getUser().getUid();
        Map<String, String> map = new HashMap<>();
        map.put("uid", uid);
        map.put("siteid", "1");
        Factory.provideHttpService().MyLevel(ParamUtils.getRequestParam(map)).onBackpressureBuffer()
                .subscribeOn(Schedulers.io())
                .filter(new Func1<LevelEntity, Boolean>() {
                    @Override
                    public Boolean call(LevelEntity entity) {
                        // Every reply passes this filter, so unlike the video-info request a
                        // non-"200" code reaches the subscriber and is shown as a toast.
                        return true;
                    }
                }).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<LevelEntity>() {
                    @Override
                    public void call(LevelEntity entity) {
                        LogUtils.e("code--" + entity.code);
                        if ("200".equals(entity.code)) {
                            spu.getUser().setUlevel("Lv" + entity.data.getUserinfo().getLevel());
                            Intent intent = new Intent();
                            intent.setAction("com.belvaren.cms.user");
                            activity.sendBroadcast(intent);
                        } else {
                            TUtils.toast(entity.message);
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        LogUtils.e("throwable------" + throwable.getMessage());
                    }
                });
    }

    /**
     * 弹出评论对话框
     */
    private void popCommentActivity(final CommentBean commentBean) {
        // Returns without showing a dialog until video info has loaded.
        if(videoItemBean == null){
            return;
        }
        // When the dialog returns text, the cid of the given comment is passed as a reply target;
        // with no comment, null is passed.
        new ReplyDialog(activity, R.style.ChangeNamedialog, content -> {
            if(commentBean != null){
                sendComment(content,commentBean.getCid());
            }else{
                sendComment(content,null);
            }
        }).show();
    }

    private void sendComment(String content, String cid) {
        Map<String, String> map = new HashMap<>();
        map.put("nid", nid);
        // spu.getUser() is dereferenced, so a user must be logged in before this runs.
        map.put("uid", spu.getUser().getUid());
        map.put("content", content);
        Factory.provideHttpService().newsComment(ParamUtils.getRequestParam(map)).onBackpressureBuffer()
                .subscribeOn(Schedulers.io())
                .filter(new Func1<ComResultEntity, Boolean>() {
                    @Override
                    public Boolean call(ComResultEntity entity) {
                        LogUtils.i("200-->" + entity.code);
                        // Replies with any other code are dropped here and show nothing; network
                        // errors show "评论失败" instead.
                        if ("200".equals(entity.code)) {
                            LogUtils.i("200-->成功");
                            return true;
                        } else {
                            LogUtils.i("200失败");
                            return false;
                        }
                    }
                }).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ComResultEntity>() {
                    @Override
                    public void call(ComResultEntity entity) {
                        if ("200".equals(entity.code)) {
                            TUtils.toast(entity.message);
                            commentNumberTx.setText(entity.data.getComcount());
                            // A nonzero flag is the growth value earned; for example, flag 5 shows
                            // "+5\n成长值" in the badge.
                            if (entity.data.getFlag() != 0) {
                                jifenrl.setVisibility(View.VISIBLE);
                                jifentv.setText("+" + entity.data.getFlag() + "\n成长值");
                                TimerTask mTimerTask = new TimerTask() {
                                    @Override
                                    public void run() {
                                        // The TimerTask runs on the Timer's own thread, so hiding
                                        // the badge is posted back to the view's UI thread; the
                                        // task fires once, after 1000 ms.
                                        jifenrl.post(() -> jifenrl.setVisibility(View.GONE));
                                    }
                                };
                                Timer t = new Timer();
                                t.schedule(mTimerTask, 1000);
                            } else {
                                jifenrl.setVisibility(View.GONE);
                            }
                            // The level is refreshed after every successful comment, whether or
                            // not growth value was earned.
                            initlevel();
                        } else {
                            TUtils.toast(entity.message);
                        }
                    }
                }, throwable -> TUtils.toast("评论失败"));
    }

    private void addCollection() {
        Map<String, String> map = new HashMap<>();
        // type "3" with typeid rvaue names this video; each click sends the same request, and the
        // reply's status tells whether it was added or removed.
        map.put("typeid", rvaue);
        map.put("uid", spu.getUser().getUid());
        map.put("type", "3");
        map.put("siteid", "1");
        Factory.provideHttpService().newsAloneAddCollection(ParamUtils.getRequestParam(map)).onBackpressureBuffer()
                .subscribeOn(Schedulers.io())
                .filter(new Func1<IsCollectionEntity, Boolean>() {
                    @Override
                    public Boolean call(IsCollectionEntity entity) {
                        LogUtils.i("200-->" + entity.code);
                        if ("200".equals(entity.code)) {
                            return true;
                        } else {
                            return false;
                        }
                    }
                }).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<IsCollectionEntity>() {
                    @Override
                    public void call(IsCollectionEntity entity) {
                        if ("200".equals(entity.code)) {
                            // Status "1" means the video is now collected, and only then is the
                            // level refreshed; any other status is treated as a cancellation and
                            // resets the icon.
                            if ("1".equals(entity.data.getStatus())) {
                                TUtils.toast("收藏成功");
                                initlevel();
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
                }, new Action1<Throwable>() {
                    // Errors are ignored, leaving the icon and count unchanged.
                    @Override
                    public void call(Throwable throwable) {
                    }
                });
    }

    private void getRelateNews() {
        LogUtils.i("init", "getNewslist");
        Map<String, String> map = new HashMap<>();
        map.put("nid", rvaue);
        map.put("siteId", "1");
        map.put("device", DeviceUtils.getMyUUID(activity));
        // Uses the second HTTP service; the key here is "siteId" with a capital I, unlike the
        // other requests' "siteid".
        Factory.provideHttpService_Java()
                .newsRelageList(ParamUtils.getRequestParam(map))
                .subscribeOn(Schedulers.io())
                .filter(newsRelateEntity -> {
                    // Both branches return true, so every reply passes, and only the subscriber's
                    // code check decides between listing the items and showing a toast.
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
                    if ("200".equals(newsRelateEntity.code)) {
                        setListData(newsRelateEntity.data.getList());
                    } else {
                        TUtils.toast(newsRelateEntity.message);
                    }
                }, e -> {
                    LogUtils.i("异常-->" + e.toString());
                    // On an error the adapter's load-more state is marked as failed.
                    adapter.loadMoreFail();
                });
    }

    public void setListData(List<NewsBean> data) {
        // Each call adds another "view_relate" header before appending items; getRelateNews calls
        // it once per video load.
        adapter.addHeaderView(getLayoutInflater().inflate(R.layout.view_relate, null));
        adapter.addData(data);
        adapter.notifyDataSetChanged();
        // Marks load-more as complete so the adapter leaves its loading state.
        adapter.loadMoreComplete();
        LogUtils.i("size-->" + adapter.getData().size());
    }

    @Override
    public int setMyContentView() {
        return R.layout.activity_video_detail;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Releases the shared player first, then pauses VideoPlayerHelper only if its state is
        // PLAY, so a paused or stopped player is left as it is.
        NiceVideoPlayerManager.instance().releaseNiceVideoPlayer();
        if (VideoPlayerHelper.getInstance().getVideoPlayState() == VideoPlayState.PLAY) {
            VideoPlayerHelper.getInstance().pause();
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // The item is cast to NewsBean because the list items are related news; only a click on
        // the item root is handled, and it opens that item with the "newsitem" tag.
        NewsBean item = (NewsBean) adapter.getItem(position);
        switch (view.getId()) {
            case R.id.newsItem_root:
                ActMgr.pushActivity(activity,item,"newsitem");
                break;
        }
    }

    @Override
    public void finish() {
        // headView is null if video info never arrived, so stopping is skipped in that case.
        if(headView!=null){
            headView.stopVideo();
        }
        super.finish();
    }

    @OnClick({R.id.saysomething, R.id.ll_back, R.id.img_comment, R.id.ll_newdetail_praise, R.id.ll_newdetail_comments, R.id.ll_newdetail_share, R.id.ll_newdetail_collection})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.saysomething:
            case R.id.ll_newdetail_comments:
                // Commenting needs a login, and guests are sent to the login screen; the comment
                // screen gets rvaue, not nid.
                if (spu.getUser() != null) {
                    PageCtrl.startCommActivity(activity,rvaue);
                } else {
                    PageCtrl.start2LoginActivity(activity);
                }
                break;
            case R.id.ll_newdetail_share:
                if (spu.getUser() != null) {
                    // Share does nothing until video info has loaded; the image URL stays null
                    // when the video has no main picture.
                    if (videoItemBean == null) {
                        break;
                    }
                    String mainpic = null;
                    if (videoItemBean.getMainpic() != null) {
                        mainpic = videoItemBean.getMainpic();
                    }
                    // The share link appends the user's uid; for example, share URL S and uid 42
                    // give S/uid/42.
                    String url = videoItemBean.getShareurl() + "/uid/" + spu.getUser().getUid();
                    new ComMonShareDialog.Builder(activity)
                            .setTitle(videoItemBean.getTitle())
                            .setLink(url)
                            .setImgUrl(mainpic)
                            .create()
                            .show();
                } else {
                    PageCtrl.start2LoginActivity(activity);
                }
                break;
            case R.id.ll_newdetail_praise:
                // Praise needs no login: praiseContent always sends the device id and adds uid
                // only when a user is logged in.
                praiseContent();
                break;
            case R.id.ll_newdetail_collection:
                if (spu.getUser() != null) {
                    addCollection();
                } else {
                    PageCtrl.start2LoginActivity(activity);
                }
                break;
        }
    }

    private void praiseContent() {
        Map<String, String> map = new HashMap<>();
        if (spu.getUser() != null) {
            map.put("uid", spu.getUser().getUid());
        }
        map.put("device", DeviceUtils.getMyUUID(activity));
        map.put("nid", rvaue);
        map.put("type", "3");
        map.put("siteid","1");
        // There is no filter, so every reply reaches the subscriber, and non-"200" codes are
        // ignored without a message.
        Factory.provideHttpService().praiseAlone(map).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new Action1<PraiseNumEntity>() {
                    @Override
                    public void call(PraiseNumEntity entity) {
                        LogUtils.i("praise-->" + entity.message);
                        if ("200".equals(entity.code)) {
                            // The icon is lit here but never reset to unlit; the PraiseEvent
                            // carries nid and the new count over EventBus to any registered
                            // subscribers.
                            imgPraise.setImageResource(R.drawable.tabbar_like_light);
                            praiseNumberTx.setText(entity.data.getPraisecount());
                            PraiseEvent praiseEvent = new PraiseEvent();
                            praiseEvent.setNid(nid);
                            praiseEvent.setPraisecount(entity.data.getPraisecount());
                            EventBus.getDefault().post(praiseEvent);
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // Errors are only logged, and the icon and count keep their earlier
                        // values.
                        LogUtils.i("praise-->" + throwable);
                    }
                });
    }

    @Override
    public void onStop() {
        super.onStop();
        // The player is released on stop as well as on pause; unlike onPause, this does not touch
        // VideoPlayerHelper.
        NiceVideoPlayerManager.instance().releaseNiceVideoPlayer();
    }
}
