/*
 * Shows a vertically paged feed of short videos, fetched page by page from the video service, and
 * plays the page on screen with a Tencent VOD player. The layout manager's page-slide callbacks
 * drive playback: a release stops the current player, and a selection looks up the views of the
 * shown page and starts the selected item's player. The fields mTCVideoInfo, mCurrentPosition and
 * the cached item views hold the current page, and the like, follow, collect, comment, share and
 * profile actions read them. Server replies to like and follow requests update that bean and its
 * icons on the main thread.
 */
package com.belvaren.cloud.linfen.module.tencentvideo;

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
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.belvaren.cloud.linfen.R;
import com.belvaren.cloud.linfen.app.ToolBarActivity_canback;
import com.belvaren.cloud.linfen.module.jhxt.JHXTStatusUtils;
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

import butterknife.BindView;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class VideoPaikeActivity extends ToolBarActivity_canback {

    @BindView(R.id.ivPlay)
    ImageView ivPlay;
    @BindView(R.id.ivGoback)
    ImageView ivGoback;


    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;

    /**
     * Child view of the page being handled; reassigned by both releaseVideo and
     * initPageSelectPlayVideoView.
     */
    private View itemView;
    /**
     * Player of the current page; playVideo takes it from the selected VideoBean rather than
     * creating one here.
     */
    private TXVodPlayer mTXVodPlayer;
    private TXCloudVideoView mTXCloudVideoView;
    private VideoLayoutManager mVideoLayoutManager;
    /**
     * One-based page counter sent as "page"; offset is the page size sent as "offset", so page 3
     * asks for items 41 to 60.
     */
    private int pageNum = 1;
    private int offset = 20;
    private TCUGCVideoListAdapter mAdapter;
    private IconFontTextView ivLike;

    private ImageView ivThumb;
    private ImageView ivFocus;

    private LikeView mLikeView;
    private ImageView ivCollect;

    private LottieAnimationView lottieAnim;
    private AppCompatTextView tvLikeCount;

    /**
     * Bean of the page being played, set in playVideo; it stays null until the first page is
     * selected, which is why many handlers return early on null.
     */
    private VideoBean mTCVideoInfo;
    /**
     * Adapter index of the current page, seeded from the VIDEO_POSITION extra and updated by every
     * click and selection.
     */
    private int mCurrentPosition = 0;
    private int mChannelId = -1;
    private int mUserID = -1;
    private ComMonShareDialog mComMonShareDialog;

    /**
     * True until the first fetch result arrives, so the initial scroll and listener setup run
     * once.
     */
    private boolean initPosition = true;

    /**
     * Adapter asks for the next page when the list is scrolled near its end.
     */
    private BaseQuickAdapter.RequestLoadMoreListener mRequestLoadMoreListener =
            () -> onLoadMoreData();

    private OnPageSlideListener mOnPageSlideListener = new OnPageSlideListener() {

        @Override
        public void onPageDragging() {
            ivPlay.setVisibility(View.GONE);
        }

        @Override
        public void onPageRelease(boolean isNext, int position) {
            // Passes child index 0 when moving forward and 1 when moving back, choosing which
            // attached child releaseVideo reads its video view from.
            releaseVideo(isNext ? 0 : 1);
        }

        @Override
        public void onPageSelected(int position, boolean isBottom) {
            initPageSelectPlayVideoView(position);
        }
    };

    private ITXVodPlayListener mITXVodPlayListener = new ITXVodPlayListener() {
        @Override
        public void onPlayEvent(TXVodPlayer player, int event, Bundle bundle) {
            // Fades the cover out over 200 ms once frames start arriving, so the video shows
            // instead of the poster.
            if (event == TXLiveConstants.PLAY_EVT_RCV_FIRST_I_FRAME || event == TXLiveConstants.PLAY_EVT_PLAY_BEGIN) {
                // 隐藏视频封面
                ivThumb.animate().alpha(0).setDuration(200).start();
            } else if (event == TXLiveConstants.PLAY_EVT_PLAY_END || event == TXLiveConstants.PLAY_EVT_VOD_PLAY_PREPARED) {
                // 视频播放完毕重复播放当前视频
                if (mTXVodPlayer != null) {
                    mTXVodPlayer.resume();
                }
            }
        }

        @Override
        public void onNetStatus(TXVodPlayer player, Bundle bundle) {

        }
    };
    /**
     * Controller callbacks from the adapter reach the same follow, like and comment handlers as
     * the activity's own clicks.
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
    public void initView() {
        mImmersionBar.statusBarDarkFont(true).init();
        ivGoback.setOnClickListener(v -> onBackPressed());
        // Defaults to 0 when the caller passes no starting index.
        mCurrentPosition = getIntent().getIntExtra(VIDEO_POSITION, mCurrentPosition);

        mRecyclerView.setLayoutManager(mVideoLayoutManager = new VideoLayoutManager(mContext));
        mRecyclerView.setAdapter(mAdapter = new TCUGCVideoListAdapter(mContext));
        // The empty view is attached to the recycler's parent so it can replace the list when
        // there is no data.
        mAdapter.setEmptyView(R.layout.view_empty_video, (ViewGroup) mRecyclerView.getParent());
        mAdapter.setOnLoadMoreListener(mRequestLoadMoreListener, mRecyclerView);
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            toVideoItemChildClick(view, position);
        });
        mAdapter.setOnVideoControllerListener(mOnVideoControllerListener);

        ivPlay.setOnClickListener(v -> {
            ivPlay.setVisibility(View.GONE);

            // Does nothing before any page has been selected, because the player and video view
            // are still null then.
            if (mTXCloudVideoView != null && mTXVodPlayer != null) {
                mTXCloudVideoView.onResume();
                mTXVodPlayer.resume();
            }
        });

        reqVideoOption = new RequestOptions().placeholder(R.mipmap.ic_169_ver);
        // Keeps the screen on while this activity's window is shown.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Override
    public void initData() {
        onRefreshData();
    }

    @Override
    protected void onPause() {
        // Pauses playback and reloads the poster before the system pause runs.
        onPauseVideo();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Pauses first, then stops the player and destroys the video view.
        pauseVideo();
        // Nulling the field makes the play button and the other handlers skip the player after
        // teardown.
        if (mTXVodPlayer != null) {
            mTXVodPlayer.stopPlay(true);
            mTXVodPlayer = null;
        }
        if (mTXCloudVideoView != null) {
            mTXCloudVideoView.onDestroy();
        }
        super.onDestroy();
    }

    private void onRefreshData() {
        // A refresh always restarts from the first page.
        pageNum = 1;
        fetchTypeData(true);
    }

    private void onLoadMoreData() {
        // Incremented before the request; the error handler in fetchTypeData rolls it back on
        // failure.
        pageNum++;
        fetchTypeData(false);
    }

    private void toVideoItemChildClick(View view, int position) {
        // Recorded first because the handlers below read mCurrentPosition.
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
        // Collecting requires a logged-in user; otherwise a toast is shown and the login screen
        // opened.
        if (spu.getUser() == null) {
            TUtils.toast("请先登录");
            PageCtrl.start2LoginActivity(activity);
            return;
        }
        // Returns without a request when the current video belongs to the logged-in user,
        // comparing both ids as strings.
        if (String.valueOf(mTCVideoInfo.getUid()).equals(spu.getUser().getUid())) {
            return;
        }

        // The callback's type string becomes the collected flag; "1" selects the filled collect
        // icon, any other value the empty one.
        JHXTStatusUtils.addCollect_JHXT(String.valueOf(mTCVideoInfo.getId()), "3", type -> {
            mTCVideoInfo.setCollected(Integer.parseInt(type));
            ivCollect.setImageResource("1".equals(type) ? R.mipmap.ic_video_pre : R.mipmap.ic_video_nor);
        });
    }

    private void toActionVideoUser() {
        if (mTCVideoInfo == null) {
            return;
        }
        if (spu.getUser() == null) {
            PageCtrl.start2LoginActivity(activity);
            return;
        }
        Intent mIntent = new Intent(activity, VideoUserActivity.class);
        // Sends the whole bean as JSON; the follow state comes back through onActivityResult under
        // REQ_USER_FOCUS.
        mIntent.putExtra("video_user", GsonUtils.GsonString(mTCVideoInfo));
        startActivityForResult(mIntent, REQ_USER_FOCUS);
    }

    /**
     * Returns before touching the views when no page has been selected, and shows the play overlay
     * even if the player was already paused.
     */
    private void pauseVideo() {
        if (mTCVideoInfo == null) {
            return;
        }

        if (ivPlay != null) {
            ivPlay.setVisibility(View.VISIBLE);
        }

        if (mTXVodPlayer != null && mTXVodPlayer.isPlaying()) {
            mTXVodPlayer.pause();
        }
    }

    public void onPauseVideo() {
        pauseVideo();
        if (ivThumb != null) {
            // Reloads the poster into the cover view, with the vertical placeholder from initView.
            Glide.with(ivThumb).load(mTCVideoInfo.getPoster()).apply(reqVideoOption).into(ivThumb);
        }
    }

    private void toActionVideoShare(int position) {
        // Pauses first so the video does not keep playing under the dialog; the shared item comes
        // from the adapter at the given position.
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

    private void focusPerson(int position) {
        mCurrentPosition = position;

        // Login is checked before the bean, so a logged-out user is sent to login even before any
        // page is selected.
        if (spu.getUser() == null) {
            TUtils.toast("请先登录");
            PageCtrl.start2LoginActivity(activity);
            return;
        }

        if (mTCVideoInfo == null) {
            return;
        }
        if (String.valueOf(mTCVideoInfo.getUid()).equals(spu.getUser().getUid())) {
            return;
        }

        // source is the logged-in user, target the author of the current video, and type is 21.
        Map<String, String> map = new HashMap<>();
        map.put("source", spu.getUser().getUid());
        map.put("target", String.valueOf(mTCVideoInfo.getUid()));
        map.put("type", String.valueOf(21));
        if (spu.getUser() != null) {
            map.put("uid", spu.getUser().getUid());
        }

        // The request runs on the IO scheduler and results come back on the main thread; failures
        // are only logged.
        Factory.provideHttpService().videoFocusEach(ParamUtils.getRequestParam(map))
                .onBackpressureBuffer()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(videoEachBean -> doFocusData(videoEachBean),
                        throwable -> LogUtils.e(throwable.getMessage()));
    }

    private void doFocusData(VideoEachBean videoEachBean) {
        if (mTCVideoInfo == null) {
            return;
        }
        // Only code "200" counts as success; anything else shows a failure toast and leaves the
        // bean unchanged.
        if (!"200".equals(videoEachBean.code)) {
            ToastUtil.toastShortMessage("操作失败");
            return;
        }
        // The server's flag replaces the local follow state; 1 selects the followed icon.
        mTCVideoInfo.setFocused(videoEachBean.data.getFlag());
        ivFocus.setImageResource(mTCVideoInfo.getFocused() == 1 ?
                R.mipmap.ic_focus_pre : R.mipmap.ic_focus_nor);
    }

    private RequestOptions reqVideoOption;
    /**
     * Request code under which the profile screen's result is matched in onActivityResult.
     */
    private static int REQ_USER_FOCUS = 3000;

    private void fetchTypeData(boolean refresh) {
        Map<String, String> map = new HashMap<>();
        map.put("page", String.valueOf(pageNum));
        map.put("offset", String.valueOf(offset));
        // stick is always sent as "1" along with the page and size.
        map.put("stick", "1");
        Factory.provideHttpService().getVideos(ParamUtils.getRequestParam(map))
                .onBackpressureBuffer()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(videoListBean -> showFetchVideoData(refresh, videoListBean),
                        throwable -> {
                            LogUtils.e("throwable--" + throwable.getMessage());
                            // Only load-more failures roll back the counter, so a failed page 3
                            // sets pageNum back to 2 and the next load more asks for page 3 again.
                            if (!refresh) {
                                pageNum--;
                                mAdapter.loadMoreFail();
                            }
                        });
    }

    private void showFetchVideoData(boolean refresh, VideoListBean videoListBean) {
        // Code "209" is handled as no data: a toast is shown and load more is ended.
        if ("209".equals(videoListBean.code)) {
            ToastUtil.toastShortMessage("暂无数据");
            mAdapter.loadMoreEnd(true);
        } else if ("200".equals(videoListBean.code)) {
            if (refresh) {
                mAdapter.setNewData(videoListBean.data.getLists());
                // Turns load more off when the first page does not fill the screen.
                mAdapter.disableLoadMoreIfNotFullPage();
            } else {
                // A null or empty later page ends load more instead of adding rows.
                if (videoListBean.data.getLists() != null && !videoListBean.data.getLists().isEmpty()) {
                    mAdapter.addData(videoListBean.data.getLists());
                } else {
                    mAdapter.loadMoreEnd(true);
                }
            }
        }
        // Runs for every reply code, including ones not handled above.
        mAdapter.loadMoreComplete();

        // On the first reply only, scrolls to the starting index and then attaches the slide
        // listener, so selection callbacks and playback begin after data exists.
        if (initPosition) {
            initPosition = false;
            mRecyclerView.scrollToPosition(mCurrentPosition);
            mVideoLayoutManager.setOnPageSlideListener(mOnPageSlideListener);
            ivPlay.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Same handling as showFetchVideoData, step for step.
     */
    private void showVideoData(boolean refresh, VideoListBean videoListBean) {
        if ("209".equals(videoListBean.code)) {
            ToastUtil.toastShortMessage("暂无数据");
            mAdapter.loadMoreEnd(true);
        } else if ("200".equals(videoListBean.code)) {
            if (refresh) {
                mAdapter.setNewData(videoListBean.data.getLists());
                mAdapter.disableLoadMoreIfNotFullPage();
            } else {
                if (videoListBean.data.getLists() != null && !videoListBean.data.getLists().isEmpty()) {
                    mAdapter.addData(videoListBean.data.getLists());
                } else {
                    mAdapter.loadMoreEnd(true);
                }
            }
        }
        mAdapter.loadMoreComplete();

        if (initPosition) {
            initPosition = false;
            mRecyclerView.scrollToPosition(mCurrentPosition);
            mVideoLayoutManager.setOnPageSlideListener(mOnPageSlideListener);
            ivPlay.setVisibility(View.VISIBLE);
        }
    }

    private void releaseVideo(int index) {
        // Reads the outgoing child's video view into mTCVideoInfo's view field, then stops and
        // drops the player and hides the overlay.
        itemView = mRecyclerView.getChildAt(index);
        mTXCloudVideoView = itemView.findViewById(R.id.txCloudVideoView);
        if (mTXVodPlayer != null) {
            mTXVodPlayer.stopPlay(true);
            mTXVodPlayer = null;
        }
        ivPlay.setVisibility(View.GONE);
    }

    private void playVideo() {
        // The bean at mCurrentPosition becomes the current video; nothing is played when the
        // adapter returns null for it.
        mTCVideoInfo = mAdapter.getItem(mCurrentPosition);
        if (mTCVideoInfo != null) {
            if (mTXVodPlayer != null) {
                // Any player still held is stopped and its video view destroyed before the bean's
                // own player is adopted.
                mTXCloudVideoView.onDestroy();
                mTXVodPlayer.stopPlay(true);
                mTXVodPlayer = null;
            }
            mTXVodPlayer = mTCVideoInfo.mTXVodPlayer;
            // Toggles the player and its view between paused and playing; the overlay shows
            // exactly when playback was just paused.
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
                // Only likes a video not yet liked (praised is -1), so this listener never removes
                // a like.
                if (mTCVideoInfo != null && mTCVideoInfo.getPraised() == -1) {
                    lottieAnim.setVisibility(View.VISIBLE);
                    lottieAnim.playAnimation();
                    ivLike.setTextColor(getResources().getColor(R.color.light_red));
                    praiseLike();
                }
            });

            mTXVodPlayer.setVodListener(mITXVodPlayListener);
            // Starts playback of the bean's video address; the listener above handles cover fading
            // and resuming.
            mTXVodPlayer.startPlay(mTCVideoInfo.getVideo());
        }
    }

    private void initPageSelectPlayVideoView(int position) {
        mCurrentPosition = position;
        if (mRecyclerView != null) {
            // Child 0 is used as the selected page's view once the layout manager has settled on
            // it.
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
        CommentDialogPaike dialogPaike = new CommentDialogPaike();
        // Opens comments for the current bean's id, with "0" as the second argument.
        Dialog bottomDialog = dialogPaike.getdialog(activity, String.valueOf(mTCVideoInfo.getId()), "0");
        bottomDialog.show();
        Display display = activity.getWindowManager().getDefaultDisplay();
        Window window = bottomDialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // Widens the dialog window to the full display width.
        params.width = display.getWidth();
        window.setAttributes(params);
    }

    private void toFullScreenLike(int position) {
        if (mTCVideoInfo == null) {
            return;
        }
        mCurrentPosition = position;
        // Toggles the like locally before the request: -1 becomes 1 with the animation and red
        // icon, anything else becomes -1 with white; doPraiseData then applies the server's
        // answer.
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

        if (mTCVideoInfo == null) {
            return;
        }
        Map<String, String> map = new HashMap<>();
        // tid is the video id and type is 3; uid is added only when logged in, so liking does not
        // require login here.
        map.put("tid", String.valueOf(mTCVideoInfo.getId()));
        map.put("type", String.valueOf(3));
        if (spu.getUser() != null) {
            map.put("uid", spu.getUser().getUid());
        }
        Factory.provideHttpService().videoPraiseEach(ParamUtils.getRequestParam(map))
                .onBackpressureBuffer()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(videoEachBean -> doPraiseData(videoEachBean),
                        throwable -> LogUtils.e(throwable.getMessage()));
    }

    private void doPraiseData(VideoEachBean videoEachBean) {
        if (mTCVideoInfo == null) {
            return;
        }
        if (!"200".equals(videoEachBean.code)) {
            ToastUtil.toastShortMessage("操作失败");
            return;
        }
        // The server's flag and count replace the local values, and the count is shown through
        // NumUtils.numberFilter.
        mTCVideoInfo.setPraised(videoEachBean.data.getFlag());
        mTCVideoInfo.setPnums(videoEachBean.data.getNums());

        int colorId = mTCVideoInfo.getPraised() == 1 ? R.color.light_red : R.color.white;

        tvLikeCount.setText(NumUtils.numberFilter(videoEachBean.data.getNums()));
        ivLike.setTextColor(ContextCompat.getColor(activity, colorId));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Copies the isFocus result, -1 when absent, into both the current bean and the adapter
        // item at mCurrentPosition, then rebinds that row.
        if (resultCode == Activity.RESULT_OK && requestCode == REQ_USER_FOCUS) {
            if (mTCVideoInfo != null) {
                mTCVideoInfo.setFocused(data.getIntExtra("isFocus", -1));
                mAdapter.getItem(mCurrentPosition).setFocused(mTCVideoInfo.getFocused());
                mAdapter.notifyItemChanged(mCurrentPosition);
            }
        }
    }

    /**
     * Intent extra key for the starting page index read in initView.
     */
    public static final String VIDEO_POSITION = "video_position";

    @Override
    public int setMyContentView() {
        return R.layout.activity_video_player;
    }
}
