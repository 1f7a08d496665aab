/*
 * Shows the user's saved pictures in a two-column staggered grid, paged 15 at a time from the
 * mineCollect endpoint with type 4. The refresh listener and the adapter's load-more callback
 * share page and both call loadPics. Its subscriber drops late responses after the activity
 * finishes, rolls back the page when a load-more fails, and hands results to showNewPicturesData.
 * A scroll listener recomputes column spans near the top, and tapping an item's root opens
 * ShaizaoDetailActivity.
 */
package com.belvaren.cloud.linfen.module.mine;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.belvaren.cloud.linfen.R;
import com.belvaren.cloud.linfen.app.BaseFragment;
import com.belvaren.cloud.linfen.custorm.smartrefreshalayout.ClassHeader_other;
import com.belvaren.cloud.linfen.module.faxian.ShaizaoDetailActivity;
import com.belvaren.cloud.linfen.module.faxian.adapter.NShowPictureAdapter;
import com.belvaren.cloud.linfen.module.faxian.bean.FeaturedPicBean;
import com.belvaren.cloud.linfen.net.Factory;
import com.belvaren.cloud.linfen.utils.LogUtils;
import com.belvaren.cloud.linfen.utils.ParamUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.HashMap;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MineCollectPicFragment extends BaseFragment {

    RecyclerView mRecyclerView;
    SmartRefreshLayout mRefreshLayout;
    private NShowPictureAdapter mAdapter;
    private StaggeredGridLayoutManager mGridLayoutManager;
    private boolean mFlagRefresh = true;
    private int page = 1;
    private int pageSize = 15;
    private int uid;

    /**
     * The uid argument is required, because initView calls getArguments() with no null check. A
     * fragment built without this factory would fail there.
     */
    public static MineCollectPicFragment getInstance() {
        Bundle bundle = new Bundle();
        bundle.putInt("uid", 3);
        MineCollectPicFragment fragment = new MineCollectPicFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int setMyContentView() {
        return R.layout.fragment_mine_collect_pics;
    }


    @Override
    public void initView() {
        uid = getArguments().getInt("uid", 0);
        mRefreshLayout.setRefreshHeader(new ClassHeader_other(activity));
        mRefreshLayout.setOnRefreshListener(mOnRefreshListener);
        // With no item animator, rows are added and changed without animation.
        mRecyclerView.setItemAnimator(null);
        // The layout manager is also stored in a field, because the scroll listener queries it.
        mRecyclerView.setLayoutManager(mGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        mRecyclerView.addOnScrollListener(mOnScrollListener);
        mRecyclerView.setAdapter(mAdapter = new NShowPictureAdapter());
        mAdapter.setOnLoadMoreListener(mLoadMoreListener, mRecyclerView);
        mAdapter.setOnItemChildClickListener(monItemChildClickListener);
    }

    @Override
    public void initData() {
        loadPics(true);
    }

    /**
     * Pull-to-refresh goes back to page 1 and re-enables load-more, which an end-of-data response
     * may have turned off.
     */
    private OnRefreshListener mOnRefreshListener = refreshLayout -> {
        page = 1;
        mAdapter.setEnableLoadMore(true);
        loadPics(true);
    };

    /**
     * The page is incremented before loading. The error path decrements it when this load fails.
     */
    private BaseQuickAdapter.RequestLoadMoreListener mLoadMoreListener = () -> {
        page++;
        loadPics(false);
    };

    /**
     * findFirstCompletelyVisibleItemPositions fills one slot per column (two here). When scrolling
     * stops and either column's first fully visible item is position 1, span assignments are reset
     * so the manager lays the items out across the columns again.
     */
    private RecyclerView.OnScrollListener mOnScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            int[] firstVisibleItemPositions = new int[2];
            mGridLayoutManager.findFirstCompletelyVisibleItemPositions(firstVisibleItemPositions);
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                if (firstVisibleItemPositions[0] == 1 || firstVisibleItemPositions[1] == 1) {
                    mGridLayoutManager.invalidateSpanAssignments(); // 重新规划item的范围
                }
            }
        }
    };

    /**
     * uid comes from the stored user and is added only when one exists. The uid field read from
     * the arguments is not sent.
     */
    private void loadPics(final boolean isRefresh) {
        Map<String, String> param = new HashMap<>();
        param.put("page", String.valueOf(page));
        param.put("pagesize", String.valueOf(pageSize));
        param.put("type", String.valueOf(4)); // 4为个人相册
        if (spu.getUser() != null) {
            param.put("uid", spu.getUser().getUid());
        }
        Factory.provideHttpService().mineCollect(ParamUtils.getRequestParam(param))
                .onBackpressureBuffer()
                .subscribeOn(Schedulers.io())//在子线程中执行http请求并将结果数据缓存在缓存区内
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    // Results that arrive after the activity starts finishing are dropped, so no
                    // views are touched.
                    if (activity.isFinishing()) {
                        return;
                    }
                    mRefreshLayout.finishRefresh();
                    showNewPicturesData(isRefresh, bean);
                }, throwable -> {
                    mRefreshLayout.finishRefresh();
                    // Puts the footer in its failed state. A failed load-more gives back the
                    // increment made before the request, so the retry asks for the same page.
                    if (!isRefresh) {
                        page--;
                    }
                    mAdapter.loadMoreFail();
                    LogUtils.e("throwable--" + throwable.getMessage());
                });
    }

    /**
     * Code "209" ends paging. Otherwise a refresh replaces the data, and a load-more appends a
     * non-empty page. A load-more that brings back no data or an empty page ends paging and
     * disables load-more until the next refresh.
     */
    private void showNewPicturesData(final boolean isRefresh, FeaturedPicBean bean) {
        mRefreshLayout.finishRefresh();
        if ("209".equals(bean.code)) {
            mAdapter.loadMoreEnd(true);
            mAdapter.setEnableLoadMore(false);
        } else if (isRefresh) {
            mAdapter.setNewData(bean.data.getLists());
        } else if (bean.data != null && !bean.data.getLists().isEmpty()) {
            mAdapter.addData(bean.data.getLists());
        } else {
            mAdapter.loadMoreEnd(true);
            mAdapter.setEnableLoadMore(false);
        }
        mAdapter.loadMoreComplete();
    }



    /**
     * Only clicks on the item's root view react. The detail screen gets the id as a string, the
     * fixed type "4" and the item's detail URL.
     */
    private BaseQuickAdapter.OnItemChildClickListener monItemChildClickListener = (adapter, view, position) -> {
        if (view.getId() == R.id.list_shaizhao_item_root) {
            FeaturedPicBean item = mAdapter.getItem(position);
            activity.startActivity(new Intent(activity, ShaizaoDetailActivity.class)
                    .putExtra("tid", String.valueOf(item.getId())).putExtra("type", "4").putExtra("webUrl", item.getDetail_url())
            );
        }
    };

}
