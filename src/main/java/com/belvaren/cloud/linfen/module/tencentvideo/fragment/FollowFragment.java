/*
 * Shows a followed-users video feed as a vertically paged RecyclerView and plays the video of
 * whichever page VideoLayoutManager selects. Pages are fetched with focus=1, refreshed from page 1
 * and appended on load-more. On page selection, mCurrentPosition is set, the controls of child 0
 * are cached into fields, and playVideo takes the player held by that item's VideoBean. Page
 * release stops and drops that player. Like, follow, collect, comment and profile actions read
 * mTCVideoInfo, the bean at mCurrentPosition, and the like and follow replies update both that
 * bean and the cached controls. Playback pauses when the fragment is hidden, paused, or receives a
 * ChangeVideoEvent marked pause.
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
import com.belvaren.cloud.linfen.module.tencentvideo.adapter.TCUGFVideoListAdapter;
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

public class FollowFragment extends BaseFragment {


    /**
     * Assigned by FollowFragment_ViewBinding from the layout's mRecyclerView view.
     */
    RecyclerView mRecyclerView;
    /**
     * Overlay that is made visible whenever playback is paused and hidden while dragging or
     * playing; tapping it resumes the current player.
     */
    ImageView ivPlay;
    /**
     * One-based page index. Load-more increments it before the request and a failed load-more
     * decrements it again.
     */
    private int pageNum = 1;
    /**
     * Sent unchanged as the "offset" parameter of every page request.
     */
    private int offset = 20;
    /**
     * Adapter index of the item the user is acting on. It is set by page selection and by every
     * click handler, and onActivityResult uses it to find the row to refresh.
     */
    private int mCurrentPosition = 0;
    private VideoLayoutManager mVideoLayoutManager;
    private TCUGFVideoListAdapter mAdapter;
    /**
     * Called by the adapter when the list is scrolled to its end.
     */
    private BaseQuickAdapter.RequestLoadMoreListener mRequestLoadMoreListener = () -> onLoadMoreData();
    private OnPageSlideListener mOnPageSlideListener = new OnPageSlideListener() {
        @Override
        public void onPageDragging() {
            ivPlay.setVisibility(View.GONE);
        }

        @Override
        public void onPageRelease(boolean isNext, int position) {
            // Child index 0 is passed when sliding forward and 1 when sliding back. releaseVideo
            // looks up the video view at that index.
            releaseVideo(isNext ? 0 : 1);
        }

        @Override
        public void onPageSelected(int position, boolean isBottom) {
            // Selecting a page is what starts playback; nothing else calls playVideo.
            initPageSelectPlayVideoView(position);
        }
    };

    private ComMonShareDialog mComMonShareDialog;
    private VideoBean mTCVideoInfo;
    private TXCloudVideoView mTXCloudVideoView;
    private TXVodPlayer mTXVodPlayer;
    private ITXVodPlayListener mITXVodPlayListener = new ITXVodPlayListener() {
        @Override
        public void onPlayEvent(TXVodPlayer txVodPlayer, int event, Bundle bundle) {
            switch (event) {
                // Once the first frame arrives or playback begins, the cover thumbnail fades out
                // over 200 ms so the video shows through.
                case TXLiveConstants.PLAY_EVT_RCV_FIRST_I_FRAME:
                case TXLiveConstants.PLAY_EVT_PLAY_BEGIN:
                    ivThumb.animate()
                            .alpha(0.0f)
                            .setDuration(200)
                            .start();
                    break;
                // Both the end and the prepared events call resume on the player currently held,
                // if there is one.
                case TXLiveConstants.PLAY_EVT_PLAY_END:
                case TXLiveConstants.PLAY_EVT_VOD_PLAY_PREPARED:
                    if (mTXVodPlayer != null) {
                        mTXVodPlayer.resume();
                    }
                    break;
            }
        }

        @Override
        public void onNetStatus(TXVodPlayer txVodPlayer, Bundle bundle) {

        }
    };
    /**
     * This field and the view fields below are looked up from child 0 in
     * initPageSelectPlayVideoView and reassigned on every page selection, so they always belong to
     * the last selected page.
     */
    private IconFontTextView ivLike;
    private ImageView ivThumb;
    private LikeView mLikeView;
    private AppCompatTextView tvLikeCount;
    private View itemView;
    /**
     * Routes the adapter's controller callbacks to the same handlers that the child-click path
     * uses.
     */
    private OnVideoControllerListener mOnVideoControllerListener = new OnVideoControllerListener() {

        @Override
        public void onFocusClick(int currentPosition) {
            focusPerson(currentPosition);
        }

        @Override
        public void onLikeClick(int currentPosition) {
            toFullScreenLike(currentPosition);
        }

        @Override
        public void onCommentClick(int currentPosition) {
            toVideoComment(currentPosition);
        }
    };
    private ImageView ivFocus;
    private ImageView ivCollect;
    private LottieAnimationView lottieAnim;

    public static FollowFragment newInstance() {
        return new FollowFragment();
    }

    @Override
    public void initView() {
        // Registered here and unregistered in onDestroyView, so ChangeVideoEvent is delivered only
        // while the view exists.
        EventBus.getDefault().register(this);
        mVideoLayoutManager = new VideoLayoutManager(mContext);
        mRecyclerView.setLayoutManager(mVideoLayoutManager);
        mVideoLayoutManager.setOnPageSlideListener(mOnPageSlideListener);
        mAdapter = new TCUGFVideoListAdapter(mContext);
        mRecyclerView.setAdapter(mAdapter);
        // The empty-state layout is inflated into the RecyclerView's parent and shown when the
        // adapter has no items.
        mAdapter.setEmptyView(R.layout.view_empty_video, (ViewGroup) mRecyclerView.getParent());
        mAdapter.setOnLoadMoreListener(mRequestLoadMoreListener, mRecyclerView);
        mAdapter.setOnItemChildClickListener((baseQuickAdapter, view, position) -> toVideoItemChildClick(view, position));
        mAdapter.setOnVideoControllerListener(mOnVideoControllerListener);
        // Hides the overlay and resumes playback, but only when both a video view and a player are
        // present. Before the first page selection, nothing happens.
        ivPlay.setOnClickListener(view -> {
            ivPlay.setVisibility(View.GONE);
            if (mTXCloudVideoView != null && mTXVodPlayer != null) {
                mTXCloudVideoView.onResume();
                mTXVodPlayer.resume();
            }
        });
    }

    @Override
    public void initData() {
        // The first load is a refresh, which replaces the adapter data.
        onRefreshData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ChangeVideoEvent event) {
        // Only a pause request is handled; no event resumes playback here.
        if (event.isPause()) {
            onPauseVideo();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Playback pauses when the fragment becomes invisible. Becoming visible again does not
        // resume it; the play overlay is left for the user.
        if (!isVisibleToUser) {
            onPauseVideo();
        }
    }

    private void onRefreshData() {
        // The page counter is reset so that fetchData(true) replaces the list with page 1.
        pageNum = 1;
        fetchData(true);
    }

    private void onLoadMoreData() {
        // Incremented before the request. For example, from page 2 a failure brings it back to 2,
        // so the next load-more asks for page 3 again.
        pageNum++;
        fetchData(false);
    }

    private void toVideoItemChildClick(View view, int position) {
        // The position is recorded before dispatch so that a later onActivityResult updates the
        // clicked row.
        mCurrentPosition = position;
        if (view.getId() == R.id.ivHead) {
            toActionVideoUser();
        } else if (view.getId() == R.id.ll_share) {
            toActionVideoShare(position);
        } else if (view.getId() == R.id.ivFocus) {
            focusPerson(position);
        } else if (view.getId() == R.id.ll_collect) {
            collectPerson(position);
        }
    }

    private void collectPerson(int position) {
        mCurrentPosition = position;
        // A logged-out user gets a login prompt toast and is sent to the login screen instead.
        if (spu.getUser() == null) {
            TUtils.toast("请先登录");
            PageCtrl.start2LoginActivity(activity);
            return;
        }
        // The video owner's uid is compared as a string, so collecting one's own video does
        // nothing.
        if (String.valueOf(mTCVideoInfo.getUid()).equals(spu.getUser().getUid())) {
            return;
        }
        JHXTStatusUtils.addCollect_JHXT(String.valueOf(mTCVideoInfo.getId()), "3", result -> {
            // The callback's result string is parsed as an int into the bean. "1" selects the
            // collected icon and any other value selects the normal one.
            mTCVideoInfo.setCollected(Integer.parseInt(result));
            ivCollect.setImageResource("1".equals(result) ? R.mipmap.ic_video_pre : R.mipmap.ic_video_nor);
        });
    }

    private void toActionVideoUser() {
        if (spu.getUser() == null) {
            PageCtrl.start2LoginActivity(activity);
            return;
        }
        Intent intent = new Intent(activity, VideoUserActivity.class);
        // The bean is passed as JSON. The result comes back under REQ_USER_FOCUS and carries the
        // follow state to onActivityResult.
        intent.putExtra("video_user", GsonUtils.GsonString(mTCVideoInfo));
        startActivityForResult(intent, REQ_USER_FOCUS);
    }

    private void toActionVideoShare(int position) {
        // The video is paused before the dialog opens. The share content comes from the adapter
        // item at position, not from mTCVideoInfo.
        onPauseVideo();
        VideoBean videoBean = mAdapter.getItem(position);
        mComMonShareDialog = new ComMonShareDialog.Builder(mContext)
                .setTitle(videoBean.getTopic().getContent())
                .setText(videoBean.getWords())
                .setLink(videoBean.getShareUrl())
                .setImgUrl(videoBean.getPoster())
                .create();
        if (!mComMonShareDialog.isShowing()) {
            mComMonShareDialog.show();
        }
    }

    /**
     * Pauses only while playing, whereas onPause pauses unconditionally. Both show the play
     * overlay.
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
        if (ivPlay != null) {
            ivPlay.setVisibility(View.VISIBLE);
        }
        if (mTXVodPlayer != null) {
            mTXVodPlayer.pause();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mTXVodPlayer != null) {
            // The player is stopped and dropped when the fragment is destroyed, so a later
            // callback finds no player.
            mTXVodPlayer.stopPlay(true);
            mTXVodPlayer = null;
        }
    }

    /**
     * 获取视频数据接口
     *
     * @param isRefresh 是否是刷新
     */
    private void fetchData(boolean isRefresh) {
        // Builds the request for page pageNum. uid is added only for a logged-in user, and the
        // request is sent either way.
        Map<String, String> params = new HashMap<>();
        params.put("page", String.valueOf(pageNum));
        params.put("offset", String.valueOf(offset));
        params.put("focus", String.valueOf(1));
        if (spu.getUser() != null) {
            params.put("uid", spu.getUser().getUid());
        }
        Factory.provideHttpService()
                .getVideos(ParamUtils.getRequestParam(params))
                .onBackpressureBuffer()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> showVideoData(isRefresh, bean), e -> {
                    LogUtils.e(e.getMessage());
                    // A failed refresh is only logged. A failed load-more rolls back pageNum and
                    // marks the adapter's load-more as failed so it can be retried.
                    if (!isRefresh) {
                        pageNum--;
                        mAdapter.loadMoreFail();
                    }
                });
    }

    private void showVideoData(boolean isRefresh, VideoListBean bean) {
        // Code "209" shows a no-data toast and ends load-more, whether this was a refresh or a
        // load-more.
        if ("209".equals(bean.code)) {
            ToastUtil.toastShortMessage("暂无数据");
            mAdapter.loadMoreEnd(true);
        } else if ("200".equals(bean.code)) {
            if (isRefresh) {
                mAdapter.setNewData(bean.data.getLists());
                // Load-more is disabled when the first page does not fill the screen. The bean at
                // mCurrentPosition is cached; playVideo later re-reads it and guards against null.
                mAdapter.disableLoadMoreIfNotFullPage();
                mTCVideoInfo = mAdapter.getItem(mCurrentPosition);
            } else {
                // A load-more that returns a null or empty list ends paging; otherwise the items
                // are appended.
                if (bean.data.getLists() == null || bean.data.getLists().isEmpty()) {
                    mAdapter.loadMoreEnd(true);
                } else {
                    mAdapter.addData(bean.data.getLists());
                }
            }
        }
        // Runs after every response, including codes other than "200" and "209", so the load-more
        // footer leaves its loading state.
        mAdapter.loadMoreComplete();
    }

    /**
     * Looks up the video view of the child at index into the shared field, then stops and drops
     * the current player. The next playVideo takes a fresh one from the selected bean.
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
     * Takes the player held by the item bean, wires the page's controls and listener to it and
     * starts the item's video.
     */
    private void playVideo() {
        // The bean is re-read because mCurrentPosition was just updated by page selection.
        mTCVideoInfo = mAdapter.getItem(mCurrentPosition);
        if (mTCVideoInfo != null) {
            // A player that is still held is torn down with its video view before a new one is
            // taken.
            if (mTXVodPlayer != null) {
                mTXCloudVideoView.onDestroy();
                mTXVodPlayer.stopPlay(true);
                mTXVodPlayer = null;
            }
            // The player is taken from the bean's mTXVodPlayer field; this fragment does not
            // construct players itself.
            mTXVodPlayer = mTCVideoInfo.mTXVodPlayer;
            // Toggles pause and resume on the same player. The overlay shows when the video was
            // playing and is now paused, and hides otherwise.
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
            mLikeView.setOnLikeListener(() -> {
                // This listener only likes, when praised is -1, and leaves the bean's flag to the
                // server reply in doPraiseData. toFullScreenLike instead toggles the flag locally
                // first.
                if (mTCVideoInfo.getPraised() == -1) {
                    lottieAnim.setVisibility(View.VISIBLE);
                    lottieAnim.playAnimation();
                    ivLike.setTextColor(getResources().getColor(R.color.light_red));
                    praiseLike();
                }
            });
            // The listener is attached before startPlay, so the first-frame event reaches the
            // thumbnail fade.
            mTXVodPlayer.setVodListener(mITXVodPlayListener);
            mTXVodPlayer.startPlay(mTCVideoInfo.getVideo());
        }
    }

    private void initPageSelectPlayVideoView(int currentPosition) {
        mCurrentPosition = currentPosition;
        if (mRecyclerView != null) {
            // Child 0 is taken as the selected page's view, and all cached controls are looked up
            // there before playVideo uses them.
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

    private void toVideoComment(int position) {
        mCurrentPosition = position;
        // Opens the comment dialog for mTCVideoInfo's id, then widens it to the display width. The
        // width is set after show, when the window exists.
        final Dialog myDialog = new CommentDialogPaike().getdialog(activity, String.valueOf(mTCVideoInfo.getId()), "0");
        myDialog.show();
        WindowManager windowManager = activity.getWindowManager();
        Display display = windowManager.getDefaultDisplay();
        WindowManager.LayoutParams lp = myDialog.getWindow().getAttributes();
        lp.width = display.getWidth(); //设置宽度
        myDialog.getWindow().setAttributes(lp);
    }

    private void toFullScreenLike(int position) {
        mCurrentPosition = position;
        // Toggles the like locally between -1 and 1 with its animation and colour, then asks the
        // server. For example, a praised value of -1 becomes 1 with a red icon, and a reply with
        // flag 1 and nums 12 then sets the count text from 12.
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

    /**
     * 点赞
     */
    private void praiseLike() {
        Map<String, String> params = new HashMap<>();
        params.put("tid", String.valueOf(mTCVideoInfo.getId()));
        params.put("type", String.valueOf(3));
        if (spu.getUser() != null) {
            params.put("uid", spu.getUser().getUid());
        }
        Factory.provideHttpService()
                .videoPraiseEach(ParamUtils.getRequestParam(params))
                .onBackpressureBuffer()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> doPraiseData(bean), e -> LogUtils.e(e.getMessage()));
    }

    private void doPraiseData(VideoEachBean bean) {
        if ("200".equals(bean.code)) {
            // The server's flag and count overwrite the bean. Flag 1 colours the icon red and any
            // other value colours it white.
            mTCVideoInfo.setPraised(bean.data.getFlag());
            mTCVideoInfo.setPnums(bean.data.getNums());
            int colorRes = mTCVideoInfo.getPraised() == 1 ? R.color.light_red : R.color.white;
            tvLikeCount.setText(NumUtils.numberFilter(bean.data.getNums()));
            ivLike.setTextColor(ContextCompat.getColor(activity, colorRes));
        } else {
            ToastUtil.toastShortMessage("操作失败");
        }
    }

    /**
     * 关注
     */
    private void focusPerson(int position) {
        mCurrentPosition = position;
        if (spu.getUser() == null) {
            TUtils.toast("请先登录");
            PageCtrl.start2LoginActivity(activity);
            return;
        }
        if (String.valueOf(mTCVideoInfo.getUid()).equals(spu.getUser().getUid())) {
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("source", spu.getUser().getUid());
        params.put("target", String.valueOf(mTCVideoInfo.getUid()));
        params.put("type", String.valueOf(21));
        Factory.provideHttpService()
                .videoFocusEach(ParamUtils.getRequestParam(params))
                .onBackpressureBuffer()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> doFocusData(bean), e -> LogUtils.e(e.getMessage()));
    }

    private void doFocusData(VideoEachBean bean) {
        // bean.data is read only when the response code is "200". Flag 1 shows the
        // followed icon.
        if ("200".equals(bean.code)) {
            mTCVideoInfo.setFocused(bean.data.getFlag());
            ivFocus.setImageResource(mTCVideoInfo.getFocused() == 1 ? R.mipmap.ic_focus_pre : R.mipmap.ic_focus_nor);
        } else {
            ToastUtil.toastShortMessage("操作失败");
        }
    }

    /**
     * Request code for the profile screen; onActivityResult matches on it.
     */
    private static int REQ_USER_FOCUS = 3000;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only an OK result for REQ_USER_FOCUS is handled. isFocus defaults to -1 when absent and
        // is written to both the cached bean and the adapter item before the row is rebound.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == REQ_USER_FOCUS) {
                mTCVideoInfo.setFocused(data.getIntExtra("isFocus", -1));
                mAdapter.getItem(mCurrentPosition).setFocused(mTCVideoInfo.getFocused());
                mAdapter.notifyItemChanged(mCurrentPosition);
            }
        }
    }

    @Override
    public int setMyContentView() {
        // The feed uses the fragment_recommend layout.
        return R.layout.fragment_recommend;
    }
}
