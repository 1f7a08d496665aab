/*
 * Shows one channel's videos in a two-column staggered grid, paged from the server. newInstance
 * stores the channel id in the arguments; initView reads it and wires the refresh layout, grid,
 * adapter and listeners, and initData then requests a page through getData. Results reach
 * showVideoData on the main thread, which fills or extends the adapter and advances pageNum.
 * pageNum is shared by the pull-to-refresh and load-more paths, and a pull resets it to 1 so the
 * next result replaces the list.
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

public class OwnerTabFragment extends BaseFragment{

    /**
     * Argument key written by newInstance and read back by initView.
     */
    private static final String OWNER_TAB_CHANNEL = "tab_channel";

    RecyclerView mRecyclerView;
    SmartRefreshLayout mRefreshLayout;

    private StaggeredGridLayoutManager mLayoutManager;

    private SPUtil mSPUtil;
    private OwnerVideoListAdapter mAdapter;


    /**
     * The scroll listener reads index 1 of an array of this size, so it must stay at least 2.
     */
    private int SPAN_COUNT = 2;

    /**
     * Next page to request: it starts at 1 and rises by one after each "200" response, so the
     * first load sends page=1 and the next load-more sends page=2; offset goes out unchanged every
     * time.
     */
    private int pageNum = 1;
    private int offset = 20;

    /**
     * Load-more just requests the current pageNum, which the last success already advanced.
     */
    private BaseQuickAdapter.RequestLoadMoreListener mRequestLoadMoreListener = () -> initData();
    private OnRefreshListener mOnRefreshListener = refreshLayout -> {
        pageNum = 1;
        initData();
    };
    // Re-layout the staggered grid when scrolling stops near the top to avoid gaps
    private RecyclerView.OnScrollListener mOnScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            int[]firstPositions = new int[SPAN_COUNT];
            mLayoutManager.findFirstCompletelyVisibleItemPositions(firstPositions);
            // Acts only once scrolling stops with item 1 fully visible at the top of either
            // column.
            if (newState == RecyclerView.SCROLL_STATE_IDLE && (firstPositions[0] == 1 || firstPositions[1] == 1)) {
                mLayoutManager.invalidateSpanAssignments();
            }
        }
    };
    private int channelId;

    /**
     * The channel id is stored and later sent as tid.
     */
    public static OwnerTabFragment newInstance(int channelId) {
        OwnerTabFragment fragment = new OwnerTabFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(OWNER_TAB_CHANNEL, channelId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initView() {
        mSPUtil = SPUtil.getInstance();
        // Falls back to channel 0 when the argument is absent.
        channelId = getArguments().getInt(OWNER_TAB_CHANNEL, 0);
        // Paging comes from the adapter's load-more listener, so the refresh layout only handles
        // the pull-down.
        mRefreshLayout.setEnableLoadmore(false);
        mRefreshLayout.setRefreshHeader(new ClassHeader_other(activity));
        mRefreshLayout.setOnRefreshListener(mOnRefreshListener);

        mRecyclerView.setItemAnimator(null);
        mLayoutManager = new StaggeredGridLayoutManager(SPAN_COUNT, StaggeredGridLayoutManager.VERTICAL);
        mLayoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mAdapter = new OwnerVideoListAdapter(activity);
        mRecyclerView.setAdapter(mAdapter);

        mRecyclerView.addOnScrollListener(mOnScrollListener);
        mAdapter.setOnLoadMoreListener(mRequestLoadMoreListener, mRecyclerView);


        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            Intent intent = new Intent(activity, VideoPlayerActivity.class);
            // The player gets the channel id and the tapped adapter position.
            intent.putExtra("video_channel", channelId);
            intent.putExtra("video_position", position);
            startActivity(intent);
        });
    }

    @Override
    public void initData() {
        getData();
    }

    private void getData() {
        // No request is sent without a stored user, because that user's uid is part of every
        // query.
        if(mSPUtil.getUser() == null) {
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("tid", String.valueOf(channelId));
        map.put("uid", mSPUtil.getUser().getUid());
        map.put("page", String.valueOf(pageNum));
        map.put("offset", String.valueOf(offset));

        // The call runs on an io thread and delivers to the main thread, where views are touched;
        // on failure the spinner stops and load-more is marked failed.
        Factory.provideHttpService().getVideos(ParamUtils.getRequestParam(map))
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
                    LogUtils.e("throwable--" + throwable.getMessage());
                    mRefreshLayout.finishRefresh();
                    mAdapter.loadMoreFail();

                });
    }

    private void showVideoData(VideoListBean videoListBean) {

        mRefreshLayout.finishRefresh();
        // Codes other than "209" and "200" only stop the spinner, leaving pageNum and the list as
        // they were.
        if ("209".equals(videoListBean.code)) {
            mAdapter.loadMoreEnd(true);
        } else if ("200".equals(videoListBean.code)) {
            if (pageNum == 1) {
                mAdapter.setNewData(videoListBean.data.getLists());
                // After the first page, load-more is turned off if the items do not fill the
                // screen.
                mAdapter.disableLoadMoreIfNotFullPage();
            } else {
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
        return R.layout.fragment_owner_tab;
    }
}
