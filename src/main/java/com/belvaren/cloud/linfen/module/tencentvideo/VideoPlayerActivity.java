/*
 * Shows a full-screen, vertically paged video feed and plays the item on screen with a Tencent VOD
 * player. It loads pages of VideoBean records from the channel list or the per-user list, hands
 * them to the adapter, and pages through them with VideoLayoutManager. When a page is selected,
 * the views of the child on screen are cached into fields, and playVideo starts the player held by
 * that item's bean. Releasing a page stops and drops the player field. Like, follow, comment and
 * share all act on mTCVideoInfo, the bean now playing, and copy flags from the server replies back
 * into it. The page listener is attached only after the first list response, so playback starts
 * once items exist.
 */
package com.belvaren.cloud.linfen.module.tencentvideo;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.belvaren.cloud.linfen.R;
import com.belvaren.cloud.linfen.app.ToolBarActivity_canback;
import com.belvaren.cloud.linfen.module.tencentvideo.adapter.OnVideoControllerListener;
import com.belvaren.cloud.linfen.module.tencentvideo.adapter.TCUGCVideoListAdapter;
import com.belvaren.cloud.linfen.module.tencentvideo.adapter.VideoLayoutManager;
import com.belvaren.cloud.linfen.module.tencentvideo.bean.VideoBean;
import com.belvaren.cloud.linfen.module.tencentvideo.bean.VideoEachBean;
import com.belvaren.cloud.linfen.module.tencentvideo.bean.VideoListBean;
import com.belvaren.cloud.linfen.module.tencentvideo.dialog.CommentDialogPaike;
import com.belvaren.cloud.linfen.module.tencentvideo.view.IconFontTextView;
import com.belvaren.cloud.linfen.module.tencentvideo.view.LikeView;
import com.belvaren.cloud.linfen.module.tencentvideo.view.NumUtils;
import com.belvaren.cloud.linfen.net.Factory;
import com.belvaren.cloud.linfen.utils.GsonUtils;
import com.belvaren.cloud.linfen.utils.LogUtils;
import com.belvaren.cloud.linfen.utils.PageCtrl;
import com.belvaren.cloud.linfen.utils.ParamUtils;
import com.belvaren.cloud.linfen.utils.TUtils;
import com.belvaren.cloud.linfen.wxapi.ComMonShareDialog;
import com.tencent.qcloud.ugckit.utils.ToastUtil;
import com.tencent.rtmp.ITXVodPlayListener;
import com.tencent.rtmp.TXLiveConstants;
import com.tencent.rtmp.TXVodPlayer;
import com.tencent.rtmp.ui.TXCloudVideoView;

import java.util.HashMap;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 腾讯云视频点播播放界面
 */

public class VideoPlayerActivity extends ToolBarActivity_canback {
    /**
     * Intent extra key for a channel id. Its presence alone makes refresh and load-more use the
     * channel list request instead of the per-user one.
     */
    public static final  String            VIDEO_CHANNEL = "video_channel";
    /**
     * Intent extra key for the user whose videos are listed when no channel extra is given.
     */
    public static final  String            VIDEO_UID     = "video_uid";
    /**
     * Intent extra key for the index the list scrolls to after the first response.
     */
    public static final  String            VIDEO_POSITION     = "video_position";
    /**
     * Request code for the user page; onActivityResult reads the follow state that page returns.
     */
    private static final int               REQ_USER_FOCUS = 3000;
    ImageView                              ivPlay;
    ImageView                              ivGoback;
    RecyclerView                           mRecyclerView;
    private TCUGCVideoListAdapter          mAdapter;
    /**
     * 1-based page number. It is raised before each load-more and lowered again if that request
     * fails.
     */
    private int                            pageNum        = 1;
    /**
     * Page size, sent as "offset" with every list request.
     */
    private int                            offset         = 20;
    private TXCloudVideoView               mTXCloudVideoView;// 视频布局组件
    private TXVodPlayer                    mTXVodPlayer;// 腾讯云视频播放器 api
    /**
     * Adapter index of the page in focus. Page selection and each item action set it; the first
     * load uses it as the scroll target.
     */
    private int                            mCurrentPosition = 0;
    /**
     * Bean of the page now playing, assigned in playVideo. It stays null until a page is selected,
     * and most actions return early while it is null.
     */
    private VideoBean mTCVideoInfo;
    /**
     * -1 means no channel filter, so no "tid" is sent.
     */
    private int                            mChannelId = -1;
    /**
     * -1 until a VIDEO_UID extra is read in fetchMineData.
     */
    private int                            mUserID    = -1;
    private VideoLayoutManager             mVideoLayoutManager;
    /**
     * True until the first list response; guards the one-time scroll and listener attachment in
     * showVideoData.
     */
    private boolean initPosition   = true;// 列表是否第一次初始化
    /**
     * The following view fields belong to the page on screen and are refreshed in
     * initPageSelectPlayVideoView on each page change.
     */
    private View                           itemView;// 当前 item
    private IconFontTextView               ivLike;// 点赞
    private LottieAnimationView            lottieAnim;// 点赞动画
    private AppCompatTextView tvLikeCount; // 点赞数目
    private ComMonShareDialog              mComMonShareDialog;
    private ImageView                      ivThumb;// 视频封面
    private ImageView                      ivFocus;// 关注
    private LikeView mLikeView;// 自定义双击控件 单击控件 双击点赞动画控件
    private RequestOptions   reqVideoOption; // 视频封面
    /**
     * Adapter load-more callback; it forwards to onLoadMoreData.
     */
    private BaseQuickAdapter.RequestLoadMoreListener mRequestLoadMoreListener = () -> {
        onLoadMoreData();
    };
    /**
     * Paging events from VideoLayoutManager. This listener is attached only in the first
     * showVideoData call.
     */
    private OnPageSlideListener mOnPageSlideListener = new OnPageSlideListener() {
        @Override
        public void onPageDragging() {
            ivPlay.setVisibility(View.GONE);
        }

        @Override
        public void onPageRelease(boolean isNext, int position) {
            if (isNext) {
                releaseVideo(0);
            } else {
                releaseVideo(1);
            }
        }

        @Override
        public void onPageSelected(int position, boolean isBottom) {
            initPageSelectPlayVideoView(position);// 初始化内容页
        }
    };
    /**
     * Player events for the current player. The first frame or start of playback fades the cover
     * out over 200 ms. The end and prepared events call resume on the player field if it is still
     * set.
     */
    private ITXVodPlayListener mITXVodPlayListener   = new ITXVodPlayListener() {
        @Override
        public void onPlayEvent(TXVodPlayer player, int event, Bundle param) {
            switch (event) {
                case TXLiveConstants.PLAY_EVT_RCV_FIRST_I_FRAME:// 视频第一帧
                case TXLiveConstants.PLAY_EVT_PLAY_BEGIN:// 播放中
                    ivThumb.animate().alpha(0).setDuration(200).start();
                    break;
                case TXLiveConstants.PLAY_EVT_PLAY_END:// 播放完成
                case TXLiveConstants.PLAY_EVT_VOD_PLAY_PREPARED:
                    if (mTXVodPlayer != null) {
                        mTXVodPlayer.resume();
                    }
                    break;
            }
        }

        @Override
        public void onNetStatus(TXVodPlayer player, Bundle status) {

        }
    };
    /**
     * Routes the adapter's item controls to the same handlers used by the activity's other click
     * paths.
     */
    private OnVideoControllerListener mOnVideoControllerListener = new OnVideoControllerListener() {

        @Override
        public void onFocusClick(int position) {
            focusPerson(position);
        }

        @Override
        public void onLikeClick(int position) {
            toFullScreenLike(position);
        }

        @Override
        public void onCommentClick(int position) {
            toVideoComment(position);
        }
    };

    @Override
    public int setMyContentView() {
        return R.layout.activity_video_player;
    }

    @Override
    public void initView() {
        mImmersionBar.statusBarDarkFont(true).init();
        ivGoback.setOnClickListener(v -> onBackPressed());
        // Keeps -1 when the channel extra is absent.
        mChannelId = getIntent().getIntExtra(VIDEO_CHANNEL, mChannelId);
        // Defaults to 0, the first item.
        mCurrentPosition = getIntent().getIntExtra(VIDEO_POSITION, mCurrentPosition);
        mVideoLayoutManager = new VideoLayoutManager(mContext);
        mRecyclerView.setLayoutManager(mVideoLayoutManager);
        mRecyclerView.setAdapter(mAdapter = new TCUGCVideoListAdapter(mContext));
        mAdapter.setEmptyView(R.layout.view_empty_video, (ViewGroup) mRecyclerView.getParent());
        mAdapter.setOnLoadMoreListener(mRequestLoadMoreListener, mRecyclerView);
        mAdapter.setOnItemChildClickListener((adapter1, view, position) -> {
            toVideoItemChildClick(view, position);
        });
        mAdapter.setOnVideoControllerListener(mOnVideoControllerListener);
        // Tapping the overlay hides it and resumes both the video view and the player, only when a
        // page is currently playing.
        ivPlay.setOnClickListener(v -> {
            ivPlay.setVisibility(View.GONE);// 重新播放
            if (mTXCloudVideoView != null && mTXVodPlayer != null) {
                mTXCloudVideoView.onResume();
                mTXVodPlayer.resume();
            }
        });
        reqVideoOption = new RequestOptions()
                .placeholder(R.mipmap.ic_169_ver);
        //屏幕常亮
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Override
    public void initData() {
        onRefreshData();
    }

    @Override
    protected void onPause() {
        onPauseVideo();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        pauseVideo();
        if (mTXVodPlayer != null) {
            mTXVodPlayer.stopPlay(true);
            mTXVodPlayer = null;
        }
        if (mTXCloudVideoView != null) {
            mTXCloudVideoView.onDestroy();
        }
        super.onDestroy();
    }


    /**
     * Resets to page 1. The channel extra chooses fetchTypeData, otherwise fetchMineData; both
     * pass true so the list is replaced rather than appended.
     */
    private void onRefreshData() {
        pageNum = 1;
        // 拿到上一个页面传过来的数据
        if (getIntent().hasExtra(VIDEO_CHANNEL)) {
            fetchTypeData(true);
        } else {
            fetchMineData(true);
        }
    }

    /**
     * The page is advanced before the request. Both fetch error handlers step it back, so a retry
     * asks for the same page again, e.g. 3 fails and returns to 2, then the next load-more asks
     * for 3 again.
     */
    private void onLoadMoreData() {
        pageNum++;
        if (getIntent().hasExtra(VIDEO_CHANNEL)) {
            fetchTypeData(false);
        } else {
            fetchMineData(false);
        }
    }

    /**
     * 视频点击事件
     */
    private void toVideoItemChildClick(View childView, int position) {
        mCurrentPosition = position;
        if (childView.getId() == R.id.ivHead) {
            toActionVideoUser();
        } else if (childView.getId() == R.id.ll_share) {
            toActionVideoShare(position);
        } else if (childView.getId() == R.id.ivFocus) {
            focusPerson(position);
        }
    }

    /**
     * Needs a playing bean and a logged-in user, otherwise it returns or opens login. The bean is
     * passed as JSON under "video_user", and the result comes back under REQ_USER_FOCUS.
     */
    private void toActionVideoUser() {
        if (mTCVideoInfo == null) {
            return;
        }
        if (spu.getUser() == null) {
            PageCtrl.start2LoginActivity(activity);
            return;
        }
        // 跳转到用户信息页面
        Intent intent = new Intent(activity, VideoUserActivity.class);
        intent.putExtra("video_user", GsonUtils.GsonString(mTCVideoInfo));
        startActivityForResult(intent, REQ_USER_FOCUS);
    }

    /**
     * 暂停视频播放处理
     */
    private void pauseVideo() {
        if (mTCVideoInfo == null) {
            return;
        }
        if (ivPlay != null) {
            ivPlay.setVisibility(View.VISIBLE);
        }
        if (mTXVodPlayer != null) {
            if (mTXVodPlayer.isPlaying()) {
                mTXVodPlayer.pause();
            }
        }
    }

    /**
     * Besides pausing, reloads the current bean's poster into the cover view, with the placeholder
     * from reqVideoOption.
     */
    public void onPauseVideo() {
        pauseVideo();
        if (ivThumb != null) {
            Glide.with(ivThumb).load(mTCVideoInfo.getPoster()).apply(reqVideoOption).into(ivThumb);
        }
    }

    /**
     * 分享事件处理
     */
    private void toActionVideoShare(int position) {
        onPauseVideo();
        VideoBean item = mAdapter.getItem(position);
        mComMonShareDialog = new ComMonShareDialog.Builder(mContext)
                .setTitle(item.getTopic().getContent())
                .setText(item.getWords())
                .setLink(item.getShareUrl())
                .setImgUrl(item.getPoster())
                .create();
        if (!mComMonShareDialog.isShowing()) {
            mComMonShareDialog.show();
        }
    }

    /**
     * 关注点击事件
     */
    private void focusPerson(int position) {
        mCurrentPosition = position;
        if (spu.getUser() == null) {
            TUtils.toast("请先登录");
            PageCtrl.start2LoginActivity(activity);
            return;
        }
        if (mTCVideoInfo == null) {
            return;
        }
        if (String.valueOf(mTCVideoInfo.getUid()).equals(spu.getUser().getUid())) {// 自己不能关注自己
            return;
        }
        Map<String, String> param = new HashMap<>();
        param.put("source", spu.getUser().getUid());
        param.put("target", String.valueOf(mTCVideoInfo.getUid()));
        param.put("type", String.valueOf(21));
        if (spu.getUser() != null) {
            param.put("uid", spu.getUser().getUid());
        }
        Factory.provideHttpService().videoFocusEach(ParamUtils.getRequestParam(param))
                .onBackpressureBuffer()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    doFocusData(bean);
                }, throwable -> {
                    LogUtils.e(throwable.getMessage());
                });
    }

    /**
     * Only code "200" is accepted; anything else toasts and leaves the bean unchanged. The server
     * flag is stored on the bean; flag 1 shows the followed icon, and any other value the normal
     * one.
     */
    private void doFocusData(VideoEachBean bean) {

        if (mTCVideoInfo == null) {
            return;
        }
        if (!"200".equals(bean.code)) {
            ToastUtil.toastShortMessage("操作失败");
            return;
        }
        mTCVideoInfo.setFocused(bean.data.getFlag());
        ivFocus.setImageResource(mTCVideoInfo.getFocused() == 1 ? R.mipmap.ic_focus_pre
                : R.mipmap.ic_focus_nor);
    }

    // 获取个人的视频数据
    private void fetchMineData(boolean isfirst) {
        Map<String, String> params = new HashMap<>();
        // 拿到从其他页面传过来的数据
        if (getIntent().hasExtra(VIDEO_UID)) {
            mUserID = getIntent().getIntExtra(VIDEO_UID, mUserID);
            params.put("uid", String.valueOf(mUserID));
        }
        params.put("page", String.valueOf(pageNum));
        params.put("offset", String.valueOf(offset));
        Factory.provideHttpService().getVideoMine(ParamUtils.getRequestParam(params))
                .onBackpressureBuffer()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(videoListBean -> {
                    showVideoData(isfirst, videoListBean);
                }, throwable -> {
                    LogUtils.e("throwable--" + throwable.getMessage());
                    if (!isfirst) {
                        pageNum--;
                        mAdapter.loadMoreFail();
                    }
                });
    }

    // 获取视频列表
    private void fetchTypeData(boolean isFirst) {
            Map<String, String> params = new HashMap<>();
            params.put("page", String.valueOf(pageNum));
            params.put("offset", String.valueOf(offset));
            if (mChannelId != -1) {
                params.put("tid", String.valueOf(mChannelId));
            }
            if (spu.getUser() != null) {
                params.put("uid", spu.getUser().getUid());
            }
            Factory.provideHttpService().getVideos(ParamUtils.getRequestParam(params))
                    .onBackpressureBuffer()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(bean -> {
                        showVideoData(isFirst, bean);
                    }, throwable -> {
                        LogUtils.e("throwable--" + throwable.getMessage());
                        if (!isFirst) {
                            pageNum--;
                            mAdapter.loadMoreFail();
                        }
                    });
    }

    /**
     * Code "209" toasts and ends load-more. Code "200" replaces the data on a first load and
     * disables load-more if that page does not fill the screen. On later loads it ends load-more
     * for an empty or null list, otherwise it appends. Other codes change no data.
     */
    private void showVideoData(boolean isFirst, final VideoListBean videoListBean) {
        if ("209".equals(videoListBean.code)) {
            ToastUtil.toastShortMessage("暂无数据");
            mAdapter.loadMoreEnd(true);
        } else if ("200".equals(videoListBean.code)) {
            if (isFirst) {
                // 初始化数据
                mAdapter.setNewData(videoListBean.data.getLists());
                mAdapter.disableLoadMoreIfNotFullPage();
            } else {
                if (videoListBean.data.getLists() == null || videoListBean.data.getLists().isEmpty()) {
                    mAdapter.loadMoreEnd(true);
                } else {
                    mAdapter.addData(videoListBean.data.getLists());
                }
            }
        }
        // loadMoreComplete runs for every response code, clearing the adapter's loading state.
        mAdapter.loadMoreComplete();
        // Runs on the first response only. For example, VIDEO_POSITION 5 scrolls to item 5 of the
        // first page. Only then is the page listener attached and the play icon shown.
        if (initPosition) {
            initPosition = false;
            mRecyclerView.scrollToPosition(mCurrentPosition);
            mVideoLayoutManager.setOnPageSlideListener(mOnPageSlideListener);
            ivPlay.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Points mTXCloudVideoView at the video view of the given attached child, then stops and
     * clears the player field and hides the play icon.
     */
    private void releaseVideo(int index) {
        itemView = mRecyclerView.getChildAt(index);
        mTXCloudVideoView = itemView.findViewById(R.id.txCloudVideoView);
        if (mTXVodPlayer != null) {
            mTXVodPlayer.stopPlay(true);
            mTXVodPlayer = null;
        }
        ivPlay.setVisibility(View.GONE);
    }

    /**
     * Takes the bean at mCurrentPosition and returns if there is none. Any player still held is
     * stopped and the current video view destroyed first. Playback then uses the player stored on
     * the bean itself, with this page's tap and like listeners, and starts on the bean's video
     * address.
     */
    private void playVideo() {
        mTCVideoInfo = mAdapter.getItem(mCurrentPosition);
        if (mTCVideoInfo == null) {
            return;
        }
        if (mTXVodPlayer != null) {
            mTXCloudVideoView.onDestroy();
            mTXVodPlayer.stopPlay(true);
            mTXVodPlayer = null;
        }
        mTXVodPlayer = mTCVideoInfo.mTXVodPlayer;
        // A single tap toggles pause and resume on both the view and the player; the play icon
        // shows only after pausing.
        mLikeView.setOnPlayPauseListener(() -> {
            if (mTXVodPlayer != null) {
                boolean isPlaying = mTXVodPlayer.isPlaying();
                if (isPlaying) {
                    mTXCloudVideoView.onPause();
                    mTXVodPlayer.pause();
                } else {
                    mTXCloudVideoView.onResume();
                    mTXVodPlayer.resume();
                }
                ivPlay.setVisibility(isPlaying ? View.VISIBLE : View.GONE);
            }
        });
        // A double-tap only likes; it acts only while praised is -1. It plays the animation and
        // turns the icon red, but leaves the praised flag for doPraiseData to set from the server
        // reply.
        mLikeView.setOnLikeListener(() -> {
            if (mTCVideoInfo != null && mTCVideoInfo.getPraised() == -1) {
                lottieAnim.setVisibility(View.VISIBLE);
                lottieAnim.playAnimation();
                ivLike.setTextColor(getResources().getColor(R.color.light_red));
                praiseLike();
            }
        });
        mTXVodPlayer.setVodListener(mITXVodPlayListener);
        mTXVodPlayer.startPlay(mTCVideoInfo.getVideo());
    }

    /**
     * 初始化每页播放操作
     */
    private void initPageSelectPlayVideoView(int position) {
        this.mCurrentPosition = position;
        if (mRecyclerView != null) {
            itemView = mRecyclerView.getChildAt(0);//当前的
            ivLike = itemView.findViewById(R.id.ivLike);
            ivThumb = itemView.findViewById(R.id.ivThumb);
            ivFocus = itemView.findViewById(R.id.ivFocus);
            mLikeView = itemView.findViewById(R.id.mLikeView);
            lottieAnim = itemView.findViewById(R.id.lottie_anim);
            tvLikeCount = itemView.findViewById(R.id.tvLikeCount);
            mTXCloudVideoView = itemView.findViewById(R.id.txCloudVideoView);
            playVideo();
        }
    }

    /**
     * Opens the comment dialog for the playing bean's id with "0" as the second argument. After
     * show, the dialog window width is set to the display width.
     */
    private void toVideoComment(int position) {
        mCurrentPosition = position;
        Dialog dialog = new CommentDialogPaike().getdialog(activity,
                String.valueOf(mTCVideoInfo.getId()), "0");
        dialog.show();
        Display d = activity.getWindowManager().getDefaultDisplay(); // 获取屏幕宽高用
        WindowManager.LayoutParams l = dialog.getWindow().getAttributes(); // 获取对话框当前的参值
        l.width = d.getWidth();
        dialog.getWindow().setAttributes(l);
    }

    /**
     * 点赞操作
     */
    private void toFullScreenLike(int position) {
        if (mTCVideoInfo == null) {
            return;
        }
        mCurrentPosition = position;
        if (mTCVideoInfo.getPraised() == -1) {
            mTCVideoInfo.setPraised(1);
            lottieAnim.setVisibility(View.VISIBLE);
            lottieAnim.playAnimation();
            ivLike.setTextColor(getResources().getColor(R.color.light_red));
        } else {
            mTCVideoInfo.setPraised(-1);
            lottieAnim.setVisibility(View.INVISIBLE);
            ivLike.setTextColor(getResources().getColor(R.color.white));
        }
        praiseLike();
    }

    // 点赞
    private void praiseLike() {
        if (mTCVideoInfo == null) {
            return;
        }
        Map<String, String> param = new HashMap<>();
        param.put("tid", String.valueOf(mTCVideoInfo.getId()));
        param.put("type", String.valueOf(3));
        if (spu.getUser() != null) {
            param.put("uid", spu.getUser().getUid());
        }
        Factory.provideHttpService().videoPraiseEach(ParamUtils.getRequestParam(param))
                .onBackpressureBuffer()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(videoEachBean -> {
                    doPraiseData(videoEachBean);
                }, throwable -> {
                    LogUtils.e(throwable.getMessage());
                });
    }

    /**
     * A non-"200" reply toasts and keeps the state set locally by toFullScreenLike. Otherwise the
     * server's flag and count are stored on the bean, the count is formatted by
     * NumUtils.numberFilter, and the icon is red only when the flag is 1.
     */
    private void doPraiseData(VideoEachBean bean) {
        if (mTCVideoInfo == null) {
            return;
        }
        if (!"200".equals(bean.code)) {
            ToastUtil.toastShortMessage("操作失败");
            return;
        }
        mTCVideoInfo.setPraised(bean.data.getFlag());
        mTCVideoInfo.setPnums(bean.data.getNums());
        int color = mTCVideoInfo.getPraised() == 1 ? R.color.light_red : R.color.white;
        tvLikeCount.setText(NumUtils.numberFilter(bean.data.getNums()));
        ivLike.setTextColor(ContextCompat.getColor(activity, color));

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == REQ_USER_FOCUS) {
            if (mTCVideoInfo != null) {
                mTCVideoInfo.setFocused(data.getIntExtra("isFocus", -1));
                VideoBean item = mAdapter.getItem(mCurrentPosition);
                item.setFocused(mTCVideoInfo.getFocused());
                mAdapter.notifyItemChanged(mCurrentPosition);
            }
        }
    }
}
