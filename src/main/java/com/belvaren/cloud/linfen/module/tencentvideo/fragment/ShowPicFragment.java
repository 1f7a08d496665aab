/*
 * Shows a paged, pull-to-refresh two-column staggered grid of picture posts owned by the user
 * whose id arrives in the fragment arguments. initView wires the refresh header, layout manager,
 * adapter and listeners, and initData then requests the first page. A pull-to-refresh resets page
 * to 1 and a load-more callback increments it; both call loadPics, whose success handler
 * showNewPicturesData either replaces or appends the list. The shared page counter is rolled back
 * when a load-more request fails, so the next attempt asks for the same page.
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

public class ShowPicFragment extends BaseFragment {

    RecyclerView mRecyclerView;
    SmartRefreshLayout mRefreshLayout;

    private StaggeredGridLayoutManager mGridLayoutManager;
    private NShowPictureAdapter mAdapter;
    private boolean mFlagRefresh = true;
    /**
     * One-based page number sent as "page"; pageSize is sent under the key "offset".
     */
    private int page = 1;
    private int pageSize = 15;
    /**
     * Id of the user whose pictures are listed, read from the arguments in initView; 0 when the
     * argument is absent.
     */
    private int uid;

    /**
     * The id travels in the arguments bundle, which Android restores when it recreates the
     * fragment.
     */
    public static ShowPicFragment newInstance(int uid) {
        Bundle bundle = new Bundle();
        bundle.putInt("uid", uid);
        ShowPicFragment fragment = new ShowPicFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initView() {
        uid = getArguments().getInt("uid", 0);
        mRefreshLayout.setRefreshHeader(new ClassHeader_other(activity));
        mRefreshLayout.setOnRefreshListener(mOnRefreshListener);
        // With no item animator, rows appear or change without animation when data is replaced or
        // appended.
        mRecyclerView.setItemAnimator(null);
        // The manager is kept in a field because the scroll listener queries its per-column
        // positions.
        mRecyclerView.setLayoutManager(mGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        mRecyclerView.addOnScrollListener(mOnScrollListener);
        mRecyclerView.setAdapter(mAdapter = new NShowPictureAdapter());
        // Passing the recycler view lets the adapter fire mLoadMoreListener when the user scrolls
        // near the end.
        mAdapter.setOnLoadMoreListener(mLoadMoreListener, mRecyclerView);
        mAdapter.setOnItemChildClickListener(monItemChildClickListener);
    }


    @Override
    public void initData() {
        loadPics(true);
    }

    private void loadPics(final boolean refresh) {
        Map<String, String> map = new HashMap<>();
        map.put("page", String.valueOf(page));
        map.put("offset", String.valueOf(pageSize));
        map.put("owner", String.valueOf(uid));
        // The viewer's own uid is added only for a logged-in user; owner is always sent.
        if (spu.getUser() != null) {
            map.put("uid", spu.getUser().getUid());
        }
        // The request runs on an IO thread and results arrive on the main thread, where the views
        // are touched.
        Factory.provideHttpService().getShows(ParamUtils.getRequestParam(map))
                .onBackpressureBuffer()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    // Results arriving while the hosting activity is finishing are dropped.
                    if (activity.isFinishing()) {
                        return;
                    }
                    mRefreshLayout.finishRefresh();
                    showNewPicturesData(refresh, bean);
                }, throwable -> {
                    mRefreshLayout.finishRefresh();
                    mAdapter.loadMoreFail();
                    // Undoes the increment from mLoadMoreListener, e.g. a failed page 3 puts page
                    // back to 2, so the next load-more retries 3; refresh always uses page 1.
                    if (!refresh) {
                        page--;
                    }
                    LogUtils.e("throwable--" + throwable.getMessage());
                });
    }

    private OnRefreshListener mOnRefreshListener = refreshLayout -> {
        // Load-more is re-enabled because an earlier end-of-data response may have switched it
        // off.
        page = 1;
        mAdapter.setEnableLoadMore(true);
        loadPics(true);
    };
    private BaseQuickAdapter.RequestLoadMoreListener mLoadMoreListener = () -> {
        // Incremented before the request, so after page 1 this asks for page 2.
        page++;
        loadPics(false);
    };

    private void showNewPicturesData(boolean refresh, FeaturedPicBean bean) {
        mRefreshLayout.finishRefresh();
        // Code "209" ends paging whether this was a refresh or a load-more: the end state is shown
        // and load-more is switched off.
        if ("209".equals(bean.code)) {
            mAdapter.loadMoreEnd(true);
            mAdapter.setEnableLoadMore(false);
        } else {
            if (refresh) {
                mAdapter.setNewData(bean.data.getNewList());
            } else {
                // A null or empty page on load-more also ends paging, the same way as "209".
                if ((bean.data.getNewList() != null) && (!bean.data.getNewList().isEmpty())) {
                    mAdapter.addData(bean.data.getNewList());
                } else {
                    mAdapter.loadMoreEnd(true);
                    mAdapter.setEnableLoadMore(false);
                }
            }
        }
        // Called on every path so the load-more footer leaves its loading state.
        mAdapter.loadMoreComplete();
    }


    private RecyclerView.OnScrollListener mOnScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            // One slot per column, matching the two spans set in initView.
            int[] firstItems = new int[2];
            mGridLayoutManager.findFirstCompletelyVisibleItemPositions(firstItems);
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                // When scrolling stops with item 1 fully visible at the top of either column, the
                // layout recomputes which column each item belongs to.
                if (firstItems[0] == 1 || firstItems[1] == 1) {
                    mGridLayoutManager.invalidateSpanAssignments();
                }
            }
        }
    };

    @Override
    public int setMyContentView() {
        // This layout supplies the swipe_news_id and recycler_newslist_id views bound by
        // ShowPicFragment_ViewBinding.
        return R.layout.news_prlistview_dyh;
    }

    private BaseQuickAdapter.OnItemChildClickListener monItemChildClickListener = (adapter, view, i) -> {
        // Only the item root opens the detail screen, passing the item id as "tid", a fixed "type"
        // of "4" and the detail URL.
        if (view.getId() == R.id.list_shaizhao_item_root) {
            FeaturedPicBean item = mAdapter.getItem(i);
            activity.startActivity(new Intent(activity, ShaizaoDetailActivity.class)
                    .putExtra("tid", String.valueOf(item.getId()))
                    .putExtra("type", "4")
                    .putExtra("webUrl", item.getDetail_url())
            );
        }

    };
}
