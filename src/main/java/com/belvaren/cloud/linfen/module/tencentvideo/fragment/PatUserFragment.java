/*
 * Shows one user's videos, chosen by the uid given to newInstance, in a two-column staggered grid
 * paged from the server. initView reads the uid and wires the refresh layout, grid, adapter and
 * listeners. initData builds the request from uid, pageNum and offset, and showVideoData applies
 * the result on the main thread. Both paths share pageNum: pull-to-refresh resets it to 1, and
 * each "200" result advances it so that load-more asks for the following page. Unlike the channel
 * tab, sending a request needs no stored user.
 */
package com.belvaren.cloud.linfen.module.tencentvideo.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.belvaren.cloud.linfen.R;
import com.belvaren.cloud.linfen.app.BaseFragment;
import com.belvaren.cloud.linfen.custorm.smartrefreshalayout.ClassHeader_other;
import com.belvaren.cloud.linfen.module.tencentvideo.VideoPlayerActivity;
import com.belvaren.cloud.linfen.module.tencentvideo.adapter.OwnerVideoListAdapter;
import com.belvaren.cloud.linfen.module.tencentvideo.bean.VideoListBean;
import com.belvaren.cloud.linfen.net.Factory;
import com.belvaren.cloud.linfen.utils.LogUtils;
import com.belvaren.cloud.linfen.utils.ParamUtils;
import com.belvaren.cloud.linfen.utils.SPUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.HashMap;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class PatUserFragment extends BaseFragment{

    RecyclerView mRecyclerView;
    SmartRefreshLayout mRefreshLayout;

    private StaggeredGridLayoutManager mLayoutManager;
    private SPUtil mSPUtil;
    private OwnerVideoListAdapter mAdapter;

    private int pageNum = 1;
    private int offset = 20;

    /**
     * Target user id from the arguments; it is also passed to the player on item click.
     */
    private int uid;
    private final int SPAN_COUNT = 2;

    /**
     * The uid is stored under "user_id".
     */
    public static PatUserFragment newInstance(int uid) {
        // initView reads the argument back under this same key.
        Bundle bundle = new Bundle();
        bundle.putInt("user_id", uid);
        PatUserFragment fragment = new PatUserFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initView() {
        mSPUtil = SPUtil.getInstance();
        // Bundle.getInt returns 0 when the key is absent.
        uid = getArguments().getInt("user_id");
        mRefreshLayout.setEnableLoadmore(false);
        mRefreshLayout.setRefreshHeader(new ClassHeader_other(activity));
        mRefreshLayout.setOnRefreshListener(mOnRefreshListener);

        mRecyclerView.setItemAnimator(null);
        mLayoutManager = new StaggeredGridLayoutManager(SPAN_COUNT, StaggeredGridLayoutManager.VERTICAL);
        mLayoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mAdapter = new OwnerVideoListAdapter(activity);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            Intent intent = new Intent(activity, VideoPlayerActivity.class);
            // The player receives the user id and the tapped adapter position.
            intent.putExtra("video_uid", uid);
            intent.putExtra("video_position", position);
            startActivity(intent);
        });
        mAdapter.setOnLoadMoreListener(mRequestLoadMoreListener, mRecyclerView);
        mRecyclerView.addOnScrollListener(mOnScrollListener);
    }

    @Override
    public void initData() {

        // Example: a fresh fragment sends page=1 and offset=20; after a "200" result pageNum is 2,
        // so the next load-more sends page=2.
        Map<String, String> map = new HashMap<>();
        map.put("uid", String.valueOf(uid));
        map.put("page", String.valueOf(pageNum));
        map.put("offset", String.valueOf(offset));
        Factory.provideHttpService().getVideoMine(ParamUtils.getRequestParam(map))
                .onBackpressureBuffer()
                .subscribeOn(Schedulers.io())
                .filter(new Func1<VideoListBean, Boolean>() {
                    @Override
                    public Boolean call(VideoListBean videoListBean) {
                        return true;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<VideoListBean>() {//订阅,接收事件
                    @Override
                    public void call(VideoListBean videoListBean) {
                        showVideoData(videoListBean);

                    }
                }, throwable -> {
                    // On failure the spinner stops, but load-more is marked failed only past the
                    // first page, so a failed initial load leaves the adapter as it was.
                    LogUtils.e("throwable--" + throwable.getMessage());
                    mRefreshLayout.finishRefresh();
                    if (pageNum > 1) {
                        mAdapter.loadMoreFail();
                    }

                });
    }

    private void showVideoData(VideoListBean videoListBean) {

        mRefreshLayout.finishRefresh();

        // Any code besides "209" and "200" leaves pageNum and the list unchanged.
        if ("209".equals(videoListBean.code)) {
            mAdapter.loadMoreEnd(true);
        } else if ("200".equals(videoListBean.code)) {
            if (pageNum == 1) {
                mAdapter.setNewData(videoListBean.data.getLists());
                mAdapter.disableLoadMoreIfNotFullPage();
            } else {
                // A later page with no list ends load-more, yet loadMoreComplete below still runs
                // and pageNum still advances.
                if(videoListBean.data.getLists() != null)
                    mAdapter.addData(videoListBean.data.getLists());
                else mAdapter.loadMoreEnd(true);
            }
            mAdapter.loadMoreComplete();
            pageNum++;
        }
    }

    @Override
    public int setMyContentView() {
        return R.layout.fragment_patuser;
    }

    /**
     * These field initializers run at construction, before initView registers them, so the method
     * reference is already bound to this fragment.
     */
    private BaseQuickAdapter.RequestLoadMoreListener mRequestLoadMoreListener = this::initData;
    private OnRefreshListener mOnRefreshListener = refreshLayout -> {
        pageNum = 1;
        initData();
    };



    // Re-layout the staggered grid when scrolling stops near the top to avoid gaps
    private RecyclerView.OnScrollListener mOnScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            // Passes scroll deltas to the base listener and adds nothing.
            super.onScrolled(recyclerView, dx, dy);
        }

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            int[]firstPositions = new int[SPAN_COUNT];
            mLayoutManager.findFirstCompletelyVisibleItemPositions(firstPositions);
            // SPAN_COUNT is final at 2, so both indices exist; the check fires only when scrolling
            // stops with item 1 fully visible at the top of a column.
            if (newState == RecyclerView.SCROLL_STATE_IDLE && (firstPositions[0] == 1 || firstPositions[1] == 1)) {
                mLayoutManager.invalidateSpanAssignments();
            }
        }
    };
}
