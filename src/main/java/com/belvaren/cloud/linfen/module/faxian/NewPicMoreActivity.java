/*
 * Shows a paged, two-column staggered grid of photo posts; the filter and title come from the
 * launching intent's "type", "title" and "tid" extras. initView reads the extras and wires up the
 * refresh layout, the grid and the adapter; initData then triggers the first refresh.
 * Pull-to-refresh and load-more both go through loadNewsPic. It posts the current page to getShows
 * on an IO thread and hands the result back on the main thread, which either replaces or extends
 * the list. Tapping an item opens ShaizaoDetailActivity for that post.
 */
package com.belvaren.cloud.linfen.module.faxian;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.belvaren.cloud.linfen.R;
import com.belvaren.cloud.linfen.app.ToolBarActivity_primarytop;
import com.belvaren.cloud.linfen.custorm.smartrefreshalayout.ClassHeader_other;
import com.belvaren.cloud.linfen.module.faxian.adapter.NShowPictureAdapter;
import com.belvaren.cloud.linfen.module.faxian.bean.FeaturedPicBean;
import com.belvaren.cloud.linfen.net.Factory;
import com.belvaren.cloud.linfen.utils.LogUtils;
import com.belvaren.cloud.linfen.utils.ParamUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.HashMap;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class NewPicMoreActivity extends ToolBarActivity_primarytop {
    RecyclerView mRecyclerView;
    SmartRefreshLayout mRefreshLayout;
    private NShowPictureAdapter mAdapter;
    private StaggeredGridLayoutManager mGridLayoutManager;
    private boolean mFlagRefresh = true;
    /**
     * 1-based page number sent with each request; refresh resets it to 1 and each load-more
     * advances it by one.
     */
    private int page = 1;
    /**
     * Number of items per page, sent to the server under the key "offset".
     */
    private int pageSize = 15;
    /**
     * "1" selects featured photos, "2" the newest ones and "3" a single column given by tid; the
     * value chooses both the title and the request filters.
     */
    private String type = "1";
    private String title = "";
    private String tid;


    private BaseQuickAdapter.RequestLoadMoreListener mLoadMoreListener = () -> onLoadMoreData();

    private BaseQuickAdapter.OnItemChildClickListener monItemChildClickListener = (adapter, view, position) -> {
        // Only taps on the item's root view open the detail screen. It receives the post id as
        // "tid", a fixed type of "4" and the post's detail URL.
        if (view.getId() == R.id.list_shaizhao_item_root) {
            FeaturedPicBean bean = (FeaturedPicBean) adapter.getData().get(position);
            mContext.startActivity(new Intent(mContext, ShaizaoDetailActivity.class)
                    .putExtra("tid", String.valueOf(bean.getId()))
                    .putExtra("type", "4")
                    .putExtra("webUrl", bean.getDetail_url()));
        }
    };

    private RecyclerView.OnScrollListener mOnScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            // Two slots, one per span, receive the first fully visible position in each column.
            int[] firstVisiblePositions = new int[2];
            mGridLayoutManager.findFirstCompletelyVisibleItemPositions(firstVisiblePositions);
            // When scrolling stops and position 1 is the first fully visible item in either
            // column, the grid is near the top. invalidateSpanAssignments then drops the stored
            // column choices and lays the items out again, so the two columns can realign.
            if (newState == RecyclerView.SCROLL_STATE_IDLE &&
                    (firstVisiblePositions[0] == 1 || firstVisiblePositions[1] == 1)) {
                mGridLayoutManager.invalidateSpanAssignments();
            }
        }
    };

    @Override
    public void initView() {
        super.initView();
        type = getIntent().getStringExtra("type");
        title = getIntent().getStringExtra("title");
        tid = getIntent().getStringExtra("tid");
        if ("1".equals(type)) {
            setTvTitle("精选推荐");
        } else if ("2".equals(type)) {
            setTvTitle("最新晒照");
        } else if ("3".equals(type)) {
            setTvTitle(title);
        }
        // 设置刷新刷新控件样式
        mRefreshLayout.setRefreshHeader(new ClassHeader_other(activity));
        mRefreshLayout.setOnRefreshListener(refreshLayout -> onRefreshData());
        mRecyclerView.setItemAnimator(null);
        // Two spans, vertical orientation (1 is StaggeredGridLayoutManager.VERTICAL).
        mGridLayoutManager = new StaggeredGridLayoutManager(2, 1);
        mRecyclerView.setLayoutManager(mGridLayoutManager);
        mRecyclerView.addOnScrollListener(mOnScrollListener);
        mAdapter = new NShowPictureAdapter();
        mRecyclerView.setAdapter(mAdapter);
        // Passing the RecyclerView lets the adapter call mLoadMoreListener when the end of the
        // list scrolls into view.
        mAdapter.setOnLoadMoreListener(mLoadMoreListener, mRecyclerView);
        mAdapter.setOnItemChildClickListener(monItemChildClickListener);
    }

    /**
     * 获取最新的数据，进行刷新的设置
     */
    private void onRefreshData() {
        // Refresh restarts from page 1 and re-enables load-more, which an earlier error or end of
        // data may have turned off.
        page = 1;
        mAdapter.setEnableLoadMore(true);
        loadNewsPic(true);
    }

    /**
     * 加载下一页数据
     */
    private void onLoadMoreData() {
        // The page is advanced before the request, so after pages 1 and 2 the next call asks for
        // page 3.
        page++;
        loadNewsPic(false);
    }

    @Override
    public void initData() {
        onRefreshData();

    }


    /**
     * 获取网络信息
     *
     * @param isRefresh
     */
    private void loadNewsPic(boolean isRefresh) {
        Map<String, String> map = new HashMap<>();
        map.put("page", String.valueOf(page));
        map.put("offset", String.valueOf(pageSize));
        if ("1".equals(type)) {
            // stick is set only for type "1" and tid only for type "3"; type "2" sends neither.
            map.put("stick", type);//为1的时候获取精选图片
        }
        if ("3".equals(type)) {
            map.put("tid", tid);  //获取特定栏目
        }
        // uid is added only when a user is stored, so requests without a user omit it.
        if (spu.getUser() != null) {
            map.put("uid", spu.getUser().getUid());
        }
        Factory.provideHttpService()
                .getShows(ParamUtils.getRequestParam(map))
                .onBackpressureBuffer()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        result -> showNewPicturesData(isRefresh, result),
                        e -> showErrorMsg(e.getMessage())
                );
    }

    private void showErrorMsg(String e) {
        LogUtils.d(e);
        if (mRefreshLayout != null) mRefreshLayout.finishRefresh();
        // Any failure marks the list as finished and turns off load-more until the next refresh
        // turns it back on.
        mAdapter.loadMoreEnd(true);
        mAdapter.setEnableLoadMore(false);
        mAdapter.loadMoreComplete();
    }

    /**
     * 设置数据
     */
    private void showNewPicturesData(boolean isRefresh, FeaturedPicBean bean) {
        // Results that arrive after the activity starts closing are dropped, so no views are
        // touched.
        if (activity.isFinishing()) {
            return;
        }
        mRefreshLayout.finishRefresh();
        // Any code other than "200" leaves the list unchanged but still clears the loading states.
        if ("200".equals(bean.code)) {
            if (isRefresh) {
                mAdapter.setNewData(bean.data.getNewList());
            } else {
                // An empty or missing next page marks the end of the list, so the adapter stops
                // asking for more.
                if (bean.data.getNewList() != null && !bean.data.getNewList().isEmpty()) {
                    mAdapter.addData(bean.data.getNewList());
                } else {
                    mAdapter.loadMoreEnd(true);
                }
            }
        }
        mAdapter.loadMoreComplete();
    }

    @Override
    public int setMyContentView() {
        return R.layout.news_prlistview_dyh;
    }
}
