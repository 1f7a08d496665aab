/*
 * Shows a paged list of news items for a fixed tid, with pull-to-refresh and adapter-driven
 * load-more. Each load sends tid, the page number and, when spu has a user, that user's uid
 * through ParamUtils to the newslist service. The request runs on an IO thread and the result is
 * handled on the main thread. pageNum is the shared state: refresh resets it to 1, each load-more
 * increments it, and a failed load-more rolls it back. Tapping an item that has images and a title
 * saves it as read and opens it.
 */
package com.belvaren.cloud.linfen.module.news.activity;

import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.belvaren.cloud.linfen.R;
import com.belvaren.cloud.linfen.app.ActMgr;
import com.belvaren.cloud.linfen.app.ToolBarActivity_primarytop;
import com.belvaren.cloud.linfen.custorm.smartrefreshalayout.CircleHeader_yong;
import com.belvaren.cloud.linfen.model.news.NewBeanRead;
import com.belvaren.cloud.linfen.model.news.NewsBean;
import com.belvaren.cloud.linfen.model.news.NewsListEntity;
import com.belvaren.cloud.linfen.module.news.adapter.NewsListLeaderAdapter;
import com.belvaren.cloud.linfen.net.Factory;
import com.belvaren.cloud.linfen.utils.LogUtils;
import com.belvaren.cloud.linfen.utils.ParamUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.HashMap;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class NewsTopListActivity extends ToolBarActivity_primarytop {

    /**
     * Filled by NewsTopListActivity_ViewBinding.
     */
    RecyclerView rcvNews;
    SmartRefreshLayout refreshLayout;
    /**
     * Page number of the most recent request, starting at 1.
     */
    private int pageNum = 1;
    private NewsListLeaderAdapter mAdapter;
    private CircleHeader_yong circleHeader_yong;
    private BaseQuickAdapter.RequestLoadMoreListener mRequestLoadMoreListener = () -> reLoadNewsData();

    @Override
    public int setMyContentView() {
        return R.layout.activity_news_toplist;
    }

    @Override
    public void initView() {
        setTvTitle("置顶");
        // Loading further pages at the bottom is left to the adapter's load-more listener, not the
        // refresh layout.
        refreshLayout.setEnableLoadmore(false);
        circleHeader_yong = new CircleHeader_yong(activity);
        circleHeader_yong.setBackgroundColor(getResources().getColor(R.color.color_circle_headerbg));
        refreshLayout.setRefreshHeader(circleHeader_yong);
        refreshLayout.setOnRefreshListener(refreshLayout -> onRefreshNewsData());
        mAdapter = new NewsListLeaderAdapter(this);
        rcvNews.setAdapter(mAdapter);
        mAdapter.setOnLoadMoreListener(mRequestLoadMoreListener, rcvNews);
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> onItemChildClickListener(position));
    }

    @Override
    public void initData() {
        loadNews(true);
    }

    private void onItemChildClickListener(int position) {
        NewsBean newsBean = mAdapter.getItem(position);
        // Items lacking images or a title are ignored on tap.
        if (newsBean.getImgs() != null && newsBean.getTitle() != null) {
            NewBeanRead newBeanRead = new NewBeanRead(newsBean.getNid());
            newBeanRead.save();
            // Redraws the list after the read record is saved.
            mAdapter.notifyDataSetChanged();
            ActMgr.pushActivity(activity, newsBean, "newsitem");
        }
    }

    private void onRefreshNewsData() {
        pageNum = 1;
        loadNews(true);
    }

    private void reLoadNewsData() {
        pageNum++;
        loadNews(false);
    }

    /**
     * isRefresh picks between replacing the list and appending to it, and decides whether a
     * failure rolls pageNum back.
     */
    private void loadNews(boolean isRefresh) {
        Map<String, String> map = new HashMap<>();
        map.put("tid", String.valueOf(197));
        map.put("reqPagenum", String.valueOf(pageNum));
        if (spu.getUser() != null) {
            map.put("uid", spu.getUser().getUid());
        }
        Factory
                .provideHttpService_Java()
                .newslist(ParamUtils.getRequestParam(map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(newsListEntity -> showNewsListData(isRefresh, newsListEntity),
                        throwable -> {
                            // Only a load-more advanced pageNum, so only a load-more is undone.
                            // For example, if page 3 fails, pageNum returns to 2 and the next
                            // load-more asks for page 3 again.
                            if (!isRefresh) {
                                pageNum--;
                            }
                            showNewsError(throwable);
                        });
    }

    private void showNewsError(Throwable throwable) {
        LogUtils.e(throwable.getMessage());
        if (null != refreshLayout) {
            refreshLayout.finishRefresh();
        }
        mAdapter.loadMoreComplete();
    }

    private void showNewsListData(boolean isRefresh, NewsListEntity newsListEntity) {
        if (refreshLayout.isRefreshing()) {
            refreshLayout.finishRefresh();
        }
        // Response code "209" skips this response's data and requests the next page.
        if ("209".equals(newsListEntity.code)) {
            reLoadNewsData();
        } else {
            // After a refresh, page 1 replaces the list and the next page is requested at once, so
            // pageNum goes from 1 to 2.
            if (isRefresh) {
                mAdapter.setNewData(newsListEntity.data);
                reLoadNewsData();
            } else {
                if (newsListEntity.data != null && !newsListEntity.data.isEmpty()) {
                    mAdapter.addData(newsListEntity.data);
                } else {
                    // A null or empty page shows the end-of-list state and turns off further
                    // load-more callbacks.
                    mAdapter.loadMoreEnd(true);
                    mAdapter.setEnableLoadMore(false);
                }
            }
        }
        // Runs on every branch so the adapter leaves its loading state.
        mAdapter.loadMoreComplete();
    }
}
