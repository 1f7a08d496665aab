/*
 * Shows a vertically paged feed of short videos and plays only the page on screen. Data comes from
 * fetchData, paged by pageNum and offset, and passes through showVideoData into the adapter.
 * Page-slide callbacks stop the old player in releaseVideo and cache the new page's child views.
 * playVideo then starts the player held by that page's VideoBean. Like, follow, collect and
 * comment act on mTCVideoInfo, the item last played, and server flags are written back into it and
 * into the cached icons. Playback pauses when the fragment is hidden, in onPause, and on a pausing
 * ChangeVideoEvent.
 */
package com.belvaren.cloud.linfen.module.tencentvideo.fragment;

import android.app.Activity;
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
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.belvaren.cloud.linfen.R;
import com.belvaren.cloud.linfen.app.BaseFragment;
import com.belvaren.cloud.linfen.model.event.ChangeVideoEvent;
import com.belvaren.cloud.linfen.module.jhxt.JHXTStatusUtils;
import com.belvaren.cloud.linfen.module.tencentvideo.OnPageSlideListener;
import com.belvaren.cloud.linfen.module.tencentvideo.VideoUserActivity;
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

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class RecommendFragment extends BaseFragment {

    /**
     * Set by RecommendFragment_ViewBinding, so they are package-private; initView dereferences
     * both without null checks.
     */
    ImageView ivPlay;
    RecyclerView mRecyclerView;
    /**
     * Player of the page now on screen, taken from that page's VideoBean in playVideo and stopped
     * and nulled on release, on page change and in onDestroy.
     */
    private TXVodPlayer mTXVodPlayer;
    private VideoLayoutManager mVideoLayoutManager;
    private TXCloudVideoView mTXCloudVideoView;
    private TCUGCVideoListAdapter mAdapter;
    /**
     * itemView and the view handles below are refreshed from RecyclerView child 0 each time a page
     * is selected, so they refer to the selected page.
     */
    private View itemView;

    private IconFontTextView ivLike;
    private ImageView ivThumb;
    private LikeView mLikeView;
    /**
     * One-based page index sent as "page"; offset is sent unchanged as "offset" with every
     * request.
     */
    private int pageNum = 1;
    private int offset = 20;
    /**
     * The item last passed to playVideo. Like, collect, comment, the user page and follow all read
     * it rather than the item at the clicked position.
     */
    private VideoBean mTCVideoInfo;
    private LottieAnimationView lottieAnim;
    private AppCompatTextView tvLikeCount;
    private ComMonShareDialog mComMonShareDialog;
    private ImageView ivFocus;
    private ImageView ivCollect;
    public static RecommendFragment newInstance(){
        return new RecommendFragment();
    }

    @Override
    public void initView() {
        // Registered here and unregistered in onDestroyView, so the ChangeVideoEvent subscriber
        // lives only as long as the view.
        EventBus.getDefault().register(this);
        // VideoLayoutManager reports drag, release and selection of pages to mOnPageSlideListener,
        // which drives all playback changes.
        mRecyclerView.setLayoutManager(mVideoLayoutManager = new VideoLayoutManager(mContext));
        mVideoLayoutManager.setOnPageSlideListener(mOnPageSlideListener);
        mRecyclerView.setAdapter(mAdapter = new TCUGCVideoListAdapter(mContext));
        mAdapter.setEmptyView(R.layout.view_empty_video, (ViewGroup) mRecyclerView.getParent());
        mAdapter.setOnLoadMoreListener(mRequestLoadMoreListener,mRecyclerView);
        mAdapter.setOnItemChildClickListener((adapter, view, i) -> toVideoItemChildClick(view,i));
        mAdapter.setOnVideoControllerListener(mOnVideoControllerListener);
        // The overlay play button resumes both the video view and the player, and is hidden again
        // on tap.
        ivPlay.setOnClickListener(v -> {
            ivPlay.setVisibility(View.GONE);
            if (mTXCloudVideoView != null && mTXVodPlayer != null) {
                mTXCloudVideoView.onResume();
                mTXVodPlayer.resume();
            }
        });
    }

    @Override
    public void initData() {
        onRefreshData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ChangeVideoEvent event) {
        // Only pause events act; a resume event is ignored, and playback waits for a tap on
        // ivPlay.
        if (event.isPause()) {
            onPauseVideo();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Becoming visible again does not resume playback; only hiding is handled.
        if (!isVisibleToUser) {
            onPauseVideo();
        }
    }

    /**
     * 下拉刷新，上拉加载更多
     */
    private void onRefreshData() {
        // Resetting to page 1 before fetching lets showVideoData replace the list instead of
        // appending to it.
        pageNum = 1;
        fetchData(true);
    }

    private void onLoadMoreData() {
        // This increments before the request; a failed load-more reverts it.
        pageNum++;
        fetchData(false);
    }

    private BaseQuickAdapter.RequestLoadMoreListener mRequestLoadMoreListener = () ->onLoadMoreData();

    /**
     * 播放模块，页面滑动回调
     */
    private OnPageSlideListener mOnPageSlideListener = new OnPageSlideListener() {
        @Override
        public void onPageDragging() {
            ivPlay.setVisibility(View.GONE);
        }

        @Override
        public void onPageRelease(boolean isNext, int position) {
            // Child index of the page being left: 0 when moving to the next page, 1 when moving
            // back.
            releaseVideo(isNext ? 0 : 1);
        }

        @Override
        public void onPageSelected(int position, boolean isBottom) {
            // position is the adapter position of the new page; its views are read from child 0.
            initPageSelectPlayVideoView(position);
        }
    };

    /**
     * 视频播放事件回调
     */
    private ITXVodPlayListener mITXVodPlayListener = new ITXVodPlayListener() {
        @Override
        public void onPlayEvent(TXVodPlayer txVodPlayer, int event, Bundle bundle) {
            // The first key frame or the start of play fades the cover thumbnail out over 200 ms
            // so the video shows through.
            if (event == TXLiveConstants.PLAY_EVT_RCV_FIRST_I_FRAME || event == TXLiveConstants.PLAY_EVT_PLAY_BEGIN) {
                ivThumb.animate().alpha(0).setDuration(200).start();
            } else if(event == TXLiveConstants.PLAY_EVT_PLAY_END || event == TXLiveConstants.PLAY_EVT_VOD_PLAY_PREPARED){
                if(mTXVodPlayer!=null){
                    mTXVodPlayer.resume();
                }
            }
        }

        @Override
        public void onNetStatus(TXVodPlayer txVodPlayer, Bundle bundle) {

        }
    };

    /**
     * 视频列表各个事件回调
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

    private int mCurrentPosition = 0;
    /**
     * Request code for VideoUserActivity; onActivityResult reads the follow state that comes back
     * with it.
     */
    private static int REQ_USER_FOCUS = 3000;//点击用户关注请求码，从视频用户个人页面
    private void toVideoItemChildClick(View view, int position) {
        // Recorded so onActivityResult can update the row whose head was tapped.
        mCurrentPosition = position;
        if (view.getId() == R.id.ivHead) {
            toActionVideoUser();//进入视频用户信息界面
        } else if (view.getId() == R.id.ll_share) {
            toActionVideoShare(position);//分享
        } else if (view.getId() == R.id.ivFocus) {
            focusPerson(position);//关注
        }else if (view.getId() == R.id.ll_collect) {
            collectPerson(position);//收藏
        }
    }

    /**
     * 收藏视频
     */
    private void collectPerson(int position) {
        mCurrentPosition = position;
        // Without a logged-in user nothing is sent; a toast asks for login and the login screen
        // opens.
        if (spu.getUser() == null) {
            TUtils.toast("请先登录");
            PageCtrl.start2LoginActivity(activity);
            return;
        }
        // Both uids are compared as strings, and a user's own video is not collected.
        if (String.valueOf(mTCVideoInfo.getUid()).equals(spu.getUser().getUid())) {
            return;//自己不能收藏自己的视频
        }
        // "3" is passed as the type. The callback receives the new state as a string, stores it
        // parsed as an int (a non-numeric value throws NumberFormatException) and shows the
        // selected icon only for "1".
        JHXTStatusUtils.addCollect_JHXT(String.valueOf(mTCVideoInfo.getId()), "3",
                s -> {
                    mTCVideoInfo.setCollected(Integer.parseInt(s));
                    ivCollect.setImageResource("1".equals(s)?R.mipmap.ic_video_pre:R.mipmap.ic_video_nor);
                });
    }

    /**
     * 进入视频用户信息界面
     */
    private void toActionVideoUser() {
        if(spu.getUser() == null){
            PageCtrl.start2LoginActivity(activity);
            return;
        }
        Intent intent = new Intent(activity, VideoUserActivity.class);
        // The whole bean goes over as JSON under "video_user"; the result returns under
        // REQ_USER_FOCUS.
        intent.putExtra("video_user",GsonUtils.GsonString(mTCVideoInfo));
        startActivityForResult(intent,REQ_USER_FOCUS);
    }

    /**
     * 分享
     */
    private void toActionVideoShare(int position) {
        // Playback pauses before the dialog opens; the share data comes from the item at position,
        // not from mTCVideoInfo.
        onPauseVideo();
        VideoBean item = mAdapter.getItem(position);
        mComMonShareDialog = new ComMonShareDialog.Builder(mContext)
                .setTitle(item.getTopic().getContent())//分享标题
                .setText(item.getWords())//分享内容
                .setLink(item.getShareUrl())//分享的链接地址
                .setImgUrl(item.getPoster())//分享的图片链接
                .create();
        if (!mComMonShareDialog.isShowing()) {
            mComMonShareDialog.show();
        }
    }

    /**
     * Shows ivPlay in every case but pauses only a playing player, so a repeated call does nothing
     * more.
     */
    public void onPauseVideo() {
        if (ivPlay != null) {
            ivPlay.setVisibility(View.VISIBLE);
        }
        if (mTXVodPlayer != null && mTXVodPlayer.isPlaying()) {
            mTXVodPlayer.pause();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Unlike onPauseVideo, this pauses without checking isPlaying.
        if(ivPlay!=null)ivPlay.setVisibility(View.VISIBLE);
        if(mTXVodPlayer!=null){
            mTXVodPlayer.pause();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the register call in initView.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Final teardown; playVideo and releaseVideo do the same stop-and-null on each page
        // change.
        if(mTXVodPlayer!=null){
            mTXVodPlayer.stopPlay(true);
            mTXVodPlayer = null;
        }
    }

    /**
     * 请求全部视频
     *
     * @param isDownRefresh 是否下拉刷新
     */
    private void fetchData(boolean isDownRefresh) {

        Map<String, String> map = new HashMap<>();
        // With pageNum 3 the map holds page=3, offset=20 and stick=0, plus uid when a user is
        // logged in.
        map.put("page", String.valueOf(pageNum));
        map.put("offset", String.valueOf(offset));
        map.put("stick", "0");
        if (spu.getUser() != null)
            map.put("uid", spu.getUser().getUid());
        // The request runs on an IO thread and its results arrive on the main thread, since both
        // handlers touch the adapter.
        Factory.provideHttpService().getVideos(ParamUtils.getRequestParam(map))
                .onBackpressureBuffer().
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(
                        bean -> showVideoData(isDownRefresh, bean),
                        e -> {
                            LogUtils.e(e.getMessage());
                            // Only a failed load-more is undone: pageNum steps back so a retry
                            // asks for the same page, and the adapter shows its failure state. A
                            // failed refresh is only logged.
                            if (!isDownRefresh) {
                                pageNum--;
                                mAdapter.loadMoreFail();
                            }
                        }
                );
    }

    private void showVideoData(boolean isDownRefresh, VideoListBean bean) {
        // "209" means there is no data: a toast appears and load-more ends, for refresh and
        // load-more alike.
        if ("209".equals(bean.code)) {
            ToastUtil.toastShortMessage("暂无数据");
            mAdapter.loadMoreEnd(true);
        } else if ("200".equals(bean.code)) {
            // A refresh replaces the list, and if the first page does not fill the screen,
            // load-more is turned off.
            if (isDownRefresh) {
                mAdapter.setNewData(bean.data.getLists());
                mAdapter.disableLoadMoreIfNotFullPage();
            } else {
                // A null or empty load-more page ends paging instead of appending nothing.
                if (bean.data.getLists() != null && !bean.data.getLists().isEmpty())
                    mAdapter.addData(bean.data.getLists());
                else
                    mAdapter.loadMoreEnd(true);
            }
        }
        // Runs for every code, including codes other than 200 and 209, which otherwise change
        // nothing.
        mAdapter.loadMoreComplete();
    }

    /**
     * 释放播放器
     */
    private void releaseVideo(int index) {
        // Only the video view is taken from the child at index; the player stopped is whichever is
        // current.
        itemView = mRecyclerView.getChildAt(index);
        mTXCloudVideoView = itemView.findViewById(R.id.txCloudVideoView);
        if (mTXVodPlayer != null) {
            mTXVodPlayer.stopPlay(true);
            mTXVodPlayer = null;
        }
        ivPlay.setVisibility(View.GONE);
    }

    /**
     * 初始化滑动页面
     */
    private void initPageSelectPlayVideoView(int position) {
        mCurrentPosition = position;
        if (mRecyclerView != null) {
            // Child 0 is the selected page, and every view handle later used by like, follow and
            // collect is cached from it.
            itemView = mRecyclerView.getChildAt(0);
            ivLike = itemView.findViewById(R.id.ivLike);
            ivThumb = itemView.findViewById(R.id.ivThumb);
            ivFocus = itemView.findViewById(R.id.ivFocus);
            mLikeView = itemView.findViewById(R.id.mLikeView);
            ivCollect = itemView.findViewById(R.id.ivCollect);
            lottieAnim = itemView.findViewById(R.id.lottie_anim);
            tvLikeCount = itemView.findViewById(R.id.tvLikeCount);
            mTXCloudVideoView = itemView.findViewById(R.id.txCloudVideoView);
            playVideo();
        }
    }

    /**
     * 点击暂停或播放
     * 双击点赞
     * 加载网络视频
     */
    private void playVideo() {
        // getItem gives null when there is no item at the position, and then nothing plays.
        mTCVideoInfo = mAdapter.getItem(mCurrentPosition);
        if (mTCVideoInfo == null) return;
        // A player still held is stopped and dropped before the page's own player takes over, so
        // only one plays at a time.
        if (mTXVodPlayer != null) {
            mTXCloudVideoView.onDestroy();
            mTXVodPlayer.stopPlay(true);
            mTXVodPlayer = null;
        }
        // The player comes from the bean itself, so each item carries its own instance.
        mTXVodPlayer = mTCVideoInfo.mTXVodPlayer;
        // A single tap toggles play, using the state before the tap: pausing shows ivPlay and
        // resuming hides it.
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
        // A double tap only likes. When getPraised is not -1 nothing happens, and the new flag is
        // set only when the server answers in doPraiseData.
        mLikeView.setOnLikeListener(() -> {
            if (mTCVideoInfo.getPraised() == -1) {
                lottieAnim.setVisibility(View.VISIBLE);
                lottieAnim.playAnimation();
                ivLike.setTextColor(getResources().getColor(R.color.light_red));
                praiseLike();
            }
        });
        mTXVodPlayer.setVodListener(mITXVodPlayListener);
        // Starts the bean's video URL; the thumbnail stays visible until the first-frame or
        // play-begin event fades it.
        mTXVodPlayer.startPlay(mTCVideoInfo.getVideo());
    }

    /**
     * 进入评论界面
     */
    private void toVideoComment(int position) {
        mCurrentPosition = position;
        // Opens the comment dialog for mTCVideoInfo with "0" as the last argument. The width is
        // set after show so the dialog spans the full display width.
        Dialog dialogPaike = new CommentDialogPaike().getdialog(activity, String.valueOf(mTCVideoInfo.getId()),"0");
        dialogPaike.show();
        Display d = activity.getWindowManager().getDefaultDisplay(); // 获取屏幕宽、高用
        WindowManager.LayoutParams params = dialogPaike.getWindow().getAttributes();
        params.width = d.getWidth();
        dialogPaike.getWindow().setAttributes(params);
    }

    /**
     * 点赞或取消点赞
     */
    private void toFullScreenLike(int position) {
        mCurrentPosition = position;
        // The local state flips first: -1 becomes 1 with the animation and a red icon, otherwise
        // it goes back to -1 with a white icon. doPraiseData then overwrites the flag and count
        // with the server's values.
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

    private void praiseLike() {
        Map<String, String> map = new HashMap<>();
        map.put("tid", String.valueOf(mTCVideoInfo.getId()));
        // Type 3 with the video id as tid; uid is sent only when a user is logged in.
        map.put("type", String.valueOf(3));
        if (spu.getUser() != null) map.put("uid", spu.getUser().getUid());
        Factory.provideHttpService().videoPraiseEach(ParamUtils.getRequestParam(map))
                .onBackpressureBuffer().
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(
                        bean ->  doPraiseData(bean),
                        e -> LogUtils.e(e.getMessage())
                );
    }

    private void doPraiseData(VideoEachBean bean) {
        // Any code but 200 shows a failure toast and writes nothing back.
        if(!"200".equals(bean.code)){
            ToastUtil.toastShortMessage("操作失败");
            return;
        }
        // A flag of 1 gives the red icon and any other value white; the count text is formatted by
        // NumUtils.numberFilter.
        mTCVideoInfo.setPraised(bean.data.getFlag());
        mTCVideoInfo.setPnums(bean.data.getNums());
        int color = mTCVideoInfo.getPraised() == 1? R.color.light_red:R.color.white;
        tvLikeCount.setText(NumUtils.numberFilter(bean.data.getNums()));
        ivLike.setTextColor(ContextCompat.getColor(activity,color));
    }

    /**
     * 切换关注
     */
    private void focusPerson(int position) {
        mCurrentPosition = position;
        if (spu.getUser() == null) {
            TUtils.toast("请先登录");
            PageCtrl.start2LoginActivity(activity);
            return;
        }
        if (String.valueOf(mTCVideoInfo.getUid()).equals(spu.getUser().getUid())) {
            return;//自己不能关注自己
        }
        Map<String, String> map = new HashMap<>();
        // source is the current user, target is the video's author and the type is 21.
        map.put("source", spu.getUser().getUid());
        map.put("target", String.valueOf(mTCVideoInfo.getUid()));
        map.put("type", String.valueOf(21));
        if (spu.getUser() != null) map.put("uid", spu.getUser().getUid());
        Factory.provideHttpService().videoFocusEach(ParamUtils.getRequestParam(map))
                .onBackpressureBuffer().
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(
                        bean ->  doFocusData(bean),
                        e -> LogUtils.e(e.getMessage())
                );
    }

    private void doFocusData(VideoEachBean bean) {
        if(!"200".equals(bean.code)){
            ToastUtil.toastShortMessage("操作失败");
            return;
        }
        mTCVideoInfo.setFocused(bean.data.getFlag());
        // A flag of 1 selects the followed icon; anything else shows the normal one.
        ivFocus.setImageResource(mTCVideoInfo.getFocused()==1?R.mipmap.ic_focus_pre:R.mipmap.ic_focus_nor);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only an OK result for REQ_USER_FOCUS is handled; a missing "isFocus" extra yields -1.
        if(Activity.RESULT_OK == resultCode){
            if(requestCode == REQ_USER_FOCUS){//视频用户个人页面关注事件回调
                mTCVideoInfo.setFocused(data.getIntExtra("isFocus",-1));
                // Copied to the row at mCurrentPosition, which was set when the head was tapped,
                // and only that row is redrawn.
                mAdapter.getItem(mCurrentPosition).setFocused(mTCVideoInfo.getFocused());
                mAdapter.notifyItemChanged(mCurrentPosition);
            }
        }
    }

    @Override
    public int setMyContentView() {
        return R.layout.fragment_recommend;
    }

}
