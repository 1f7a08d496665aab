/*
 * Shows the user's collected videos in a pull-to-refresh list that loads 15 items per page. The
 * first load and pull-to-refresh reset the page to 1 and replace the list. The adapter's load-more
 * callback moves to the next page and appends to the list. Both paths call loadVideoData, whose
 * result or error is handled on the main thread. pageNum is the only paging state, and refresh,
 * load-more and the error handler all read or change it. Tapping an item opens a video player, and
 * tapping a child view opens the video's user page; both go to login first when no user is stored.
 */
package com.belvaren.cloud.linfen.module.mine;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.belvaren.cloud.linfen.R;
import com.belvaren.cloud.linfen.app.BaseFragment;
import com.belvaren.cloud.linfen.custorm.smartrefreshalayout.CircleHeader_yong;
import com.belvaren.cloud.linfen.module.news.adapter.MineCollectVideoAdapter;
import com.belvaren.cloud.linfen.module.tencentvideo.VideoPaikeActivity;
import com.belvaren.cloud.linfen.module.tencentvideo.VideoUserActivity;
import com.belvaren.cloud.linfen.module.tencentvideo.bean.VideoBean;
import com.belvaren.cloud.linfen.module.tencentvideo.bean.VideoListBean;
import com.belvaren.cloud.linfen.net.Factory;
import com.belvaren.cloud.linfen.utils.GsonUtils;
import com.belvaren.cloud.linfen.utils.LogUtils;
import com.belvaren.cloud.linfen.utils.PageCtrl;
import com.belvaren.cloud.linfen.utils.ParamUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.HashMap;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MineCollectVideoFragment extends BaseFragment {

    /**
     * Set by the generated binding class before initView runs, because initView uses both views
     * directly.
     */
    SmartRefreshLayout swipeNewsId;
    RecyclerView recyclerNewslistId;

    private MineCollectVideoAdapter mAdapter;

    public static MineCollectVideoFragment getInstance() {
        return new MineCollectVideoFragment();
    }

    /**
     * Page number for the next request. Refresh sets it to 1, load-more increments it before
     * requesting, and a failed load-more steps it back.
     */
    private int pageNum = 1;

    private BaseQuickAdapter.RequestLoadMoreListener mLoadMoreListener = () -> onLoadMoreData();

    @Override
    public void initView() {
        final CircleHeader_yong circleHeader = new CircleHeader_yong(activity);
        int headerBackgroundResId = R.color.color_circle_headerbg;
        circleHeader.setBackgroundColor(getResources().getColor(headerBackgroundResId));
        swipeNewsId.setRefreshHeader(circleHeader);
        swipeNewsId.setOnRefreshListener(refreshlayout ->
                onRefreshData());
        // The adapter is created here, so initView must run before initData, because onRefreshData
        // calls mAdapter.
        recyclerNewslistId.setAdapter(mAdapter = new MineCollectVideoAdapter());
        mAdapter.setOnLoadMoreListener(mLoadMoreListener, recyclerNewslistId);
        mAdapter.setOnItemChildClickListener((adapter, view, position) ->
                toActionVideoUser(mAdapter.getItem(position)));
        // Only the tapped position is sent to the player as "video_position"; the item itself is
        // not passed.
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (spu.getUser() == null) {
                PageCtrl.start2LoginActivity(activity);
            } else {
                Intent intent = new Intent(activity, VideoPaikeActivity.class);
                intent.putExtra("video_position", position);
                activity.startActivity(intent);
            }
        });
    }

    private void toActionVideoUser(VideoBean video) {
        if (spu.getUser() == null) {
            PageCtrl.start2LoginActivity(activity);
        } else {
            Intent intent = new Intent(activity, VideoUserActivity.class);
            intent.putExtra("video_user", GsonUtils.GsonString(video));
            // The activity starts this screen, not the fragment, so the result goes to the hosting
            // activity's onActivityResult with request code 3000.
            activity.startActivityForResult(intent, 3000);
        }
    }

    @Override
    public void initData() {
        onRefreshData();
    }

    private void onRefreshData() {
        pageNum = 1;
        // Load-more is switched back on because an earlier end-of-list response or empty page
        // switched it off. Without this, paging would stay off after a refresh.
        mAdapter.setEnableLoadMore(true);
        loadVideoData(true);
    }

    private void onLoadMoreData() {
        pageNum += 1;
        loadVideoData(false);
    }

    /**
     * isRefresh true replaces the list (refresh); false appends to it (load-more).
     */
    private void loadVideoData(final boolean isRefresh) {
        Map<String, String> params = new HashMap<>();
        params.put("page", String.valueOf(pageNum));
        // The page size is fixed at 15.
        params.put("pagesize", String.valueOf(15));

        params.put("type", String.valueOf(3));

        // The uid is sent only when a user is stored; otherwise the request goes out without one.
        if (spu.getUser() != null) {
            params.put("uid", spu.getUser().getUid());
        }
        Factory.provideHttpService().mineCollectVideo(ParamUtils.getRequestParam(params))
                .onBackpressureBuffer()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        videoListBean -> showVideoData(isRefresh, videoListBean),
                        throwable -> {
                            LogUtils.e(throwable.getMessage());
                            swipeNewsId.finishRefresh();
                            // Only a failed load-more is rolled back. For example, after two
                            // load-mores pageNum is 3; if the request for page 4 fails, it drops
                            // back to 3, so the next scroll asks for page 4 again. A failed
                            // refresh leaves the list as it was.
                            if (!isRefresh) {
                                pageNum -= 1;
                                mAdapter.loadMoreFail();
                            }
                        }
                );
    }

    private void showVideoData(boolean isRefresh, VideoListBean videoListBean) {
        swipeNewsId.finishRefresh();
        // Response code "209" ends paging for both refresh and load-more and leaves the current
        // items unchanged.
        if ("209".equals(videoListBean.code)) {
            mAdapter.loadMoreEnd(true);
            mAdapter.setEnableLoadMore(false);
        } else {
            if (isRefresh) {
                // A refresh replaces the list with this page's items, even when the page is empty.
                mAdapter.setNewData(videoListBean.data.getLists());
            } else {
                // A null or empty page during load-more ends paging instead of appending nothing.
                if (videoListBean.data.getLists() != null && !videoListBean.data.getLists().isEmpty()) {
                    mAdapter.addData(videoListBean.data.getLists());
                } else {
                    mAdapter.loadMoreEnd(true);
                    mAdapter.setEnableLoadMore(false);
                }
            }
        }
        // Runs after every successful response, including after the end-of-list calls above.
        mAdapter.loadMoreComplete();
    }

    @Override
    public int setMyContentView() {
        return R.layout.fragment_mine_collect_video;
    }

}
