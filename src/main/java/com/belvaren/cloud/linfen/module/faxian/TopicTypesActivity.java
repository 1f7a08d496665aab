/*
 * Shows a paged, pull-to-refresh list of topics fetched from getVideoTopics with type 2, and opens
 * a picture list when a topic is tapped. Refresh and load-more both go through loadTopicType,
 * which builds the request from the shared page counter and hands the reply to showTypeData. The
 * isRefresh flag decides whether a reply replaces the adapter data or is appended to it. initData
 * starts with a refresh, so the first request always asks for page 1.
 */
package com.belvaren.cloud.linfen.module.faxian;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.belvaren.cloud.linfen.R;
import com.belvaren.cloud.linfen.app.ToolBarActivity_primarytop;
import com.belvaren.cloud.linfen.custorm.smartrefreshalayout.ClassHeader_other;
import com.belvaren.cloud.linfen.module.faxian.adapter.TopicTypeAdapterMore;
import com.belvaren.cloud.linfen.module.tencentvideo.bean.VideoChannelBean;
import com.belvaren.cloud.linfen.net.Factory;
import com.belvaren.cloud.linfen.utils.LogUtils;
import com.belvaren.cloud.linfen.utils.ParamUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.HashMap;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class TopicTypesActivity extends ToolBarActivity_primarytop {

    /**
     * Filled by TopicTypesActivity_ViewBinding; null before binding and after unbind.
     */
    SmartRefreshLayout mRefreshLayout;
    RecyclerView mRecyclerView;

    private boolean mFlagRefresh = true;
    private TopicTypeAdapterMore mAdapter;
    /**
     * Page currently requested, counting from 1; reset by refresh and advanced by load-more.
     */
    private int page = 1;
    private int pageSize = 15;

    private BaseQuickAdapter.RequestLoadMoreListener mLoadMoreListener = () -> onLoadMoreData();
    /**
     * Only taps on the child view list_topic_item_root react; they open NewPicMoreActivity with
     * type "3", the topic id as a string and the topic content as title.
     */
    private BaseQuickAdapter.OnItemChildClickListener monItemChildClickListener = (adapter, view, position) -> {
        VideoChannelBean.ChannelBean item = mAdapter.getItem(position);
        switch (view.getId()) {
            case R.id.list_topic_item_root:
                mContext.startActivity(new Intent(mContext, NewPicMoreActivity.class)
                        .putExtra("type", "3")
                        .putExtra("tid", String.valueOf(item.getId()))
                        .putExtra("title", item.getContent()));
                break;
        }
    };

    @Override
    public void initView() {
        super.initView();
        setTvTitle("话题");
        mRefreshLayout.setRefreshHeader(new ClassHeader_other(activity));
        mRefreshLayout.setOnRefreshListener((refreshLayout) -> onRefreshData());
        mRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
        mRecyclerView.setAdapter(mAdapter = new TopicTypeAdapterMore());
        // Registering with mRecyclerView lets the adapter fire mLoadMoreListener as the list
        // scrolls to its end.
        mAdapter.setOnLoadMoreListener(mLoadMoreListener, mRecyclerView);
        mAdapter.setOnItemChildClickListener(monItemChildClickListener);
    }

    private void onRefreshData() {
        page = 1;
        // Re-enabled because the error path switches load-more off; without this, paging would
        // stay off after a failed request even once a refresh succeeds.
        mAdapter.setEnableLoadMore(true);
        loadTopicType(true);
    }

    private void onLoadMoreData() {
        // Incremented before the request, so after a refresh (page 1) the first load-more asks for
        // page 2.
        page++;
        loadTopicType(false);
    }

    @Override
    public int setMyContentView() {
        return R.layout.news_prlistview_dyh;
    }

    @Override
    public void initData() {
        onRefreshData();
    }

    private void loadTopicType(boolean isRefresh) {
        Map<String, String> param = new HashMap<>();
        param.put("type", String.valueOf(2));
        param.put("page", String.valueOf(page));
        // offset carries the page size of 15 rows, not a row index.
        param.put("offset", String.valueOf(pageSize));
        Factory.provideHttpService()
                .getVideoTopics(ParamUtils.getRequestParam(param))
                .onBackpressureBuffer()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        bean -> showTypeData(isRefresh, bean),
                        e -> {
                            // On failure the refresh spinner and the load-more footer are both
                            // stopped, and load-more stays disabled until the next refresh.
                            mRefreshLayout.finishRefresh();
                            mAdapter.loadMoreEnd(true);
                            mAdapter.setEnableLoadMore(false);
                            mAdapter.loadMoreComplete();
                            LogUtils.e("throwable--" + e.getMessage());
                        }
                );
    }

    private void showTypeData(boolean isRefresh, VideoChannelBean bean) {
        // Drops replies that arrive after the activity has begun finishing, before any view is
        // touched.
        if (activity.isFinishing()) return;
        mRefreshLayout.finishRefresh();
        // Any other code leaves the list as it was; only the spinner and the load-more state are
        // reset.
        if ("200".equals(bean.code)) {
            if (isRefresh) {
                mAdapter.setNewData(bean.data.getLists());
            } else {
                // A null or empty page during load-more means there is no more data, so the footer
                // is ended instead of appending nothing.
                if (null != bean.data.getLists() && !bean.data.getLists().isEmpty()) {
                    mAdapter.addData(bean.data.getLists());
                } else {
                    mAdapter.loadMoreEnd(true);
                }
            }
        }
        // Clears the footer's loading state in every case, including non-200 replies.
        mAdapter.loadMoreComplete();
    }
}
